/*
 * Shows a two-column list built from the family_names string resource. The text is split on single
 * spaces, and consecutive words are paired into rows for a SimpleAdapter.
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

public class FamilyNamesActivity extends Activity {
    private static final String TAG = "FamilyNamesActivity";
    private SimpleAdapter adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_names);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("《百家姓》");
        listView = (ListView) findViewById(R.id.listview);
        listView.setDividerHeight(0);

        // Splitting on one space means a doubled space yields an empty entry, which becomes a
        // blank cell.
        String[] strArr = getString(R.string.family_names).split(" ");

        ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
        // The step of two pairs words into rows. For example, five words give rows (0,1), (2,3)
        // and (4). The last map has no Item2, so SimpleAdapter leaves that row's second cell
        // blank.
        for (int i = 0; i < strArr.length; i += 2) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("Item1", strArr[i].trim());
            if (i + 1 < strArr.length) {
                map.put("Item2", strArr[i + 1].trim());
            }
            listItem.add(map);
        }
        // Keys and view ids match by position: Item1 goes to family_names1 and Item2 to
        // family_names2.
        adapter = new SimpleAdapter(this, listItem, R.layout.family_names_item, new String[] { "Item1", "Item2" }, new int[] {
                R.id.family_names1, R.id.family_names2 });
        listView.setAdapter(adapter);
    }

    public void back_clicked(View view) {
        finish();
    }
}
