package com.belvilin.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;

public final class ParentRowView extends RelativeLayout implements LabelSettable {
    TextView label;

    public ParentRowView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(LayoutIds.view_sliding_menu_parent, this);
        this.label = (TextView) this.findViewById(ViewIds.label);
        View labelView = this.label;
        // Half-transparent label, through the animation proxy where the platform needs one
        if (com.c.a.a.a_2.a) {
            com.c.a.a.a_2 proxy = com.c.a.a.a_2.a(labelView);
            // 0.5 is written and the view invalidated only when the stored value differs.
            if (proxy.c != 0.5F) {
                proxy.c = 0.5F;
                View proxiedView = (View) proxy.b.get();
                // The view read back through b may be null, in which case invalidation is skipped.
                if (proxiedView != null) {
                    proxiedView.invalidate();
                }
            }
        } else {
            labelView.setAlpha(0.5F);
        }
    }

    @Override
    public final void setLabel(String label) {
        this.label.setText(label);
    }
}
