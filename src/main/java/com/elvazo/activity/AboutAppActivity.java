/*
 * Shows an about screen. It sets the title, puts the installed package's version name in one text
 * view, and puts the database version from PublicData plus a fixed change summary in another.
 */
package com.elvazo.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import util.PublicData;

public class AboutAppActivity extends Activity {
    private static final String TAG = "AboutAppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_app_view);
        initView();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        TextView textview_app_version = (TextView) findViewById(R.id.textview_app_version);
        TextView textview_db_version = (TextView) findViewById(R.id.textview_db_version);
        title.setText("关于");
        // This literal stays on screen if the package manager cannot find this app's own package
        // info, because the catch only logs the exception.
        String mAppVersion = "1.1.8";
        try {
            mAppVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        textview_app_version.setText("汉语源流词典  App当前版本：" + mAppVersion);
        textview_db_version.setText("数据库前版本:" + PublicData.currentDBVersion_str + "\n数据库" + PublicData.currentDBVersion_str
                + "版本比1.0.7版本增加了：\n  （1）增加成语词语：24572条。\n  （2）增加历史名人：1280条。\n  （3）增加中外名著：1646条。\n  （4）君子好逑：hào修改为：hǎo");
    }

    /**
     * Has the public single-View signature an android:onClick handler needs, and just closes the
     * activity.
     */
    public void back_clicked(View view) {
        finish();
    }

}
