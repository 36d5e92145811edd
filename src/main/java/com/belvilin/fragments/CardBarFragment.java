/*
 * Builds the top bar for a card view: a title, a page counter, a left view, and share and favorite
 * areas tied to one card id. newInstance packs the card id, title, zero-based page and count into
 * the arguments. onCreateView looks the views up; findViewById returns null for any the layout
 * lacks, which is why the share, favorite and title views are checked later. onActivityCreated
 * resolves the card id and wires each view that is present. onSaveInstanceState writes the id back
 * so it survives recreation.
 */
package com.belvilin.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilin.DrawableIds;
import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.image.Callback;
import com.belvilin.views.ShareCallback;

public final class CardBarFragment extends BaseFragment {
	public TextView titleView;
	public TextView pagingView;
	View leftView;
	View shareContainer;
	public View favoriteContainer;
	public Callback leftListener;
	public ShareCallback shareListener;
	public CardBarTitleCallback titleListener;
	public String cardId;
	public ImageView favoriteIcon;

	/**
	 * The page is zero-based: page 0 with count 5 is shown as "1 / 5".
	 */
	public static CardBarFragment newInstance(String cardId, String title, int page, int count) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putInt("page", page);
		args.putInt("count", count);
		args.putString("cardId", cardId);
		CardBarFragment fragment = new CardBarFragment();
		fragment.setArguments(args);
		return fragment;
	}
	

	public CardBarFragment() {
		// Required empty public constructor
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View actionBarView = inflater
				.inflate(LayoutIds.fragment_cardbar, container, false);
		
		titleView = (TextView) actionBarView.findViewById(ViewIds.text);
		pagingView = (TextView) actionBarView.findViewById(ViewIds.paging_text);
		leftView = actionBarView.findViewById(ViewIds.left);
		shareContainer = actionBarView.findViewById(ViewIds.shareContainer);
		favoriteContainer = actionBarView.findViewById(ViewIds.favoriteContainer);
		favoriteIcon = (ImageView) actionBarView.findViewById(ViewIds.favorite);
		
		return actionBarView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		cardId = getArguments().getString("cardId");
		// Saved state overrides the argument id; onSaveInstanceState stores it under the same
		// "cardId" key.
		if (savedInstanceState != null) {
			cardId = savedInstanceState.getString("cardId");
		}
		leftView.setOnClickListener(new CardBarLeftListener(this));
		
		if (shareContainer != null) {
			// An empty card id hides the share and favorite areas instead of wiring them, and
			// cardId must be non-null here because isEmpty is called on it.
			if (!cardId.isEmpty()) {
				shareContainer.setOnClickListener(new CardBarShareListener(this));
			} else {
				shareContainer.setVisibility(View.GONE);
			}
		}
		
		if (favoriteContainer != null) {
			if (!cardId.isEmpty()) {
				// Sets the initial icon from the stored favorite state, so it matches what
				// CardBarFavoriteListener later toggles.
				int icon = CardDatabaseHelper.getInstance().isFavorite(cardId) ? DrawableIds.ic_fav
						: DrawableIds.ic_fav_gray;
				favoriteIcon.setImageResource(icon);
				favoriteContainer.setOnClickListener(new CardBarFavoriteListener(this));
			} else {
				favoriteContainer.setVisibility(View.GONE);
			}
		}
		
		
		if(titleView != null){
			titleView.setOnClickListener(new CardBarTitleListener(this));
		}
		
		if(getArguments() != null){
			titleView.setText(getArguments().getString("title"));
			// A count of 0 leaves the paging text as the layout set it; for example, page 2 with
			// count 10 shows "3 / 10".
			if(getArguments().getInt("count") != 0){
				pagingView.setText((getArguments().getInt("page")+1) + " / " + getArguments().getInt("count"));
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putString("cardId", cardId);
	}
}
