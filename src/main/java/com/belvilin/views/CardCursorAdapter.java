/*
 * Lists cards from the CardDatabaseHelper cursor for a feed category, a sort order and an optional
 * search string, and draws each card row as a CardItemView. Both constructors and reload run the
 * same queryCards call and pass its cursor to swapCursor. Because category and type are public
 * fields, a change to either only takes effect when reload next runs. getView handles view type 0
 * itself and passes every other type to LoadMoreCursorAdapter.
 */
package com.belvilin.views;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.belvilin.activities.BelviLinActivity;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.FeedType;
import com.belvilin.app.SortOrder;

public final class CardCursorAdapter extends LoadMoreCursorAdapter {
    public FeedType category;
    public SortOrder type;
    BelviLinActivity activity;
    Handler handler;
    private String query;

    public CardCursorAdapter(Context context, FeedType category, SortOrder type) {
        super(context);
        this.handler = new Handler();
        this.category = category;
        this.type = type;
        // The context must be a BelviLinActivity, or this cast throws.
        this.activity = (BelviLinActivity) context;
        // query has not been assigned in this constructor, so queryCards receives a null search
        // string.
        swapCursor(CardDatabaseHelper.getInstance().queryCards(category, query, type));
    }

    public CardCursorAdapter(Context context, FeedType category, SortOrder type, String query) {
        super(context);
        this.handler = new Handler();
        this.query = query;
        this.category = category;
        this.type = type;
        this.activity = (BelviLinActivity) context;
        swapCursor(CardDatabaseHelper.getInstance().queryCards(category, query, type));
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup group) {
        return null;
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
    }

    /**
     * Re-runs queryCards with the current category, query and type, then swaps in the new cursor.
     */
    public final void reload() {
        swapCursor(CardDatabaseHelper.getInstance().queryCards(category, query, type));
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (getItemViewType(position) == 0) {
            // A recycled convertView is reused as it is; a new CardItemView is built only when
            // there is none.
            if (convertView == null) {
                v = new CardItemView(parent.getContext());
            } else {
                v = convertView;
            }

            // The columns of the row at this position are then read by name.
            Cursor cursor = getCursorAt(position);

            if (v instanceof CardDisplay) {
                ((CardDisplay) v).update(
                        cursor.getString(cursor.getColumnIndex("image_full")),
                        cursor.getString(cursor.getColumnIndex("category_name")),
                        cursor.getString(cursor.getColumnIndex("title"))
                );

                final String categoryId = cursor.getString(cursor.getColumnIndex("category_id"));
                final String categoryName = cursor.getString(cursor.getColumnIndex("category_name"));
                // In a CATEGORY feed the row's category label is hidden. In any other feed the
                // label gets a CategoryClickListener that carries this adapter and the row's
                // category id and name.
                if (FeedType.CATEGORY.equals(category)) {
                    ((CardDisplay) v).getCategory().setVisibility(View.GONE);
                } else {
                    ((CardDisplay) v).getCategory().setOnClickListener(new CategoryClickListener(this, categoryId, categoryName));
                }
            }
        } else {
            v = super.getView(position, convertView, parent);
        }
        return v;
    }

    @Override
    public final int getViewTypeCount() {
        // Adds one type for the card rows handled in getView to the types the superclass reports.
        return super.getViewTypeCount() + 1;
    }

}
