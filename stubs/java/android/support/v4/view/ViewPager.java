// Stand-in for the support library's ViewPager: shows the current page of a fragment pager adapter; setCurrentItem or a sideways drag turns it.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    /**
     * Lacks onPageScrollStateChanged, the library's third callback.
     */
    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    FragmentStatePagerAdapter adapter;
    OnPageChangeListener listener;
    int current;
    int shown = -1;
    Object page;
    float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) return;
        current = item;
        requestLayout();
        if (listener != null) listener.onPageSelected(item);
    }

    // Pages are made at layout: the app gives the adapter its card callback after setCurrentItem.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Builds only the current page; the library also keeps neighbouring pages, one on each
        // side by default.
        if (adapter != null && shown != current && current < adapter.getCount()) {
            if (page != null) adapter.destroyItem(this, shown, page);
            page = adapter.instantiateItem(this, current);
            shown = current;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onPageScrolled(current, -dx / getWidth(), (int) -dx);
                break;
            case MotionEvent.ACTION_UP:
                // A drag past a quarter of the width turns the page; the library also weighs fling
                // speed and animates the turn.
                if (Math.abs(dx) > getWidth() / 4) setCurrentItem(current + (dx < 0 ? 1 : -1));
                break;
        }
        return true;
    }
}
