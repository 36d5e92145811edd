/*
 * Click listener made per category. The id and name are fixed at construction, and each click
 * selects that category with an empty parent id through owner.activity.
 */
package com.belvilin.views;

import android.view.View;

/**
 * Opens the stored category through the owning adapter's activity.
 */
final class CategoryClickListener implements android.view.View.OnClickListener {
	
	final CardCursorAdapter owner;
	final String categoryId;
	final String categoryName;
	
	CategoryClickListener(CardCursorAdapter adapter, String categoryId, String categoryName) {
		owner = adapter;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
	}

	public final void onClick(View view) {
		owner.activity.onItemSelected(categoryId, categoryName, "");
	}
}
