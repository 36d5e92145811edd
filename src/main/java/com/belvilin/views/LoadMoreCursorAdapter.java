/*
 * Cursor adapter base that adds one footer row after the data, shown as a LoadingMoreView with
 * either a spinner or a tappable error. It also records each swapped-in cursor's column indexes by
 * name.
 */
package com.belvilin.views;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public abstract class LoadMoreCursorAdapter extends android.support.v4.widget.CursorAdapter {

	/**
	 * Maps column name to index and is filled by swapCursor. Names from an earlier cursor stay
	 * until a new cursor reuses them.
	 */
	protected Map columnIndexes = new HashMap();
	boolean hasFooter = true;
	boolean loading = false;
	boolean errorMode = false;

	public LoadMoreCursorAdapter(Context context) {
		super(context);
		errorClickListener = new ErrorResetListener(this);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return null;
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
	}

	public final Cursor getCursorAt(int position) {
		return (Cursor)super.getItem(position);
	}
	
	@Override
	public final Cursor swapCursor(Cursor c) {
		// The new cursor is read before the swap, so it must not be null here.
		for(String columnName : c.getColumnNames()) {
			columnIndexes.put(columnName, c.getColumnIndex(columnName));
		}
		return super.swapCursor(c);
	}
	
	@Override
	public int getCount() {
		int count = super.getCount();
		// An empty cursor turns the footer off, and the adapter itself does not turn it back on.
		// With 20 rows and the footer on, the count is 21.
		if(count == 0)
			hasFooter = false;
		
		// one extra row for the loading footer
		return hasFooter ? count + 1 : count;
	}

	@Override
	public Object getItem(int pos) {
		return getCursorAt(pos);
	}

	@Override
	public int getItemViewType(int position) {
		// The footer is the last position and has view type 1; with 20 rows it is position 20.
		if(position == getCount() - 1 && hasFooter) {
			return 1;
		}
		
		return super.getItemViewType(position);
	}

	private View.OnClickListener errorClickListener;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Here every row is drawn as a LoadingMoreView. StickySectionsAdapter overrides this for its
		// own rows.
		if(convertView == null) convertView = new LoadingMoreView(parent.getContext());
		if(errorMode) {
			((LoadingMoreView)convertView).setError(true);
			convertView.setOnClickListener(errorClickListener);
		} else {
			((LoadingMoreView)convertView).setError(false);
			convertView.setOnClickListener(null);
		}
		return convertView;
	}
	
	
}
