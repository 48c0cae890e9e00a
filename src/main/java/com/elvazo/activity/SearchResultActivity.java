/*
 * Shows the dictionary entry for the word passed in the launching Intent, and lets the user
 * bookmark it, copy fields with a long press and, for a single character, view it enlarged in a
 * popup. onCreate reads the extras and creates the DBService, then initView binds the views and
 * starts a background thread. That thread loads the entries, the Wubi code and the bookmark count,
 * then posts to the UI thread to fill or hide each label pair. The first entry fills the header
 * fields, and every entry gets its own ContentNodeView. bookmark_i is shared by the loader, the
 * bookmark button and its icon.
 */
package com.elvazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elvazo.model.SimpleContent;
import com.elvazo.model.WordContent;
import com.elvazo.service.DBService;
import com.elvazo.ui.ContentNodeView;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

public class SearchResultActivity extends Activity {

	private static final String TAG = "SearchResultActivity";
	private int id;// 生词的ID
	private DBService mDBService;
	private WordContent mWordContent;
	private List<WordContent> mDatas;
	/**
	 * word_cn holds the trimmed traditional form of the first entry; it stays "" until the UI step
	 * runs, and zoom_clicked reads it.
	 */
	private String word, word_cn = "";
	/**
	 * wubi starts as "" so the emptiness check in the UI step works when no Wubi lookup is made;
	 * cn_phoneticize starts null.
	 */
	private String cn_phoneticize, wubi = "";
	private ImageButton imagebutton_bookmark;// 收藏按钮
	private TextView textview_ciyu1, textview_ciyu2;// 词语
	private TextView textview_fanti1, textview_fanti2;// 繁体
	private TextView textview_wubi1, textview_wubi2;// 五笔
	private TextView textview_pinyin1, textview_pinyin2;// 拼音
	private TextView textview_bihua1, textview_bihua2;// 笔画数
	private TextView textview_bushou1, textview_bushou2;// 部首
	private TextView textview_xizi1, textview_xizi2;// 析字
	private TextView textview_xiaozhuanti1, textview_xiaozhuanti2;// 小篆体
	private LinearLayout linearlayout_content;// 正文显示区域

	/**
	 * Set from getBookMarkCount by the loader; above 0 shows the saved icon, and bookmark_clicked
	 * flips it between 0 and 1.
	 */
	private int bookmark_i;// 标记是否收藏

	/**
	 * Only created for single-character words once entries have loaded; otherwise null, which
	 * setTypeface treats as the default font.
	 */
	private Typeface typeFace;

	/**
	 * 控制弹出内容
	 */
	PopupWindow mPopupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_view);

		Intent mIntent = getIntent();
		// Without an "id" extra the value is -1, so the loader skips all queries, mDatas stays the
		// empty list and bookmark_i stays 0.
		id = mIntent.getIntExtra("id", -1);
		word = mIntent.getStringExtra("word");
		cn_phoneticize = mIntent.getStringExtra("cn_phoneticize");
		mDBService = new DBService(this);
		mDatas = new ArrayList<WordContent>();

		initView();
	}

	private void initView() {
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(word + "");
		imagebutton_bookmark = (ImageButton) findViewById(R.id.imagebutton_bookmark);// 收藏按钮

		textview_ciyu1 = (TextView) findViewById(R.id.textview_ciyu1);
		textview_ciyu2 = (TextView) findViewById(R.id.textview_ciyu2);
		textview_xiaozhuanti1 = (TextView) findViewById(R.id.textview_xiaozhuanti1);
		textview_xiaozhuanti2 = (TextView) findViewById(R.id.textview_xiaozhuanti2);
		textview_fanti1 = (TextView) findViewById(R.id.textview_fanti1);
		textview_fanti2 = (TextView) findViewById(R.id.textview_fanti2);
		textview_wubi1 = (TextView) findViewById(R.id.textview_wubi1);
		textview_wubi2 = (TextView) findViewById(R.id.textview_wubi2);
		textview_pinyin1 = (TextView) findViewById(R.id.textview_pinyin1);
		textview_pinyin2 = (TextView) findViewById(R.id.textview_pinyin2);
		textview_bihua1 = (TextView) findViewById(R.id.textview_bihua1);
		textview_bihua2 = (TextView) findViewById(R.id.textview_bihua2);
		textview_bushou1 = (TextView) findViewById(R.id.textview_bushou1);
		textview_bushou2 = (TextView) findViewById(R.id.textview_bushou2);
		textview_xizi1 = (TextView) findViewById(R.id.textview_xizi1);
		textview_xizi2 = (TextView) findViewById(R.id.textview_xizi2);

		// 注册全部的长按事件
		textview_ciyu2.setOnLongClickListener(longClick);
		textview_fanti2.setOnLongClickListener(longClick);
		textview_wubi2.setOnLongClickListener(longClick);
		textview_pinyin2.setOnLongClickListener(longClick);
		textview_bihua2.setOnLongClickListener(longClick);
		textview_bushou2.setOnLongClickListener(longClick);
		textview_xizi2.setOnLongClickListener(longClick);

		linearlayout_content = (LinearLayout) findViewById(R.id.linearlayout_content);// 正文显示区域

		// Database queries run off the main thread; results go into fields that are read only
		// inside the runOnUiThread block.
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (id != -1) {
					// 获取显示内容
					mDatas = mDBService.getWordContent(word, cn_phoneticize);

					// 如果是单字，查询五笔
					if (word.trim().length() == 1) {
						// Wubi is looked up only for one-character words; for longer words wubi
						// stays "" and the Wubi row is hidden.
						wubi = mDBService.getWubiCode(word);
					}

					// bookmark_clicked builds the same SimpleContent(id, word, cn_phoneticize, 2),
					// so the count, save and delete all address the same record.
					SimpleContent mData = new SimpleContent(id, word,
							cn_phoneticize, 2);
					bookmark_i = mDBService.getBookMarkCount(mData);
					Logger.i(TAG, "bookmark_i=" + bookmark_i);
				}
				// Posted even when id is -1, so the bookmark icon is always set.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (bookmark_i > 0) {
							imagebutton_bookmark
									.setImageResource(R.drawable.share_pop_saved2);
						} else {
							imagebutton_bookmark
									.setImageResource(R.drawable.share_pop_save2);
						}

						// With no entries, no label is filled or hidden, and no content nodes are
						// added.
						if (mDatas != null && mDatas.size() > 0) {
							textview_ciyu2.setText(mDatas.get(0).word);

							// A two-character word hides both small-seal labels; a single
							// character is drawn in the bundled small-seal font.
							if (word.trim().length() == 1) {
								typeFace = Typeface
										.createFromAsset(getAssets(),
												"fonts/fangzhengxiaozhuan.ttf");
								textview_xiaozhuanti2.setTypeface(typeFace);
								textview_xiaozhuanti2.setText(word + "");
							} else {
								textview_xiaozhuanti1
										.setVisibility(View.GONE);
								textview_xiaozhuanti2
										.setVisibility(View.GONE);
							}

							// Kept in a field because zoom_clicked later shows it for the
							// traditional-form label.
							word_cn = mDatas.get(0).traditional_cn.trim();
							if (word_cn.equals("")) {
								textview_fanti1.setVisibility(View.GONE);
								textview_fanti2.setVisibility(View.GONE);
							} else {
								textview_fanti2.setText(word_cn);
							}
							if (wubi.trim().equals("")) {
								textview_wubi1.setVisibility(View.GONE);
								textview_wubi2.setVisibility(View.GONE);
							} else {
								textview_wubi2.setText(wubi);
							}
							if (mDatas.get(0).cn_phoneticize.trim().equals("")) {
								textview_pinyin1.setVisibility(View.GONE);
								textview_pinyin2.setVisibility(View.GONE);
							} else {
								textview_pinyin2
										.setText(mDatas.get(0).cn_phoneticize
												+ "");
							}
							if (mDatas.get(0).number_of_strokes.trim()
									.equals("")) {
								textview_bihua1.setVisibility(View.GONE);
								textview_bihua2.setVisibility(View.GONE);
							} else {
								textview_bihua2
										.setText(mDatas.get(0).number_of_strokes
												+ "");
							}
							if (mDatas.get(0).cn_radical.trim().equals("")) {
								textview_bushou1.setVisibility(View.GONE);
								textview_bushou2.setVisibility(View.GONE);
							} else {
								textview_bushou2
										.setText(mDatas.get(0).cn_radical + "");
							}
							if (mDatas.get(0).word_analysis.trim().equals("")) {
								textview_xizi1.setVisibility(View.GONE);
								textview_xizi2.setVisibility(View.GONE);
							} else {
								textview_xizi2
										.setText(mDatas.get(0).word_analysis
												+ "");
							}

							// The content area becomes visible only when at least one entry
							// exists; each entry is appended in list order as a full-width,
							// wrap-height node.
							for (WordContent mData : mDatas) {
								// 有数据时显示正文区域
								linearlayout_content.setVisibility(View.VISIBLE);
								ContentNodeView mNodeView = new ContentNodeView(
										SearchResultActivity.this, mData);
								linearlayout_content.addView(mNodeView,
										new ViewGroup.LayoutParams(
												ViewGroup.LayoutParams.MATCH_PARENT,
												ViewGroup.LayoutParams.WRAP_CONTENT));
							}
						}
					}

				});

			}
		}).start();

	}

	public void back_clicked(View view) {
		this.finish();
	}

	/**
	 * The icon and bookmark_i change before the database call, so the screen shows the new state
	 * right away.
	 */
	public void bookmark_clicked(View view) {
		SimpleContent mData = new SimpleContent(id, word, cn_phoneticize, 2);
		if (bookmark_i > 0) {
			Toast.makeText(this, "取消生词收藏！", Toast.LENGTH_SHORT).show();
			imagebutton_bookmark.setImageResource(R.drawable.share_pop_save2);
			bookmark_i = 0;
			mDBService.delBookMark(mData);
		} else {
			Toast.makeText(this, "生词收藏成功！", Toast.LENGTH_SHORT).show();
			imagebutton_bookmark.setImageResource(R.drawable.share_pop_saved2);
			bookmark_i = 1;
			mDBService.saveBookMark(mData);
		}
	}

	/**
	 * 长按事件的响应
	 */
	View.OnLongClickListener longClick = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			// Uses the older android.text.ClipboardManager; setText replaces the current clip with
			// the label's text.
			ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			cm.setText(((TextView) v).getText());
			Toast.makeText(SearchResultActivity.this, "已经将内容复制到剪贴板！",
					Toast.LENGTH_SHORT).show();
			// Returning false leaves the long click unconsumed, so the view's default long-press
			// handling can still run.
			return false;
		}
	};
	/**
	 * Created together with the popup, so it is null until the first zoom_clicked on a short word.
	 */
	TextView textview_show = null;

	public void zoom_clicked(View v) {
		// Only words of at most one character open the popup; for longer words the click does
		// nothing.
		if (word.length() <= 1) {
			// The popup and its content view are built once and reused on later clicks.
			if (mPopupWindow == null) {
				View contentView = getLayoutInflater().inflate(
						R.layout.pop_window_view, null);
				mPopupWindow = new PopupWindow(contentView,
						WindowManager.LayoutParams.WRAP_CONTENT,
						WindowManager.LayoutParams.WRAP_CONTENT);
				mPopupWindow.setFocusable(true);
				// Together with setFocusable, a background drawable lets the popup close on an
				// outside touch or the back key.
				mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
				mPopupWindow.update();
				textview_show = (TextView) contentView
						.findViewById(R.id.textview_show);
				textview_show.setOnLongClickListener(longClick);
			}
			// For the traditional-form label, a value longer than two characters shows only the
			// character at index 1, e.g. "ABC" shows "B".
			if (v.getId() == R.id.textview_fanti2) {
				textview_show.setTypeface(null);
				if (word_cn.length() > 2) {
					textview_show.setText(word_cn.substring(1, 2));
				} else {
					textview_show.setText(word_cn);
				}
			} else {
				if (v.getId() == R.id.textview_ciyu2) {
					textview_show.setTypeface(null);
				} else {
					// Other labels use the small-seal font, which is null, and so the default, if
					// it was never loaded.
					textview_show.setTypeface(typeFace);
				}
				textview_show.setText(word);
			}
			// Offsets are pixels: 180 to the right of the anchor's left edge and 20 up from its
			// bottom edge.
			mPopupWindow
					.showAsDropDown(v, 180, -20);
		}
	}
}
