/*
 * Builds the view for one WordContent entry by inflating a layout into itself and filling three
 * label/value pairs: part of speech, meaning and other meaning. Each pair whose value is blank
 * after trimming is hidden entirely. A long press on any value copies its text to the clipboard.
 * Only the two-argument constructor fills anything; the one-argument constructor leaves the view
 * empty and context unset.
 */
package com.elvazo.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvazo.activity.R;
import com.elvazo.model.WordContent;

import util.PublicFun;

//内容布局
public class ContentNodeView extends LinearLayout{

	private static String TAG = "ContentNodeView";
	
	private Context context;
	
	private WordContent mData;
	
	private LayoutInflater inflater;
	private LinearLayout view;

	private TextView textview_cixing1;
	private TextView textview_cixing2;
	
	private TextView textview_shiyi1;
	private TextView textview_shiyi2;
	
	private TextView textview_youzuo1;
	private TextView textview_youzuo2;
	
	public ContentNodeView(Context context) {
		super(context);
	}

	/**
	 * Stores context before init runs, because both init and the long-click listener read it.
	 */
	public ContentNodeView(Context context,WordContent mData) {
		super(context);
		this.context = context;
		this.mData = mData;
		init();
	}

	/**
	 * Nothing happens when mData is null. Otherwise part_of_speech, meaning and other_meaning must
	 * be non-null, since trim is called on each.
	 */
	private void init(){
		if(mData != null){
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			// Passing this as root attaches the layout's children to this view and returns this,
			// so the LinearLayout cast holds.
			view = (LinearLayout)inflater.inflate(R.layout.content_node_view, this); 
			
			textview_cixing1 = (TextView)view.findViewById(R.id.textview_cixing1);
			textview_cixing2 = (TextView)view.findViewById(R.id.textview_cixing2);
			textview_shiyi1 = (TextView)view.findViewById(R.id.textview_shiyi1);
			textview_shiyi2 = (TextView)view.findViewById(R.id.textview_shiyi2);
			textview_youzuo1 = (TextView)view.findViewById(R.id.textview_youzuo1);
			textview_youzuo2 = (TextView)view.findViewById(R.id.textview_youzuo2);
			
			// Only the value views get the listener, so only values can be copied and labels
			// cannot.
			textview_cixing2.setOnLongClickListener(longClick);
			textview_shiyi2.setOnLongClickListener(longClick);
			textview_youzuo2.setOnLongClickListener(longClick);
			
			// A value of only spaces, such as "  ", counts as empty and hides both the label and
			// the value.
			if(mData.part_of_speech.trim().equals(""))
			{
				textview_cixing1.setVisibility(View.GONE);
				textview_cixing2.setVisibility(View.GONE);
			}
			else{
				textview_cixing2.setText(mData.part_of_speech);
			}
			
			if(mData.meaning.trim().equals(""))
			{
				textview_shiyi1.setVisibility(View.GONE);
				textview_shiyi2.setVisibility(View.GONE);
			}
			else{
				// Each asterisk in the meaning becomes a blank line, so "a*b" shows as two
				// paragraphs.
				textview_shiyi2.setText(PublicFun.replaceSign(mData.meaning));
			}
			if(mData.other_meaning.trim().equals(""))
			{
				textview_youzuo1.setVisibility(View.GONE);
				textview_youzuo2.setVisibility(View.GONE);
			}
			else{
				textview_youzuo2.setText(mData.other_meaning);
			}
		}
	}
	
	/**
	 * The listener reads context when a click happens, not when the field is created, so it sees
	 * the value the constructor set.
	 */
	View.OnLongClickListener longClick = new View.OnLongClickListener() {		
		@Override
		public boolean onLongClick(View view) {
			ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(((TextView)view).getText());
			Toast.makeText(context, "已经将内容复制到剪贴板！", Toast.LENGTH_SHORT).show();
			// Returning false leaves the long press unconsumed, so other long-press handling on
			// the view can still run.
			return false;
		}
	};
}
