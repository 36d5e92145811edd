/*
 * Placeholder view that inflates the empty-state layout into itself when constructed and has no
 * other behavior.
 */
package com.belvilin.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.belvilin.LayoutIds;

public final class EmptyView extends RelativeLayout {

	public EmptyView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(LayoutIds.view_empty, this);
	}
}
