package com.elvazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen. Each *_clicked method is a click handler named in the layout main. 查询 opens
 * first, as the first section does, so that its first-start copy of the database runs at start.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		if (savedInstanceState == null) {
			search_clicked(null);
		}
	}

	public void search_clicked(View mView) {
		startActivity(new Intent(MainActivity.this, SearchActivity.class));
	}

	public void pinyin_clicked(View mView) {
		startActivity(new Intent(MainActivity.this, PinyinActivity.class));
	}

	public void bushou_clicked(View mView) {
		startActivity(new Intent(MainActivity.this, BushouActivity.class));
	}

	public void bihua_clicked(View mView) {
		startActivity(new Intent(MainActivity.this, BihuaActivity.class));
	}

	public void more_clicked(View mView) {
		startActivity(new Intent(MainActivity.this, MoreActivity.class));
	}
}
