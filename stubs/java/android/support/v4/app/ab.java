// Stand-in for the support library's fragment transaction (shrunk name ab): wraps an android.app.FragmentTransaction.
package android.support.v4.app;

public class ab extends FragmentTransaction {

    final android.app.FragmentTransaction t;

    ab(android.app.FragmentTransaction t) {
        this.t = t;
    }

    public ab a(int enter, int exit) {
        t.setCustomAnimations(enter, exit);
        return this;
    }

    public ab b(int containerId, Fragment fragment) {
        t.replace(containerId, fragment);
        return this;
    }

    @Override
    public ab a(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    public ab b(Fragment fragment) {
        t.hide(fragment);
        return this;
    }

    public ab c(Fragment fragment) {
        t.show(fragment);
        return this;
    }

    @Override
    public int a() {
        return t.commit();
    }
}
