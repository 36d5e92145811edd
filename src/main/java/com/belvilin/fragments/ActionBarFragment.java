/*
 * Shows a three-slot action bar: left and right icons, and a middle slot holding either an icon or
 * text, all taken from the argument bundle. onCreateView inflates the layout and caches the child
 * views in package-visible fields. onActivityCreated then wires clicks and applies the arguments,
 * so it relies on those fields already being set. One shared ActionBarClickListener handles every
 * click and reads leftView, rightView, searchView and listener straight from this fragment.
 */
package com.belvilin.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;

public final class ActionBarFragment extends Fragment {
	
	/**
	 * Stores the middle slot as a String, so fragments built here show middle text rather than a
	 * middle icon.
	 */
	public static ActionBarFragment newInstance(int leftRes, String middleText, int rightRes) {
        Bundle args = new Bundle();
        args.putInt("left", leftRes);
        args.putString("middle", middleText);
        args.putInt("right", rightRes);
        ActionBarFragment fragment = new ActionBarFragment();
        fragment.setArguments(args);
        return fragment;

    }
	
	View actionBarView;
	View homeView;
	View leftView;
	View rightView;
	View searchView;
	ImageView leftImage;
	ImageView rightImage;
	ImageView middleImage;
	TextView middleText;
	/**
	 * Never assigned in this class, so a caller must set it before the first left, right or search
	 * click.
	 */
	ActionBarListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		actionBarView = inflater
				.inflate(LayoutIds.fragment_action_bar, container, false);
		searchView = actionBarView.findViewById(ViewIds.search);
		middleImage = (ImageView)actionBarView.findViewById(ViewIds.middleImage);
		homeView = actionBarView.findViewById(ViewIds.home2);
		leftView = actionBarView.findViewById(ViewIds.left);
		leftImage = (ImageView)actionBarView.findViewById(ViewIds.leftImage);
		rightView = actionBarView.findViewById(ViewIds.right);
		rightImage = (ImageView)actionBarView.findViewById(ViewIds.rightImage);
		middleText = (TextView)actionBarView.findViewById(ViewIds.middleText);
		return actionBarView;
	}

	/**
	 * Built at field initialisation, so the same listener instance is ready when onActivityCreated
	 * attaches it to several views.
	 */
	private OnClickListener clickListener = new ActionBarClickListener(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		leftView.setOnClickListener(clickListener);
		rightView.setOnClickListener(clickListener);
		
		Bundle args = getArguments();
		if (args != null) {
			int leftRes = args.getInt("left");
			int rightRes = args.getInt("right");
			// A zero resource id hides the slot with INVISIBLE, which keeps its space so the
			// middle content does not shift; for example, left 0 and right nonzero leaves only the
			// right icon showing.
			if (leftRes == 0) {
				leftView.setVisibility(View.INVISIBLE);
			}
			if (rightRes == 0) {
				rightView.setVisibility(View.INVISIBLE);
			}
			leftImage.setImageResource(leftRes);
			rightImage.setImageResource(rightRes);
			// The search view gets its click listener only when arguments exist; left and right
			// are wired regardless.
			searchView.setOnClickListener(clickListener);
			
			// Picks the middle mode by the argument's runtime type: newInstance stores a String
			// and shows text, while a caller that stores an int, as CardListFragment does, gets an
			// image.
			if (args.get("middle") instanceof String) {
				middleImage.setVisibility(View.GONE);
				middleText.setVisibility(View.VISIBLE);
				middleText.setText(args.getString("middle"));
			} else {
				middleImage.setImageResource(args.getInt("middle"));
			}
			
		}
		
	}
	

}
