/*
 * Builds a menu row for a child section from the shared sliding-menu child layout. It shows a
 * label and, through Selectable, shows or hides a selection marker; setting the label also hides
 * the usercard text view.
 */
package com.belvilin.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;

public final class ChildRowView extends RelativeLayout implements Selectable, LabelSettable {
    TextView label;
    View selectedIndicator;
    TextView userCard;

    public ChildRowView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(LayoutIds.view_sliding_menu_child, this);
        this.label = (TextView) this.findViewById(ViewIds.label);
        this.userCard = (TextView) this.findViewById(ViewIds.usercard);
        this.selectedIndicator = this.findViewById(ViewIds.selected);
    }

    @Override
    public final void setHighlighted(boolean v) {
        if (v) {
            selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row's layout does not
            // shift when the selection changes.
            selectedIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void setLabel(String label) {
        this.label.setText(label);
        userCard.setVisibility(View.GONE);
    }
}
