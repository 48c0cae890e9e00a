/*
 * Shows the feedback page from layout feedback_view, titled 意见反馈, and closes it when its back
 * handler runs.
 */
package com.elvazo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_view);
        ((TextView) findViewById(R.id.title)).setText("意见反馈");
    }

    /**
     * Click handler named in the layout; finish returns to the screen below.
     */
    public void back_clicked(View view) {
        finish();
    }
}
