/*
 * A header row for a parent group in the sections list. It inflates the parent layout and shows
 * the group name in a label drawn at half opacity.
 */
package com.belvilin.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.nineoldandroids.view.animation.AnimatorProxy;

public final class ParentRowView extends RelativeLayout implements LabelSettable {
    TextView label;

    public ParentRowView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(LayoutIds.view_sliding_menu_parent, this);
        this.label = (TextView) this.findViewById(ViewIds.label);
        View labelView = this.label;
        // Half-transparent label, through the animation proxy where the platform needs one
        if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(labelView).setAlpha(0.5F);
        } else {
            labelView.setAlpha(0.5F);
        }
    }

    @Override
    public final void setLabel(String label) {
        // Only the text changes; the half opacity set in the constructor is kept.
        this.label.setText(label);
    }
}
