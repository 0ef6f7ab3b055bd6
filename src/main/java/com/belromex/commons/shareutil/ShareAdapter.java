/*
 * Feeds a list with share targets, pairing each icon resource with the name at the same index. Row
 * count follows the name list, so the icon list must be at least as long; each getView call
 * inflates a new row.
 */
package com.belromex.commons.shareutil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belromex.commons.R;

import java.util.ArrayList;

/**
 * 分享适配器
 */
public class ShareAdapter extends BaseAdapter {
	/** 分享的图标 */
	private ArrayList<Integer> shareIcon;
	/** 分享的名字 */
	private ArrayList<String> shareName;

	public ShareAdapter(ArrayList<Integer> shareIcon, ArrayList<String> shareName) {
		this.shareIcon = shareIcon;
		this.shareName = shareName;
	}

	@Override
	public int getCount() {
		// A null name list gives zero rows instead of failing.
		return shareName != null ? shareName.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Items expose no data, so callers must map a clicked position back to the lists
		// themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 设置convertView
		final Context context = parent.getContext();
		convertView = View.inflate(context, R.layout.share_item, null);
		TextView tvShareName = (TextView) convertView.findViewById(R.id.tvShareName);
		ImageView ivShareIcon = (ImageView) convertView.findViewById(R.id.ivShareIcon);

		// 给控件赋值
		int mIcon = shareIcon.get(position);
		String mName = shareName.get(position);
		// Icon is applied as the view background, not its image source.
		ivShareIcon.setBackgroundResource(mIcon);
		tvShareName.setText(mName);

		return convertView;
	}
}
