/*
 * Shows a three-column list built from the provoince_city string resource. The text is split on
 * single spaces, and each run of three consecutive words becomes one row for a SimpleAdapter.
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

public class ProvinceCityActivity extends Activity {
    private static final String TAG = "ProvinceCityActivity";
    private SimpleAdapter adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.province_city);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("省级行政中心简表");
        listView = (ListView) findViewById(R.id.listview);
        listView.setDividerHeight(0);

        // Splitting on one space means a doubled space yields an empty entry, which becomes a
        // blank cell and shifts every later word by one column.
        String[] strArr = getString(R.string.provoince_city).split(" ");

        ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
        // The step of three groups words into rows. For example, seven words give rows (0,1,2),
        // (3,4,5) and (6). The last map has no Item2 or Item3, so SimpleAdapter leaves those two
        // cells blank.
        for (int i = 0; i < strArr.length; i += 3) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("Item1", strArr[i].trim());
            if (i + 1 < strArr.length) {
                map.put("Item2", strArr[i + 1].trim());
            }
            if (i + 2 < strArr.length) {
                map.put("Item3", strArr[i + 2].trim());
            }
            listItem.add(map);
        }
        // Keys and view ids match by position: Item1 goes to ctiy_1, Item2 to ctiy_2 and Item3 to
        // ctiy_3.
        adapter = new SimpleAdapter(this, listItem, R.layout.province_city_item, new String[] { "Item1", "Item2", "Item3" }, new int[] {
                R.id.ctiy_1, R.id.ctiy_2, R.id.ctiy_3 });
        listView.setAdapter(adapter);
    }

    public void back_clicked(View view) {
        finish();
    }
}
