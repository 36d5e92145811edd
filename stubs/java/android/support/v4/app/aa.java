// Stand-in for the support library's fragment pager adapter (shrunk name aa): each page is a fragment put in the pager.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class aa {

    final s m;

    public aa(s m) {
        this.m = m;
    }

    public abstract Fragment a(int position);

    public Object a(ViewGroup container, int position) {
        Fragment fragment = a(position);
        m.m.beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
        return fragment;
    }

    public void a(ViewGroup container, int position, Object page) {
        m.m.beginTransaction().remove((Fragment) page).commitAllowingStateLoss();
    }

    public abstract CharSequence b(int position);

    public abstract int c();
}
