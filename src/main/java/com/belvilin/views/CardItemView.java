/*
 * Card row view that inflates the small card layout into itself and fills an image, a category
 * line and a tag line on each update call. It remembers the last image URL, so the image is
 * requested again only when the URL changes.
 */
package com.belvilin.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.belvilin.DrawableIds;
import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;

public final class CardItemView extends RelativeLayout implements CardDisplay {

	String lastImageUrl;
	SmartImageView cardImage;
	TextView categoryView;
	TextView tagLineView;

	public CardItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(LayoutIds.view_card_item_small, this);
		cardImage = (SmartImageView)findViewById(ViewIds.card);
		categoryView = (TextView)findViewById(ViewIds.category);
		tagLineView = (TextView)findViewById(ViewIds.tagLine);
	}

	@Override
	public final void update(String imageUrl, String category, String tagLine) {
		// On first use lastImageUrl is null, so the image loads; after that, a recycled row
		// updated with the same URL skips the request.
		if(!imageUrl.equals(lastImageUrl)) {
			cardImage.setImage(new com.loopj.android.image.WebImage(imageUrl), DrawableIds.card);
		}
		lastImageUrl = imageUrl;
		// A null category or tag line collapses that view with GONE, and a non-null one makes it
		// visible again.
		if(category == null)
		categoryView.setVisibility(View.GONE);
		else {
			categoryView.setText(category);
			categoryView.setVisibility(View.VISIBLE);
		}
		if(tagLine == null) tagLineView.setVisibility(View.GONE);
		else {
			tagLineView.setVisibility(View.VISIBLE);
			tagLineView.setText(tagLine);
		}
	}

	@Override
	public final TextView getCategory() {
		return categoryView;
	}
}
