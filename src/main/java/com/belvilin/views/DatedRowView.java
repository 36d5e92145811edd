/*
 * Builds a menu row for a section that has a start time, inflating the same child layout as
 * ChildRowView. Besides the label and the selection marker, it shows the start date as month/day
 * in the month_day view.
 */
package com.belvilin.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DatedRowView extends RelativeLayout implements Selectable, DateSettable, LabelSettable {
    /**
     * The MM/dd pattern uses the default locale. SimpleDateFormat is not thread-safe, so this
     * shared static instance only suits calls made from one thread.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd");
    TextView dayLabel;
    TextView label;
    View selectedIndicator;
    TextView userCard;

    public DatedRowView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(LayoutIds.view_sliding_menu_child, this);
        this.label = (TextView) this.findViewById(ViewIds.label);
        this.userCard = (TextView) this.findViewById(ViewIds.usercard);
        this.dayLabel = (TextView) this.findViewById(ViewIds.month_day);
        this.selectedIndicator = this.findViewById(ViewIds.selected);
    }

    @Override
    public final void setHighlighted(boolean selected) {
        int visibility = selected ? View.VISIBLE : View.INVISIBLE;
        selectedIndicator.setVisibility(visibility);
    }

    @Override
    public final void setDate(Long dateTime) {
        Calendar calendar = Calendar.getInstance();
        // dateTime is unboxed here, so a null Long throws NullPointerException.
        calendar.setTimeInMillis(dateTime);
        // The day label is made visible each time a date is bound, so a recycled row always shows
        // it.
        dayLabel.setVisibility(VISIBLE);
        dayLabel.setText(DATE_FORMAT.format(calendar.getTime()));
    }

    @Override
    public final void setLabel(String label) {
        this.label.setText(label);
        this.userCard.setVisibility(View.GONE);
    }
}
