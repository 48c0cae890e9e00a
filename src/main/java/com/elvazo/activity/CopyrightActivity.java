package com.elvazo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class CopyrightActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copyright_view);
        ((TextView) findViewById(R.id.title)).setText("版权声明");
    }

    /**
     * Click handler named in the layout; finish returns to the screen below.
     */
    public void back_clicked(View view) {
        finish();
    }
}
