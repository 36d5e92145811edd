/*
 * Footer row that inflates the loading-more layout and shows either its progress bar or its error
 * view, switched by setError.
 */
package com.belvilin.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;

public final class LoadingMoreView extends LinearLayout {

	ProgressBar progressBar;
	View errorView;

	public LoadingMoreView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(LayoutIds.view_loading_more, this);
		progressBar = (ProgressBar)findViewById(ViewIds.loading);
		errorView = findViewById(ViewIds.error);
	}

	public final void setError(boolean error) {
		// The two children are always set opposite to each other, so exactly one is visible after
		// each call.
		if(error) {
			progressBar.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		} else {
			errorView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		}
	}
}
