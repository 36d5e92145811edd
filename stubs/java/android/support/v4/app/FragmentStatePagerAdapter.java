// Stand-in for the support library's fragment pager adapter: each page is a fragment put in the pager, and removed when it leaves.
package android.support.v4.app;

import android.app.FragmentManager;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter {

    final FragmentManager fragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragmentManager.beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object page) {
        // Removes the page without saving its state, which the library's adapter keeps and
        // restores.
        fragmentManager.beginTransaction().remove((Fragment) page).commitAllowingStateLoss();
    }

    public abstract CharSequence getPageTitle(int position);

    public abstract int getCount();
}
