// Stand-in for the support library's action bar activity (shrunk name f): a FragmentActivity whose manager is b.
package android.support.v7.a;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.s;

public class f extends FragmentActivity {

    public final s b = new s(getFragmentManager());
    public final Bar n = new Bar();

    // The action bar calls the app makes; there is no support action bar here, so they do nothing.
    public static final class Bar {
        public Bar b() {
            return this;
        }
    }
}
