// Stand-in for SlidingMenu: a layout holding the menu behind the content; opening slides the content aside.
package com.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	View menu;
	View content;
	int behindOffset;
	/** Touch mode above the content: TOUCHMODE_NONE means the content cannot be dragged aside. */
	int touchMode;
	boolean open;
	boolean dragging;
	float downX, downY;
	final int touchSlop;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenu(View view) {
		menu = view;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.rightMargin = behindOffset;
		addView(view, 0, params);
		view.setVisibility(INVISIBLE);
	}

	public void setContent(View view) {
		content = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The content stays this many pixels visible while the menu is open; the menu fills the rest. */
	public void setBehindOffsetRes(int res) {
		behindOffset = getResources().getDimensionPixelSize(res);
		if (menu != null) {
			((LayoutParams) menu.getLayoutParams()).rightMargin = behindOffset;
			menu.requestLayout();
		}
	}

	public void setTouchModeAbove(int mode) {
		touchMode = mode;
	}

	public boolean isMenuShowing() {
		return open;
	}

	public void showContent() {
		show(false);
	}

	public void toggle() {
		show(!open);
	}

	void show(boolean menuShowing) {
		open = menuShowing;
		dragging = false;
		menu.setVisibility(open ? VISIBLE : INVISIBLE);
		// Jumps to the new position at once, unlike the library, which slides the content over
		// with an animated scroll.
		content.setTranslationX(open ? getWidth() - behindOffset : 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (open) {
			content.setTranslationX(w - behindOffset);
		}
	}

	private boolean startsDrag(MotionEvent ev) {
		float dx = ev.getX() - downX;
		// Any mode but TOUCHMODE_NONE drags from anywhere, so mode 0 (the default here, and the
		// library's margin mode) acts like TOUCHMODE_FULLSCREEN.
		dragging = touchMode != TOUCHMODE_NONE && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
				&& (open ? dx < 0 : dx > 0);
		return dragging;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			// A tap on the content strip of an open menu closes it, so the content gets no clicks.
			return open && downX >= content.getTranslationX();
		}
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsDrag(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float max = getWidth() - behindOffset;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (dragging || startsDrag(ev)) {
				menu.setVisibility(VISIBLE);
				content.setTranslationX(Math.max(0, Math.min(max, (open ? max : 0) + ev.getX() - downX)));
			}
			break;
		case MotionEvent.ACTION_UP:
			show(dragging ? content.getTranslationX() > max / 2 : open && downX < content.getTranslationX());
			break;
		case MotionEvent.ACTION_CANCEL:
			show(open);
			break;
		}
		return true;
	}
}
