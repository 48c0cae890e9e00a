/*
 * A menu screen whose public View-taking click handlers each start another activity with an
 * explicit Intent. History and bookmark both open BookmarkActivity and tell it which list to show
 * through the "tag" extra.
 */
package com.elvazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class MoreActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_view);
		((TextView) findViewById(R.id.title)).setText("更多");
	}

	/**
	 * No intent flags are set, so each tap pushes a new activity instance onto the back stack.
	 */
	public void about_clicked(View mView) {
		Intent mIntent = new Intent();
		mIntent.setClass(MoreActivity.this, AboutAppActivity.class);
		MoreActivity.this.startActivity(mIntent);
	}

	public void help_clicked(View mView) {
		Intent mIntent = new Intent();
		mIntent.setClass(MoreActivity.this, HelpActivity.class);
		MoreActivity.this.startActivity(mIntent);
	}

	public void tickling_clicked(View mView) {
		Intent mIntent = new Intent();
		mIntent.setClass(MoreActivity.this, FeedbackActivity.class);
		MoreActivity.this.startActivity(mIntent);
	}

	public void copyright_clicked(View mView) {
		Intent mIntent = new Intent();
		mIntent.setClass(MoreActivity.this, CopyrightActivity.class);
		MoreActivity.this.startActivity(mIntent);
	}

	public void update_check_clicked(View mView) {

	}

	public void clear_cache_clicked(View mView) {
		Toast.makeText(MoreActivity.this, "清空缓存", Toast.LENGTH_SHORT).show();
	}

	public void history_clicked(View mView) {
		Intent mIntent = new Intent();
		mIntent.setClass(MoreActivity.this, BookmarkActivity.class);
		// Tag 1 selects the history list in BookmarkActivity, which also shows its clear button
		// when the list has entries.
		mIntent.putExtra("tag", 1);
		MoreActivity.this.startActivity(mIntent);
	}

	public void bookmark_clicked(View mView) {
		Intent mIntent = new Intent();
		mIntent.setClass(MoreActivity.this, BookmarkActivity.class);
		// Tag 2 selects the collected-words list, which BookmarkActivity shows without the clear
		// button.
		mIntent.putExtra("tag", 2);
		MoreActivity.this.startActivity(mIntent);
	}

	public void three_word_clicked(View mView) {
		Intent mIntent = new Intent();
		mIntent.setClass(MoreActivity.this, ThreeWordActivity.class);
		MoreActivity.this.startActivity(mIntent);
	}

	public void thousand_word_clicked(View mView) {
		Intent mIntent = new Intent();
		mIntent.setClass(MoreActivity.this, ThousandWordActivity.class);
		MoreActivity.this.startActivity(mIntent);
	}

	/**
	 * ProvinceCityActivity and FamilyNamesActivity build their lists from string resources and
	 * read no extras.
	 */
	public void province_city_clicked(View mView) {
		Intent mIntent = new Intent();
		mIntent.setClass(MoreActivity.this, ProvinceCityActivity.class);
		MoreActivity.this.startActivity(mIntent);
	}

	public void family_name_clicked(View mView) {
		Intent mIntent = new Intent();
		mIntent.setClass(MoreActivity.this, FamilyNamesActivity.class);
		MoreActivity.this.startActivity(mIntent);
	}
}
