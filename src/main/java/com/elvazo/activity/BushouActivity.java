/*
 * Shows the bushou_view layout. Tapping a label opens ListResultActivity with tag 2 and the
 * label's trimmed text as "content", which that screen passes to getSimpleContentByBushou.
 */
package com.elvazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class BushouActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bushou_view);
        ((TextView) findViewById(R.id.title)).setText("部首");
    }

    public void textview_clicked(View mView) {
        // The cast assumes only TextViews are wired to this handler.
        TextView textview = (TextView) mView;
        Intent intent = new Intent(BushouActivity.this, ListResultActivity.class);
        intent.putExtra("tag", 2);
        intent.putExtra("content", textview.getText().toString().trim());
        startActivity(intent);
    }
}
