// Stand-in for the support library's action bar activity: a FragmentActivity with no support action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

    final ActionBar actionBar = new ActionBar();

    /**
     * Never null here; the library's getSupportActionBar can return null when there is no bar.
     */
    public ActionBar getSupportActionBar() {
        return actionBar;
    }
}
