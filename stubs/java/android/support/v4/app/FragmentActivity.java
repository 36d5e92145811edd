// Stand-in for the support library's FragmentActivity: a plain android.app.Activity.
package android.support.v4.app;

/**
 * Lacks getSupportFragmentManager, which the library's class has.
 */
public class FragmentActivity extends android.app.Activity {
}
