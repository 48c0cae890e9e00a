/*
 * Manages two separate databases. Through SQLiteOpenHelper, "bookmark.db" at version 1 gets its
 * tb_bookmark table created on first use. openDatabase separately opens any file path read-write
 * and caches that handle.
 */
package util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLHelper extends SQLiteOpenHelper{

	private SQLiteDatabase database = null;
	
	public SQLHelper(Context context) {
		super(context, "bookmark.db", null, 1);
	}

	/**
	 * While the cached handle is open it is returned whatever dbfile is passed, so a different
	 * path takes effect only after that handle is closed.
	 */
	public SQLiteDatabase openDatabase(String dbfile){
		if(database != null && database.isOpen()){
			return database;
		}
		database = SQLiteDatabase.openDatabase(dbfile, null, SQLiteDatabase.OPEN_READWRITE);
		return database;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table tb_bookmark" + " ( " +
				 	"bookmark_key_pk_id integer primary key autoincrement, " +
				 	"word varchar(20), " +
				 	"cn_phoneticize varchar(255), "+
				 	"bookmark int" +
				 	" )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
