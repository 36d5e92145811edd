// Stand-in for the support library's action bar: there is none here, so hiding it does nothing.
package android.support.v7.app;

/**
 * ActionBar is abstract in the library; this one is concrete.
 */
public class ActionBar {

    public void hide() {
    }
}
