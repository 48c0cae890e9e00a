/*
 * Activity that looks up dictionary entries as the user types, after making sure the database file
 * has been copied out of the app's assets. onCreate builds the views, then starts initDB when the
 * database file is missing or the stored version is older than the current one. Each text change
 * that is all ASCII letters or all CJK characters starts a thread that queries DBService and posts
 * the result, tagged with a query number, to mHandler on the main thread. A tapped result opens
 * SearchResultActivity and is saved as a bookmark on another thread.
 */
package com.elvazo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvazo.model.SimpleContent;
import com.elvazo.service.DBService;
import com.elvazo.service.SearchListAdapter;

import java.io.File;
import java.io.IOException;
import java.util.List;

import util.ConfigHelper;
import util.Logger;
import util.PublicData;

public class SearchActivity extends Activity {
	private static final int PROGRESS_DIALOG_DISMISS = 1001;
	private static final int MSG_DB_INIT_WRONG = 1021;
	private static final int MSG_GET_DB = 1022;
	private static final String TAG = "SearchActivity";
	private EditText editText_search;
	private ListView listview_search;
	private List<SimpleContent> mSimpleContents;
	private SearchListAdapter mSearchListAdapter;
	private File db_file;
	private DBService mDBService;
	private String searchStr;
	/** Counts the queries typed, so that only the last one's result reaches the list. */
	private int mQueryNumber;
	private Intent intent;
	private ProgressDialog mProgressDialog;
	/**
	 * Created during field setup on the main thread, so every message, from any worker, is handled
	 * on the main thread where the list and dialog may be touched.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PROGRESS_DIALOG_DISMISS:
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				break;
			case MSG_GET_DB:
				// Example: typing "a" then "ab" sends queries 1 and 2; if the reply for 1 arrives
				// last, arg1 1 differs from 2 and it is dropped.
				if (msg.arg1 != mQueryNumber) {
					break;
				}
				// Only accepted replies are stored here, so the click listener's positions index
				// the same list the adapter shows.
				mSimpleContents = (List<SimpleContent>) msg.obj;
				mSearchListAdapter.setSimpleContent(mSimpleContents);
				mSearchListAdapter.notifyDataSetChanged();
				break;
			case MSG_DB_INIT_WRONG:
				Toast.makeText(SearchActivity.this, "数据库初始化失败！",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, since findViewById searches the inflated view tree.
		setContentView(R.layout.search_view);
		// 设置当前页面的title栏
		TextView title_tv = (TextView) this.findViewById(R.id.title);
		title_tv.setText("查询");
		// 初始化db文件路径
		db_file = new File(DictionaryApplication.getInstance().getDatabasePath(
				PublicData.assetDB).getPath());
		Logger.i(TAG, "db_7z=" + db_file.getPath() + " name=" + db_file.getName());
		Logger.i(TAG, "db_7z.getAbsolutePath=" + db_file.getAbsolutePath()
				+ " name=" + db_file.getName());
		initView();
		// 读取使用的数据库版本
		int use_db_version = (Integer) ConfigHelper.getSharePref(
				SearchActivity.this, PublicData.SHARED_PRE_FILE_NAME,
				PublicData.USE_DB_VER_KEY, 2);
		if (!db_file.exists()) {
			initDB();
		} else if (use_db_version < PublicData.currentDBVersion_int) {
			// 数据库版本升级时，如果本地存在版本
			initDB();
		}

	}

	private void initView() {
		editText_search = (EditText) findViewById(R.id.editText_search);
		listview_search = (ListView) findViewById(R.id.listview_search);

		mSearchListAdapter = new SearchListAdapter(this, null);
		listview_search.setAdapter(mSearchListAdapter);
		listview_search.setOnItemClickListener(new ItemClickListener());
		mDBService = new DBService(this.getApplicationContext());
		editText_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				searchStr = s.toString();

				// The whole string must be letters; mixed text such as "a中", or empty text,
				// matches neither pattern and falls to the last branch.
				if (searchStr.matches("^[a-zA-Z]+$")) {
					final String query = searchStr;
					// The number is taken on the main thread before the worker starts, so each
					// worker carries its own value.
					final int queryNumber = ++mQueryNumber;
					new Thread(new Runnable() {
						@Override
						public void run() {
							List<SimpleContent> contents = mDBService
									.getSimpleContent(query);
							Logger.i(TAG, "mSimpleContents="+contents);
							mHandler.obtainMessage(MSG_GET_DB, queryNumber, 0, contents).sendToTarget();
						}
					}).start();
				} else if (searchStr.matches("^[\u4e00-\u9fa5]+$")) {
					final String query = searchStr;
					final int queryNumber = ++mQueryNumber;
					new Thread(new Runnable() {
						@Override
						public void run() {
							List<SimpleContent> contents = mDBService
									.getSimpleContent(query);
							Logger.i(TAG, "mSimpleContents="+contents);
							mHandler.obtainMessage(MSG_GET_DB, queryNumber, 0, contents).sendToTarget();
						}
					}).start();
				} else {
					// Bumping the number here also makes any query still running stale, so its
					// late reply cannot refill the list.
					mHandler.obtainMessage(MSG_GET_DB, ++mQueryNumber, 0, null).sendToTarget();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private final class ItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position is used directly as an index, relying on the adapter showing
			// mSimpleContents in the same order.
			final SimpleContent mSimpleContent = mSimpleContents.get(position);
			Logger.i(TAG, "mSimpleContent=" + mSimpleContent);
			intent = new Intent().setClass(SearchActivity.this,
					SearchResultActivity.class);
			// 将选中的词条传过去
			intent.putExtra("id", mSimpleContent.id);
			intent.putExtra("word", mSimpleContent.word);
			intent.putExtra("cn_phoneticize", mSimpleContent.cn_phoneticize);
			startActivity(intent);
			// 点击此词，保存到书签
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The flag is set before saving so the stored row is marked as a bookmark.
					mSimpleContent.bookmark = 1;
					mDBService.saveBookMark(mSimpleContent);
				}
			}).start();
		}
	}

	private void initDB() {
		// The dialog is indeterminate and not cancelable, so no query runs before the copy ends.
		mProgressDialog = ProgressDialog.show(this, null, "数据库正在初始化，请稍后...",
				true, false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// 导出assets中的数据库
					DictionaryApplication.getInstance()
							.extractAssetToDatabaseDirectory(PublicData.assetDB);
					// The version is stored only after a whole copy, so a failed one runs again.
					ConfigHelper.setSharePref(SearchActivity.this,
							PublicData.SHARED_PRE_FILE_NAME, PublicData.USE_DB_VER_KEY,
							PublicData.currentDBVersion_int);
				} catch (IOException e) {
					// The error toast is posted before the dismiss in the finally block, and the
					// handler takes both messages in that order.
					Logger.i(TAG, e.toString());
					mHandler.sendEmptyMessage(MSG_DB_INIT_WRONG);
				} finally {
					Logger.i(TAG, "");
					// Runs on success and on failure, so the non-cancelable dialog is always
					// closed.
					mHandler.sendEmptyMessage(PROGRESS_DIALOG_DISMISS);
				}
			}
		}).start();
	}
}
