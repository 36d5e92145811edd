/*
 * Shows a bottom bar for one card. Its left view is wired to BottomBarShareListener, and its right
 * view toggles the card's favorite flag through BottomBarFavoriteListener. The views are found in
 * onCreateView and the listeners attached in onViewCreated. The card id and the initial favorite
 * icon are applied in onActivityCreated, which runs after both. Both listeners read this
 * fragment's fields at click time.
 */
package com.belvilin.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvilin.DrawableIds;
import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.views.ShareCallback;
import com.belvilin.views.ShareOwner;

public final class BottomBarFragment extends BaseFragment {
	
	View leftView;
	ImageView favoriteIcon;
	String cardId;
	View rightView;
	public ShareCallback shareListener;
	public ShareOwner cardListener;

	public static BottomBarFragment newInstance(String cardId) {
		Bundle args = new Bundle();
		args.putString("cardId", cardId);
		BottomBarFragment fragment = new BottomBarFragment();
		fragment.setArguments(args);
		return fragment;
	}
	

	public BottomBarFragment() {
		// Required empty public constructor
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View actionBarView = inflater
				.inflate(LayoutIds.fragment_bottom_bar, container, false);
		
		leftView = actionBarView.findViewById(ViewIds.left);
		favoriteIcon = (ImageView) actionBarView.findViewById(ViewIds.favorite);
		rightView = actionBarView.findViewById(ViewIds.right);
		return actionBarView;
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		leftView.setOnClickListener(new BottomBarShareListener(this));
		rightView.setOnClickListener(new BottomBarFavoriteListener(this));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Arguments holding a cardId are required here, as newInstance supplies them; the icon
		// then starts out matching the stored favorite state.
		cardId = getArguments().getString("cardId");
		int icon = CardDatabaseHelper.getInstance().isFavorite(cardId) ? DrawableIds.ic_fav:DrawableIds.ic_fav_gray;
		favoriteIcon.setImageResource(icon);
	}
	
}
