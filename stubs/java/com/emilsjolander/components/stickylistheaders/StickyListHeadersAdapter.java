// Stand-in for the sticky-list-headers library's adapter: rows with the same header id share one header.
package com.emilsjolander.components.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
	long getHeaderId(int position);

	View getHeaderView(int position, View convertView, ViewGroup parent);
}
