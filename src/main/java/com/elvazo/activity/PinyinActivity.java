package com.elvazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class PinyinActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinyin_view);
        ((TextView) findViewById(R.id.title)).setText("拼音");
    }

    /**
     * Click handler wired from the layout. Tag 1 makes ListResultActivity query by toneless
     * pinyin (拼音) with the tapped view's trimmed text.
     */
    public void textview_clicked(View mView) {
        TextView textview = (TextView) mView;
        Intent intent = new Intent(PinyinActivity.this, ListResultActivity.class);
        intent.putExtra("tag", 1);
        intent.putExtra("content", textview.getText().toString().trim());
        startActivity(intent);
    }
}
