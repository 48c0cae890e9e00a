/*
 * Runs one DBService lookup, chosen by the "tag" extra, on a background thread and shows the
 * results through a SearchListAdapter. Tags 1, 2 and 3 search by the "content" extra. Tapping a
 * match reopens this activity with tag 11, 22 or 33 to narrow the search to that row's word. In
 * these narrowed modes, a single result or a tapped row opens SearchResultActivity and saves the
 * entry through saveBookMark on another thread. Each worker thread replaces mSimpleContents and
 * then signals mHandler, which updates the adapter on the main thread.
 */
package com.elvazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvazo.model.SimpleContent;
import com.elvazo.service.DBService;
import com.elvazo.service.SearchListAdapter;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

public class ListResultActivity extends Activity {
    private static final String TAG = "ListResultActivity";
    private static final int MSG_DB_INIT_WRONG = 1021;
    private static final int MSG_GET_DB = 1022;

    private SearchListAdapter mSearchListAdapter;
    private ListView listview_search;
    private DBService mDBService;
    private List<SimpleContent> mSimpleContents;
    private TextView titleView;
    /**
     * This is -1 when the extra is absent. That matches no branch in initView, so no query runs
     * and the list stays empty.
     */
    private int tag;
    private String content;
    /**
     * Set only when this screen was opened from a tapped row. Tag 11 queries by word and
     * cn_phoneticize, and tags 22 and 33 query by word alone.
     */
    private String word;
    private String cn_phoneticize;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinyin_list_view);
        Intent mIntent = this.getIntent();
        tag = mIntent.getIntExtra("tag", -1);
        content = mIntent.getStringExtra("content");
        id = mIntent.getIntExtra("id", -1);
        word = mIntent.getStringExtra("word");
        cn_phoneticize = mIntent.getStringExtra("cn_phoneticize");

        Logger.i(TAG, "content=" + content);
        mDBService = new DBService(this);
        // Starts empty. Each worker thread later replaces this reference with its query result.
        mSimpleContents = new ArrayList<SimpleContent>();
        initView();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.title);
        listview_search = (ListView) findViewById(R.id.listview_search);
        // The adapter starts with no data. mHandler fills it when a query's result arrives.
        mSearchListAdapter = new SearchListAdapter(this, null);
        listview_search.setAdapter(mSearchListAdapter);
        listview_search.setOnItemClickListener(new ItemClickListener());
        if (tag == 1) {
            titleView.setText("拼音查询：" + content);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mSimpleContents = mDBService.getSimpleContentByPinyin(content);
                    Logger.i(TAG, "mSimpleContents=" + mSimpleContents);
                    mHandler.sendEmptyMessage(MSG_GET_DB);
                }
            }).start();
        } else if (tag == 2) {
            titleView.setText("部首查询：" + content);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mSimpleContents = mDBService.getSimpleContentByBushou(content);
                    mHandler.sendEmptyMessage(MSG_GET_DB);
                }
            }).start();
        } else if (tag == 3) {
            // The title gets the suffix only when the trimmed content has at most two characters.
            // For example, "12" gets it, while a longer label is shown as is.
            if (content.trim().length() > 2) {
                titleView.setText("笔画查询：" + content);
            } else {
                titleView.setText("笔画查询：" + content + "画");
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mSimpleContents = mDBService.getSimpleContentByBihua(content);
                    mHandler.sendEmptyMessage(MSG_GET_DB);
                }
            }).start();
        } else if (tag == 11) {
            titleView.setText("拼音查询：" + content);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mSimpleContents = mDBService.getSimpleContentByPinyinAndHanzi(word, cn_phoneticize);
                    mHandler.sendEmptyMessage(MSG_GET_DB);
                }
            }).start();
        } else if (tag == 22 || tag == 33) {
            // Tags 22 and 33 run the same query and differ only in the title. Tag 33 repeats tag
            // 3's suffix rule.
            if (tag == 22) {
                titleView.setText("部首查询：" + content);
            } else {
                if (content.trim().length() > 2) {
                    titleView.setText("笔画查询：" + content);
                } else {
                    titleView.setText("笔画查询：" + content + "画");
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mSimpleContents = mDBService.getSimpleContent(word);
                    mHandler.sendEmptyMessage(MSG_GET_DB);
                }
            }).start();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DB_INIT_WRONG:
                    break;
                case MSG_GET_DB:
                    mSearchListAdapter.setSimpleContent(mSimpleContents);
                    mSearchListAdapter.notifyDataSetChanged();
                    // In the narrowed modes, exactly one match skips the list: it opens
                    // SearchResultActivity and finishes this screen, so going back returns to the
                    // earlier list. Zero or several matches stay listed.
                    if (tag == 11 || tag == 22 || tag == 33) {
                        if (mSimpleContents != null && mSimpleContents.size() == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("id", mSimpleContents.get(0).id);
                            intent.putExtra("word", mSimpleContents.get(0).word);
                            intent.putExtra("cn_phoneticize", mSimpleContents.get(0).cn_phoneticize);
                            intent.putExtra("content", content);
                            intent.setClass(ListResultActivity.this, SearchResultActivity.class);
                            startActivity(intent);
                            // 搜索记录保存缓存
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The entry is marked with bookmark = 1 before saving. The
                                    // database write runs on its own thread, so the main thread
                                    // does not wait for it.
                                    mSimpleContents.get(0).bookmark = 1;
                                    mDBService.saveBookMark(mSimpleContents.get(0));
                                }
                            }).start();
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    public void back_clicked(View view) {
        finish();
    }

    private final class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position indexes mSimpleContents, the same list the handler last gave the adapter.
            final SimpleContent mSimpleContent = mSimpleContents.get(position);
            Logger.i(TAG, "mSimpleContent=" + mSimpleContent);
            Intent intent = new Intent();
            intent.putExtra("id", mSimpleContent.id);
            intent.putExtra("word", mSimpleContent.word);
            intent.putExtra("cn_phoneticize", mSimpleContent.cn_phoneticize);
            intent.putExtra("content", content);
            // First-level rows reopen this activity with the narrowed tag (1 becomes 11, 2 becomes
            // 22, 3 becomes 33). The intent carries the row's word and cn_phoneticize plus the
            // original content for the title.
            if (tag == 1 || tag == 2 || tag == 3) {
                intent.setClass(ListResultActivity.this, ListResultActivity.class);
                if (tag == 1) {
                    intent.putExtra("tag", 11);
                }
                if (tag == 2) {
                    intent.putExtra("tag", 22);
                }
                if (tag == 3) {
                    intent.putExtra("tag", 33);
                }
                startActivity(intent);
            } else if (tag == 11 || tag == 22 || tag == 33) {
                intent.setClass(ListResultActivity.this, SearchResultActivity.class);
                startActivity(intent);
                // 搜索记录保存缓存
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // mSimpleContent is final, so this thread can capture it after the click
                        // returns.
                        mSimpleContent.bookmark = 1;
                        mDBService.saveBookMark(mSimpleContent);
                    }
                }).start();
            }
        }
    }

}
