// Stand-in for the support library's FragmentManager (shrunk name s): wraps an android.app.FragmentManager.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class s {

    final android.app.FragmentManager m;

    public s(android.app.FragmentManager m) {
        this.m = m;
    }

    public ab a() {
        return new ab(m.beginTransaction());
    }

    public Fragment a(int id) {
        return (Fragment) m.findFragmentById(id);
    }

    public void c() {
        m.popBackStack();
    }

    public int d() {
        return m.getBackStackEntryCount();
    }

    public List<Fragment> e() {
        List<Fragment> list = new ArrayList<Fragment>();
        for (android.app.Fragment f : m.getFragments()) {
            if (f instanceof Fragment) list.add((Fragment) f);
        }
        return list;
    }
}
