/*
 * Lists saved entries from DBService for the kind given by the "tag" extra: 2 shows collected
 * words with no clear button, and anything else (default 1) shows query history. readDB reloads
 * the shared mSimpleContents and the adapter on create, on every resume, and after each delete or
 * clear. It switches between the list and an empty-state text. An edit toggle shows or hides
 * per-row delete buttons, and tapping a row opens SearchResultActivity.
 */
package com.elvazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elvazo.model.SimpleContent;
import com.elvazo.service.BookmarksAdapter;
import com.elvazo.service.DBService;

import java.util.List;

public class BookmarkActivity extends Activity {
    private static final String TAG = "BookmarkActivity";
    private BookmarksAdapter mBookmarksAdapter;
    private ListView listview;
    private TextView textview_data;
    private DBService mDBService;
    private List<SimpleContent> mSimpleContents;
    private int tag;
    private Button button_clear_data;
    /**
     * Edit-mode flag passed to the adapter both when data is set and on each toggle. It starts
     * off, so rows first appear without delete buttons.
     */
    private boolean showDelButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark_view);
        tag = this.getIntent().getIntExtra("tag", 1);
        initView();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        listview = (ListView) findViewById(R.id.listview);
        button_clear_data = (Button) findViewById(R.id.button_clear_data);
        if (tag == 2) {
            title.setText("生词收藏");
            button_clear_data.setVisibility(View.GONE);
        } else {
            title.setText("历史查询记录");
            button_clear_data.setVisibility(View.VISIBLE);
        }
        textview_data = (TextView) findViewById(R.id.textview_data);

        listview.setOnItemClickListener(new ItemClickListener());

        // The adapter starts with no data and readDB fills it. delItemClicked is a field
        // initializer, so it already exists when this runs.
        mBookmarksAdapter = new BookmarksAdapter(this, null, delItemClicked, showDelButton);
        listview.setAdapter(mBookmarksAdapter);

        mDBService = new DBService(this);
        readDB();
    }

    /**
     * Each row's delete button carries its SimpleContent as the view tag. After the entry is
     * removed, the list is read again so positions in mSimpleContents match the adapter.
     */
    private View.OnClickListener delItemClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleContent mData = (SimpleContent) v.getTag();
            mDBService.delBookMark(mData);
            readDB();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up entries saved while another screen was on top, such as rows
        // opened from ListResultActivity.
        readDB();
    }

    private void readDB() {
        mSimpleContents = mDBService.getBookMarks(tag);
        // A null or empty result shows the empty text and hides both the list and the clear
        // button. The adapter keeps its previous data in that case.
        if (mSimpleContents != null && mSimpleContents.size() >= 1) {
            textview_data.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            mBookmarksAdapter.setDatas(mSimpleContents, showDelButton);
            mBookmarksAdapter.notifyDataSetChanged();
        } else {
            textview_data.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            button_clear_data.setVisibility(View.GONE);
        }
    }

    public void back_clicked(View view) {
        finish();
    }

    public void edit_clicked(View view) {
        // Flips edit mode and relabels the pressed view. The adapter gets the new flag and redraws
        // without reading the database again.
        showDelButton = !showDelButton;
        if (showDelButton) {
            ((TextView) view).setText("完成");
        } else {
            ((TextView) view).setText("编辑");
        }
        mBookmarksAdapter.setDelButton(showDelButton);
        mBookmarksAdapter.notifyDataSetChanged();
    }

    public void clear_data_clicked(View view) {
        // Passes kind 1, the history list. The button that calls this is hidden when tag is 2.
        mDBService.delAllBookMark(1);
        readDB();
    }

    private final class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // Position indexes mSimpleContents, the same list readDB last gave the adapter.
            intent.putExtra("id", mSimpleContents.get(position).id);
            intent.putExtra("word", mSimpleContents.get(position).word);
            intent.putExtra("cn_phoneticize", mSimpleContents.get(position).cn_phoneticize);
            intent.setClass(BookmarkActivity.this, SearchResultActivity.class);
            startActivity(intent);
        }
    }

}
