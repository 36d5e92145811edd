/*
 * A row with a logo, a text label and a username line, inflated from the social settings layout.
 * The constructor reads a default icon (index 1) and text (index 0) from the SocialView styleable.
 * With null attributes these values can only come from the theme; if they are missing, the icon id
 * is 0 and the text is null.
 */
package com.belvilin.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilin.LayoutIds;
import com.belvilin.StyleableIds;
import com.belvilin.ViewIds;

public final class SocialView extends RelativeLayout {
    TextView text;
    ImageView logo;
    TextView username;

    public SocialView(Context context) {
        super(context, null);

        LayoutInflater.from(context).inflate(LayoutIds.view_settings_social, this);
        logo = (ImageView) findViewById(ViewIds.logo);
        text = (TextView) findViewById(ViewIds.text);
        username = (TextView) findViewById(ViewIds.username);

        TypedArray a = context.obtainStyledAttributes(null, StyleableIds.SocialView);
        int iconRes = a.getResourceId(1, 0);
        String textRes = a.getString(0);
        a.recycle();

        logo.setImageResource(iconRes);
        text.setText(textRes);
    }

    public final void setUsername(String name) {
        username.setText(name);
    }
}
