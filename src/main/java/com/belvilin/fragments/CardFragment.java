/*
 * Shows one card's image and reports taps on it. The image is loaded from the URL that
 * CardDatabaseHelper holds for the card id passed to newInstance. onCreateView finds the
 * SmartImageView. onActivityCreated reads the id from the arguments, so arguments must be present,
 * then sets the image URL and attaches CardClickListener, which calls an optional CardListener.
 */
package com.belvilin.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.image.SmartImageView;
import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.app.CardDatabaseHelper;

public final class CardFragment extends Fragment {
	
	private static final String TAG = CardListFragment.class.getSimpleName();


	public static CardFragment newInstance(String cardId) {
		Bundle args = new Bundle();
		args.putString("cardId", cardId);
		CardFragment fragment = new CardFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	String cardId;
	/**
	 * Package-visible so CardClickListener can read it; while it is null, taps do nothing.
	 */
	CardListener listener;
	private SmartImageView imageView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View baseView = inflater.inflate(LayoutIds.fragment_card, container, false);
		imageView = (SmartImageView) baseView.findViewById(ViewIds.image);
		return baseView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Bundle args = getArguments();
		this.cardId = args.getString("cardId");

		String largeImage = CardDatabaseHelper.getInstance().getCardImageUrl(cardId);
		Log.i(TAG, largeImage);
		imageView.setImageUrl(largeImage);
		imageView.setOnClickListener(new CardClickListener(this));
	}
	
	
}
