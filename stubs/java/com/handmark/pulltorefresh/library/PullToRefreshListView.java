// Stand-in for PullToRefreshListView: a list whose first row is a pull header; pulling it down past a threshold refreshes.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends ListView {

	final TextView pullLabel;
	final int threshold;
	PullToRefreshBase.OnRefreshListener listener;
	float startY;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		pullLabel = new TextView(context);
		pullLabel.setGravity(Gravity.CENTER);
		// The frame wraps the label, so the row is as tall as the pull (0 at rest).
		FrameLayout header = new FrameLayout(context);
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		header.addView(pullLabel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);
		setHeaderDividersEnabled(false);
	}

	/**
	 * Returns this list itself, unlike the library, where the refreshable view is a wrapper and
	 * this returns the ListView inside it.
	 */
	public ListView getRefreshableView() {
		return this;
	}

	public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener listener) {
		this.listener = listener;
	}

	void setPull(int height) {
		pullLabel.setText(height >= threshold ? "Release to refresh" : "Pull to refresh");
		pullLabel.getLayoutParams().height = height;
		pullLabel.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (listener != null) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Pulls only while the list sits at its top; otherwise the pull starts from here.
				if (getFirstVisiblePosition() == 0 && getChildCount() > 0 && getChildAt(0).getTop() >= 0) {
					setPull((int) Math.max(0, (ev.getY() - startY) / 2));
				} else {
					startY = ev.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				boolean pulled = ev.getActionMasked() == MotionEvent.ACTION_UP && pullLabel.getLayoutParams().height >= threshold;
				// The header collapses on release with no refreshing state, unlike the library,
				// which keeps it shown until onRefreshComplete is called.
				setPull(0);
				if (pulled) {
					listener.onRefresh();
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
