/*
 * Supplies an Android list view with one row per SimpleContent, showing the word and its phonetic
 * text plus either a delete button or an image, chosen by showDelButton. Every delete button is
 * tagged with its row's item and shares one listener, so the listener reads the tag to learn which
 * entry to remove. setDatas and setDelButton only change fields and notify nobody, so rows show
 * the new state only when the view next asks for them.
 */
package com.elvazo.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvazo.activity.R;
import com.elvazo.model.SimpleContent;

import java.util.ArrayList;
import java.util.List;

public class BookmarksAdapter extends BaseAdapter{

	@SuppressWarnings("unused")
	private static final String TAG = "BookmarksAdapter";
	
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts empty for the one-argument constructor; the other constructor and setDatas keep the
	 * caller's list reference itself, so later changes by the caller show up here.
	 */
	private List<SimpleContent> mDatas = new ArrayList<SimpleContent>();
	
	private View.OnClickListener delItemClicked;
	/**
	 * Scratch reference reassigned on every getView call; it carries nothing between rows.
	 */
	private Holder holder = null;
	
	private boolean showDelButton = false;
	
	public BookmarksAdapter(Context context){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	public BookmarksAdapter(Context context, List<SimpleContent> mDatas, View.OnClickListener delItemClicked, boolean showDelButton){
		this.context = context;
		this.mDatas = mDatas;
		this.inflater = LayoutInflater.from(context);
		this.delItemClicked = delItemClicked;
		this.showDelButton = showDelButton;
	}
	
	public void setDelButton(boolean showDelButton){
		this.showDelButton = showDelButton;
	}
	
	public void setDatas(List<SimpleContent> mDatas, boolean showDelButton){
		this.mDatas = mDatas;
		this.showDelButton = showDelButton;
	}
	
	@Override
	public int getCount() {
		return mDatas != null ? mDatas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// An empty or null list gives null for any position; otherwise an out-of-range position
		// throws from List.get.
		return mDatas != null && mDatas.size() > 0 ? mDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// For lists from DBService.getBookMarks this id is bookmark_key_pk_id, not the dictionary
		// row id.
		return mDatas != null && mDatas.size() != 0 ? mDatas.get(position).id : 0l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.bookmark_list_item, null);
			holder = new Holder();
			holder.button_del = (Button) convertView.findViewById(R.id.button_del);
			holder.textview_word = (TextView) convertView.findViewById(R.id.textview_word);
			holder.textview_phoneticize = (TextView) convertView.findViewById(R.id.textview_phoneticize);
			holder.imageview_mm = (ImageView) convertView.findViewById(R.id.imageview_mm);
			// Storing the holder on the view lets a recycled convertView skip the findViewById
			// lookups.
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
	
		// Re-tagged on every bind because a recycled row may last have shown a different item.
		holder.button_del.setTag(mDatas.get(position));
		holder.button_del.setOnClickListener(delItemClicked);
		holder.textview_word.setText(mDatas.get(position).word);
		holder.textview_phoneticize.setText(mDatas.get(position).cn_phoneticize);
		// Both branches set both views, since a recycled row keeps whatever visibility it last
		// had.
		if(showDelButton == false){
			holder.button_del.setVisibility(View.GONE);
			holder.imageview_mm.setVisibility(View.VISIBLE);
		}else{
			holder.button_del.setVisibility(View.VISIBLE);
			holder.imageview_mm.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	static class Holder{
		Button button_del; ImageView imageview_mm;
		TextView textview_word; TextView textview_phoneticize;
	}

}
