/*
 * Shows a bar with a title and a left view whose tap reaches the backListener callback through
 * BasicBarClickListener. onCreateView caches the title and left views. onActivityCreated attaches
 * the click listener and fills the title from the "title" argument when arguments exist; without
 * arguments the title is left as the layout set it.
 */
package com.belvilin.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.image.Callback;

public final class BasicBarFragment extends BaseFragment {
	
	View leftView;
	TextView titleView;
	/**
	 * Assigned from outside this class and must be set before the first left tap.
	 */
	Callback backListener;
	
	public BasicBarFragment() {
		// Required empty public constructor
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View actionBarView = inflater
				.inflate(LayoutIds.fragment_basic_bar, container, false);
		
		titleView = (TextView) actionBarView.findViewById(ViewIds.text);
		leftView = actionBarView.findViewById(ViewIds.left);
		return actionBarView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		leftView.setOnClickListener(new BasicBarClickListener(this));
		
		if(getArguments() != null){
			titleView.setText(getArguments().getString("title"));
		}
	}
	
	
}
