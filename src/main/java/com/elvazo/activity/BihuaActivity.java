/*
 * Shows the bihua_view layout. Tapping a label opens ListResultActivity with tag 3 and the label's
 * trimmed text as "content", which that screen passes to getSimpleContentByBihua.
 */
package com.elvazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class BihuaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bihua_view);
        ((TextView) findViewById(R.id.title)).setText("笔画");
    }

    public void textview_clicked(View mView) {
        // The cast assumes only TextViews are wired to this handler.
        TextView textview = (TextView) mView;
        Intent intent = new Intent(BihuaActivity.this, ListResultActivity.class);
        intent.putExtra("tag", 3);
        intent.putExtra("content", textview.getText().toString().trim());
        startActivity(intent);
    }
}
