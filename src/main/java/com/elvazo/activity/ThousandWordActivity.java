/*
 * Lists a text from a string resource under the title 《千字文》 in a list without dividers. The text
 * is split on single spaces, and each group of four pieces becomes one row map. SimpleAdapter
 * binds the keys Item1 to Item4 of each map to the four TextViews of the row layout.
 */
package com.elvazo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ThousandWordActivity extends Activity {
	private static final String TAG = "ThousandWordActivity";
	private ListView listView;
	private SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.three_primer);

		initView();
	}

	private void initView() {
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText("《千字文》");

		listView = (ListView) findViewById(R.id.listview);// 获取ListView
		listView.setDividerHeight(0);

		// Consecutive spaces yield empty pieces that still take a slot; trailing empty pieces are
		// dropped by split.
		String[] thousand_word = getString(R.string.thousand_word).split(" ");

		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Rows start every four pieces: with 10 pieces, rows start at 0, 4 and 8, and the last row
		// has only Item1 and Item2.
		for (int i = 0; i < thousand_word.length; i=i+4) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("Item1",thousand_word[i].trim());
			if (i+1 < thousand_word.length) {
				map.put("Item2",thousand_word[i + 1].trim());
			}
			if (i + 2 < thousand_word.length) {
				map.put("Item3",thousand_word[i + 2].trim());
			}
			if (i + 3 < thousand_word.length) {
				map.put("Item4",thousand_word[i + 3].trim());
			}
			listItem.add(map);
		}
		adapter = new SimpleAdapter(this, listItem, R.layout.thousan_word_item,
				new String[] { "Item1", "Item2", "Item3", "Item4"},
				new int[] { R.id.three_primer1, R.id.three_primer2,
						R.id.three_primer3, R.id.three_primer4});
		listView.setAdapter(adapter);
	}

	public void back_clicked(View view) {
		this.finish();
	}

}
