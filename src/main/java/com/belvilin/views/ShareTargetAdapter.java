/*
 * Lists share destinations in one of two modes, fixed by whether the constructor gets an intent.
 * With an intent, it holds the activities the package manager resolves for it, optionally narrowed
 * to the given package names, and shows each app's label and icon. Without one, it holds every
 * ShareTarget constant and shows its displayName and iconRes. Both modes draw their rows with
 * SocialView.
 */
package com.belvilin.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvilin.app.ShareTarget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ShareTargetAdapter extends BaseAdapter {
    private List sections = new ArrayList();
    Context context;
    private Intent intent;
    private List appInfos = Collections.emptyList();
    public static int TYPE_SECTION = 2;
    public static int TYPE_APP = 1;

    public ShareTargetAdapter(Context context, Intent intent, String[] packageNames) {
        this.context = context;
        this.intent = intent;
        // Only one of the two lists is ever filled, so getCount is the size of the list in use.
        if (intent != null) {
            appInfos = context.getPackageManager().queryIntentActivities(intent, 0);
            // A null or empty packageNames array keeps every resolved activity. Otherwise only
            // activities whose package name is in the array are kept.
            if (packageNames != null && packageNames.length > 0) {
                Set stringSet = new HashSet(Arrays.asList(packageNames));
                Iterator iterator = appInfos.iterator();
                // Entries are removed through the iterator because removing from the list during
                // the walk would break the iteration.
                while (iterator.hasNext()) {
                    if (!stringSet.contains(((ResolveInfo) iterator.next()).activityInfo.packageName)) {
                        iterator.remove();
                    }
                }
            }
        } else {
            sections.addAll(Arrays.asList(ShareTarget.values()));
        }
    }

    @Override
    public int getCount() {
        return sections.size() + appInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return intent != null ? appInfos.get(position) : sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return intent == null ? TYPE_SECTION : TYPE_APP;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A new SocialView sets a default icon and text from styled attributes; both are
            // overwritten just below.
            convertView = new SocialView(parent.getContext());
        }

        final SocialView rowView = (SocialView) convertView;

        if (intent == null) {
            ShareTarget target = (ShareTarget) sections.get(position);
            rowView.text.setText(target.displayName);
            rowView.logo.setImageResource(target.iconRes);
        } else {
            final ResolveInfo appInfo = (ResolveInfo) appInfos.get(position);
            rowView.text.setText(appInfo.activityInfo.loadLabel(context.getPackageManager()));
            rowView.logo.setImageDrawable(appInfo.loadIcon(context.getPackageManager()));
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
