// Stand-in for the support library's FragmentTransaction: the type some callers name; ab does the work.
package android.support.v4.app;

public abstract class FragmentTransaction {

    public abstract FragmentTransaction a(Fragment fragment);

    public abstract int a();
}
