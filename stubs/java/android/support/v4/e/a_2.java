// Stand-in for the support library's CursorAdapter (shrunk name a_2): hands the work on to android.widget.CursorAdapter.
package android.support.v4.e;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

public abstract class a_2 extends CursorAdapter {

    public a_2(Context context) {
        super(context, null, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return a(context, cursor, parent);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        a(view, cursor);
    }

    public abstract View a(Context context, Cursor cursor, ViewGroup parent);

    public abstract void a(View view, Cursor cursor);

    public Cursor b(Cursor cursor) {
        return swapCursor(cursor);
    }
}
