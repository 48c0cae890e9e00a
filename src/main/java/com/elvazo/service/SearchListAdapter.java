/*
 * Binds a list of SimpleContent entries to rows inflated from search_list_item, each showing the
 * entry's word and cn_phoneticize. The list is held by reference and can be swapped through
 * setSimpleContent. getView reuses recycled rows through a Holder kept in each row's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.elvazo.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvazo.activity.R;
import com.elvazo.model.SimpleContent;

import java.util.List;

/**
 * Adapter for search results. Each row shows the word and its cn_phoneticize.
 */
public class SearchListAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private List<SimpleContent> mDatas;
	private Holder holder = null;
	
	public SearchListAdapter(Context context, List<SimpleContent> mDatas){
		this.mDatas = mDatas;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Only swaps the list. The caller must call notifyDataSetChanged for the list view to show
	 * the change.
	 */
	public void setSimpleContent(List<SimpleContent> mDatas){
		this.mDatas = mDatas;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no positions.
		return mDatas != null ? mDatas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the entry's id field, which item clicks receive as their id argument.
		return mDatas.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.search_list_item, null);
			holder = new Holder();
			holder.textview_word = (TextView) convertView.findViewById(R.id.textview_word);
			holder.textview_phoneticize = (TextView) convertView.findViewById(R.id.textview_phoneticize);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		holder.textview_word.setText(mDatas.get(position).word);
		holder.textview_phoneticize.setText(mDatas.get(position).cn_phoneticize);
		return convertView;
	}
	
	static class Holder{
		TextView textview_word; TextView textview_phoneticize;
	}

}
