/*
 * Spinner adapter over the SortOrder values. For the popular category id it leaves out any order
 * named newest, ignoring case. Closed rows and drop-down rows share one layout but differ in
 * alignment and text color.
 */
package com.belvilin.views;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvilin.ColorIds;
import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.app.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class SortAdapter extends BaseAdapter {
	List sorts;
	public SortAdapter(String categoryId) {
		// A list from Arrays.asList cannot remove elements, so it is copied into an ArrayList
		// first.
		sorts = new ArrayList(Arrays.asList(SortOrder.values()));
		// Only the exact string popular_category_id triggers the filter, and a null id keeps every
		// order.
		if(("popular_category_id".equals(categoryId))) {
			Iterator iterator = sorts.iterator();
			do {
				if(!iterator.hasNext())
					break;
				if(((SortOrder)iterator.next()).name().equalsIgnoreCase("newest"))
					iterator.remove();
			} while(true);
		}
	}

	private SortOrder getSort(int position) {
		return (SortOrder)sorts.get(position);
	}

	@Override
	public final int getCount() {
		return sorts.size();
	}

	@Override
	public final View getDropDownView(int i, View view, ViewGroup viewgroup) {
		TextView textview;
		// The row is built by getView and then restyled, so any change to getView's layout also
		// applies here.
		View view1 = getView(i, view, viewgroup);
		textview = (TextView)view1.findViewById(ViewIds.title);
		// Drop-down rows are left-aligned in soft black, while the closed spinner is right-aligned
		// in off-white.
		textview.setGravity(Gravity.LEFT);
		textview.setTextColor(view1.getResources().getColor(ColorIds.soft_black));
		return view1;
	}

	@Override
	public final Object getItem(int position) {
		return getSort(position);
	}

	@Override
	public final long getItemId(int i) {
		return 0L;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		// A new row is inflated on each call and convertView is not reused; the text is the
		// order's label.
		view = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutIds.view_sort, null);
		TextView textview = (TextView)view.findViewById(ViewIds.title);
		textview.setTextColor(view.getResources().getColor(ColorIds.offWhite));
		textview.setGravity(Gravity.RIGHT);
		textview.setText(getSort(position).label);
		return view;
	}
}
