// Stand-in for the support library's CursorAdapter: android.widget.CursorAdapter, opened without a cursor.
package android.support.v4.widget;

import android.content.Context;

public abstract class CursorAdapter extends android.widget.CursorAdapter {

    /**
     * This is the only constructor; the library's constructors take a cursor and flags.
     */
    public CursorAdapter(Context context) {
        super(context, null, 0);
    }
}
