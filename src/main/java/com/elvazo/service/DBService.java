/*
 * Runs lookups against the dictionary database file and keeps saved words in tb_bookmark. Lookups
 * open the file at the path DictionaryApplication gives for PublicData.assetDB through
 * SQLHelper.openDatabase, while bookmark methods use SQLHelper.getWritableDatabase. Each method
 * opens its own connection, closes it before returning and is synchronized, so calls on one
 * instance run one at a time. Search methods return SimpleContent lists; getWordContent and
 * getWordContentByID return full WordContent rows.
 */
package com.elvazo.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvazo.activity.DictionaryApplication;
import com.elvazo.model.SimpleContent;
import com.elvazo.model.WordContent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.PublicData;
import util.SQLHelper;

public class DBService {	

	private static final String TAG = "DBService";
	private SQLHelper dbOpenHelper;
	private File db_file;
	
	/**
	 * Leaves dbOpenHelper and db_file null, so any query method on an instance built this way
	 * throws a NullPointerException.
	 */
	public DBService(){}
	
	public DBService(Context context){
		this.dbOpenHelper = new SQLHelper(context);
		this.db_file = DictionaryApplication.getInstance().getDatabasePath(PublicData.assetDB);
	}
	
	/**
	 * Chooses the query by the script of searchStr: "zh" is all letters, so rows whose
	 * en_phoneticize starts with zh come back; "中" is all CJK ideographs, so words starting with 中
	 * come back; mixed or empty input such as "zh中" or "" matches neither pattern. A null
	 * searchStr throws on matches.
	 */
	public synchronized List<SimpleContent> getSimpleContent(String searchStr){
		SQLiteDatabase db = dbOpenHelper.openDatabase(db_file.toString());
		
		Cursor cursor = null;
		int id = -1;
		String word = "";
		String cn_phoneticize = "";
		List<SimpleContent> mSimpleContents = new ArrayList<SimpleContent>();
		
		//users input English
		if (searchStr.matches("^[a-zA-Z]+$")) {
			
		    // searchStr is concatenated into the SQL text, and the letter-only pattern above
		    // limits it to ASCII letters here. GROUP BY word, cn_phoneticize gives one row per
		    // word and reading, with id taken from one row of that group.
		    cursor = db.rawQuery("select id, word, cn_phoneticize from  tb_dictionary " +
					" where en_phoneticize like '" + searchStr + "%'" +
					"   GROUP BY word , cn_phoneticize " +
					"ORDER BY en_phoneticize, word  ASC", new String[]{});
			
		//users input Chinese
		}else if (searchStr.matches("^[\u4e00-\u9fa5]+$")) {	
			
			cursor = db.rawQuery("select id, word, cn_phoneticize from  tb_dictionary " +
					" where word like '" + searchStr + "%'" +
					" GROUP BY word , cn_phoneticize " +
					"ORDER BY word , en_phoneticize ASC", new String[]{});
		}

		// input that is neither letters nor Chinese characters finds nothing
		if (cursor == null) {
			db.close();
			return mSimpleContents;
		}

		while (cursor.moveToNext()) {
			id = cursor.getInt(cursor.getColumnIndex("id"));
			// getString returns null for a NULL column, so trim throws; word and cn_phoneticize
			// must hold text in every matching row.
			word = cursor.getString(cursor.getColumnIndex("word")).trim();
			cn_phoneticize = cursor.getString(cursor.getColumnIndex("cn_phoneticize")).trim();
			
			SimpleContent mSimpleContent = new SimpleContent(id, word, cn_phoneticize);
			mSimpleContents.add(mSimpleContent);
		}
		cursor.close();
		db.close();
		return mSimpleContents;
	}
	
	
	/**
	 * Both arguments are bound with a trailing %, so each is a prefix match: hanzi "中" with pinyin
	 * "zh" returns words starting with 中 whose reading starts with zh. Empty strings match every
	 * row, and a null argument concatenates to the text null%.
	 */
	public synchronized List<SimpleContent> getSimpleContentByPinyinAndHanzi(String hanzi, String pinyin) {
		SQLiteDatabase db = dbOpenHelper.openDatabase(db_file.toString());
		List<SimpleContent> mSimpleContents = new ArrayList<SimpleContent>();
		
		Cursor cursor = db.rawQuery("select id, word, cn_phoneticize from  tb_dictionary "+
									" where word like ?"+
									" AND "+
									" cn_phoneticize like ? "+
									" GROUP BY word , cn_phoneticize " +
									"ORDER BY word, en_phoneticize  ASC", new String[]{hanzi+"%", pinyin+"%" });
		
		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String word = cursor.getString(cursor.getColumnIndex("word")).trim();
			String cn_phoneticize = cursor.getString(cursor.getColumnIndex("cn_phoneticize")).trim();
			SimpleContent mSimpleContent = new SimpleContent(id, word, cn_phoneticize);
			mSimpleContents.add(mSimpleContent);
		}
		
		cursor.close();
		db.close();
		return mSimpleContents;
	}
	
	/**
	 * 
	 * @param searchStr string|null
	 * @return ArrayList|null
	 */
	public synchronized List<SimpleContent> getSimpleContentByPinyin(String searchStr ){
		SQLiteDatabase db = dbOpenHelper.openDatabase(db_file.toString());
		List<SimpleContent> mSimpleContents = new ArrayList<SimpleContent>();
		// The connection is opened before this check, so it is closed here before the null return;
		// callers must handle null as well as an empty list.
		if(searchStr==null || searchStr.trim().equals("")){ db.close(); return null;}
		// Exact rather than prefix match on the trimmed input, so "zhong" finds only rows whose
		// en_phoneticize equals zhong; with that column equal, results come in id order.
		Cursor cursor = db.rawQuery("select id, word, cn_phoneticize from  tb_dictionary "+
									" where en_phoneticize=?" +
									" GROUP BY word , cn_phoneticize " +
									"ORDER BY en_phoneticize, id ASC", new String[]{searchStr.trim()});
		
		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String word = cursor.getString(cursor.getColumnIndex("word")).trim();
			String cn_phoneticize = cursor.getString(cursor.getColumnIndex("cn_phoneticize")).trim();
			SimpleContent mSimpleContent = new SimpleContent(id, word, cn_phoneticize);
			mSimpleContents.add(mSimpleContent);
		}
		
		cursor.close();
		db.close();
		return mSimpleContents;
	}
	
	/**
	 * 
	 * @param searchStr string|null
	 * @return ArrayList|null
	 */
	public synchronized List<SimpleContent> getSimpleContentByBushou(String searchStr ){
		SQLiteDatabase db = dbOpenHelper.openDatabase(db_file.toString());
		List<SimpleContent> mSimpleContents = new ArrayList<SimpleContent>();
		// Stays empty: the loop reads only id and word, so every result carries "" as its phonetic
		// text.
		String cn_phoneticize = "";
		if(searchStr==null || searchStr.trim().equals("")){ db.close(); return null;}
		// GROUP BY word alone yields one row per word across all its readings.
		Cursor cursor = db.rawQuery("select id, word, cn_phoneticize from  tb_dictionary "+
									" where cn_radical=?"+ 
									" GROUP BY word "+
									"ORDER BY en_phoneticize , word ASC", new String[]{searchStr.trim()});
		
		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String word = cursor.getString(cursor.getColumnIndex("word")).trim();
			SimpleContent mSimpleContent = new SimpleContent(id, word, cn_phoneticize );
			mSimpleContents.add(mSimpleContent);
		}
		
		cursor.close();
		db.close();
		return mSimpleContents;
	}
	
	/**
	 * 
	 * @param searchStr string|null
	 * @return ArrayList|null
	 */
	public synchronized List<SimpleContent> getSimpleContentByBihua(String searchStr ){
		SQLiteDatabase db = dbOpenHelper.openDatabase(db_file.toString());
		List<SimpleContent> mSimpleContents = new ArrayList<SimpleContent>();
		String cn_phoneticize = "";
		if(searchStr==null || searchStr.trim().equals("")){ db.close(); return null;}
		Cursor cursor;
		// Any trimmed input longer than three characters, whatever its text, selects words with
		// more than 32 strokes; shorter input such as "12" is matched exactly. The CAST gives the
		// left side integer affinity, so the bound "32" is compared as a number.
		if(searchStr.trim().length()>3){
			cursor = db.rawQuery("select id, word, cn_phoneticize from  tb_dictionary "+
										" where cast(number_of_strokes as  int)>?"+
										" GROUP BY word "+
										"ORDER BY en_phoneticize, word  ASC", new String[]{"32"});
		}else{
			cursor = db.rawQuery("select id, word, cn_phoneticize from  tb_dictionary "+
					" where number_of_strokes=?"+
					" GROUP BY word "+
					"ORDER BY en_phoneticize, word  ASC", new String[]{searchStr.trim()});
		}
		
		
		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String word = cursor.getString(cursor.getColumnIndex("word")).trim();
			SimpleContent mSimpleContent = new SimpleContent(id, word, cn_phoneticize );
			mSimpleContents.add(mSimpleContent);
		}
		
		cursor.close();
		db.close();
		return mSimpleContents;
	}
	
	/**
	 * 
	 * @param ID integer|>=0
	 * @return object
	 */
	public synchronized WordContent getWordContentByID( int ID ){
		// Loads the row with id ID; the loop overwrites mData for each row, so with duplicates the
		// last wins, and with none the empty WordContent comes back with null strings and id 0.
		SQLiteDatabase db = dbOpenHelper.openDatabase(db_file.toString());
		WordContent mData = new WordContent();
		// ID is an int, so concatenating it adds only digits and an optional minus sign to the
		// SQL.
		Cursor cursor = db.rawQuery("select * from tb_dictionary where id="+ID+" ORDER BY id  ASC", new String[]{});
		
		while (cursor.moveToNext()) {
			mData.id = cursor.getInt(cursor.getColumnIndex("id"));
			// Every column is trimmed, so a NULL in any of these columns throws a
			// NullPointerException.
			mData.word = cursor.getString(cursor.getColumnIndex("word")).trim();
			mData.traditional_cn = cursor.getString(cursor.getColumnIndex("traditional_cn")).trim();
			mData.word_rate = cursor.getString(cursor.getColumnIndex("word_rate")).trim();
			mData.cn_phoneticize = cursor.getString(cursor.getColumnIndex("cn_phoneticize")).trim();
			mData.en_phoneticize = cursor.getString(cursor.getColumnIndex("en_phoneticize")).trim();
			mData.number_of_strokes = cursor.getString(cursor.getColumnIndex("number_of_strokes")).trim();
			mData.cn_radical = cursor.getString(cursor.getColumnIndex("cn_radical")).trim();
			mData.word_analysis = cursor.getString(cursor.getColumnIndex("word_analysis")).trim();
			mData.part_of_speech = cursor.getString(cursor.getColumnIndex("part_of_speech")).trim();
			mData.meaning = cursor.getString(cursor.getColumnIndex("meaning")).trim();
			mData.other_meaning = cursor.getString(cursor.getColumnIndex("other_meaning")).trim();
			mData.remarks = cursor.getString(cursor.getColumnIndex("remarks")).trim();
		}
		
		cursor.close();
		db.close();
		return mData;
	}
	
	/**
	 * 
	 * @param word string
	 * @param cn_phoneticize string
	 * @return ArrayList
	 */
	public synchronized List<WordContent> getWordContent(String word, String cn_phoneticize){
		// Returns every row whose word and cn_phoneticize equal the arguments exactly, one
		// WordContent each in id order, or an empty list.
		SQLiteDatabase db = dbOpenHelper.openDatabase(db_file.toString());
		List<WordContent> mDatas = new ArrayList<WordContent>();
		WordContent mData;
		Cursor cursor = db.rawQuery("select * from tb_dictionary where word=?"+
				" AND "+
				"cn_phoneticize=?"+
				" ORDER BY id  ASC", new String[]{word, cn_phoneticize});
		
		while (cursor.moveToNext()) {
			mData = new WordContent();
			mData.id = cursor.getInt(cursor.getColumnIndex("id"));
			mData.word = cursor.getString(cursor.getColumnIndex("word")).trim();
			mData.traditional_cn = cursor.getString(cursor.getColumnIndex("traditional_cn")).trim();
			mData.word_rate = cursor.getString(cursor.getColumnIndex("word_rate")).trim();
			mData.cn_phoneticize = cursor.getString(cursor.getColumnIndex("cn_phoneticize")).trim();
			mData.en_phoneticize = cursor.getString(cursor.getColumnIndex("en_phoneticize")).trim();
			mData.number_of_strokes = cursor.getString(cursor.getColumnIndex("number_of_strokes")).trim();
			mData.cn_radical = cursor.getString(cursor.getColumnIndex("cn_radical")).trim();
			mData.word_analysis = cursor.getString(cursor.getColumnIndex("word_analysis")).trim();
			mData.part_of_speech = cursor.getString(cursor.getColumnIndex("part_of_speech")).trim();
			mData.meaning = cursor.getString(cursor.getColumnIndex("meaning")).trim();
			mData.other_meaning = cursor.getString(cursor.getColumnIndex("other_meaning")).trim();
			mData.remarks = cursor.getString(cursor.getColumnIndex("remarks")).trim();
			mDatas.add(mData);
		}
		
		cursor.close();
		db.close();
		return mDatas;
	}

	/**
	 * 将bookmark的内容单词保存到收藏夹
	 * @param mData SimpleContent
	 */
	public synchronized void saveBookMark(SimpleContent mData){
		// Inserts only when getBookMarkCount finds no row with the same word, cn_phoneticize and
		// bookmark, so saving the same entry twice stores it once. Both methods are synchronized
		// on this instance, so no other call through it can run between the count and the insert.
		int x = getBookMarkCount(mData);
		if (x == 0) {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.beginTransaction();
			try {
				// Values are positional, so they must line up with the column order of
				// tb_bookmark; the first column receives null.
				db.execSQL(
						"insert or replace into tb_bookmark values(null,  ? ,? , ?)",
						new Object[] { mData.word,
								mData.cn_phoneticize, 
								mData.bookmark
								});
				db.setTransactionSuccessful();
			} finally {
				// endTransaction commits only if setTransactionSuccessful ran; if execSQL throws,
				// the insert is rolled back and the exception propagates.
				db.endTransaction();
			}
			db.close();
		}
	}
	
	/**
	 * 移除这个收藏夹单词
	 * @param mData SimpleContent
	 */
	public synchronized void delBookMark(SimpleContent mData){
		// Deletes every row matching all three of word, cn_phoneticize and bookmark; mData.id is
		// not used, so the row key plays no part.
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			db.execSQL("delete from tb_bookmark where word=? "+
					" AND "+
					"cn_phoneticize=?"+
					" AND "+
					"bookmark=?",
					new Object[] { mData.word, mData.cn_phoneticize, mData.bookmark});
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		db.close();
	}
	
	/**
	 * 移除这个收藏夹所有单词
	 * @param bookmark int
	 */
	public synchronized void delAllBookMark(int bookmark){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			// Removes every saved word under this bookmark number; rows under other numbers are
			// untouched.
			db.execSQL("delete from tb_bookmark where bookmark=?", new Object[] { bookmark});
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		db.close();
	} 

	/**
	 * Counts the saved entries matching word, phoneticize and bookmark.
	 * @return int
	 */
	public synchronized int getBookMarkCount(SimpleContent mData) {
		// count(*) always yields exactly one row, holding 0 when nothing matches, so moveToFirst
		// lands on it; bookmark is bound as its decimal text, e.g. -1 becomes "-1".
		int x = 0;
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(
				"select count( * ) from tb_bookmark where word=? "+
				" AND "+
				"cn_phoneticize=? AND bookmark=? ORDER BY bookmark_key_pk_id  ASC",
				new String[]{
				mData.word, 
				mData.cn_phoneticize,
				mData.bookmark+""
				});
		cursor.moveToFirst();
		x = cursor.getInt(0);
		cursor.close();
		db.close();
		return x;
	}

	/**
	 * 获取收藏夹内容列表
	 * @param bookmark int
	 * @return ArrayList
	 */
	public synchronized List<SimpleContent> getBookMarks(int bookmark) {
		// Returns the saved words for one bookmark number, newest key first; each SimpleContent's
		// id is bookmark_key_pk_id, not a tb_dictionary id, and the constructor trims the stored
		// text.
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM tb_bookmark " +
				"WHERE bookmark=?  " +
				"ORDER BY bookmark_key_pk_id  DESC",
				new String[]{bookmark+""});
		int id = -1;
		String word = "";
		String cn_phoneticize = "";
		List<SimpleContent> mDatas = new ArrayList<SimpleContent>();
		SimpleContent mData;
		while (cursor.moveToNext()) {
			id = cursor.getInt(cursor.getColumnIndex("bookmark_key_pk_id"));
			word = cursor.getString(cursor.getColumnIndex("word"));
			cn_phoneticize = cursor.getString(cursor.getColumnIndex("cn_phoneticize"));
			mData = new SimpleContent(id, word, cn_phoneticize, bookmark);
			mDatas.add(mData);
		}
		cursor.close();
		db.close();
		return mDatas;
	}
	
	/**
     * 根据关键字在db中查询其五笔码
     * @param word
     * @return code string
     */
    public synchronized String getWubiCode(String word){
    	// Looks up tb_fivecode by exact wordKey and returns the first row's wbCode, or "" when no
    	// row matches.
    	SQLiteDatabase db = dbOpenHelper.openDatabase(db_file.toString());
    	Cursor cursor = db.rawQuery("select * from tb_fivecode where wordKey=?", new String[]{word});
    	String x = "";
    	if(cursor.moveToFirst()){ x = cursor.getString(cursor.getColumnIndex("wbCode")); }
    	cursor.close();
    	db.close();
    	return x;
    }
}
