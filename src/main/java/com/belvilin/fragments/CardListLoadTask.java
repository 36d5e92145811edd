/*
 * Fetches one page of cards for the fragment's current feed off the main thread and stores them
 * through CardDatabaseHelper. It then posts CardListUpdateTask to the fragment's handler in every
 * case, success or failure. It reads the adapter's feed type, the spinner's sort, categoryId and
 * forceReload from the fragment, and writes hasMore, loading and loadFailed back to it.
 */
package com.belvilin.fragments;

import org.json.JSONArray;

import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.CardList;
import com.belvilin.app.FeedLoader;
import com.belvilin.app.FeedType;
import com.belvilin.app.SortOrder;

final class CardListLoadTask implements Runnable {
	
	final CardListFragment fragment;
	CardListLoadTask(CardListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {

		try {

			FeedLoader loader = new FeedLoader(fragment.adapter.category);
			
			SortOrder currentSort;
			if(fragment.sortAdapter != null ){
				currentSort = (SortOrder) fragment.sortSpinner
						.getSelectedItem();
			}else {
				// With no sort spinner, the feed loads as POPULAR_TODAY; a null spinner selection
				// leaves loader.sort as FeedLoader set it.
				currentSort = SortOrder.POPULAR_TODAY;
			}
			
			if (currentSort != null) {
				loader.sort = currentSort;
			}
			
			//We set the senderId for the User Cards view
			String senderId = null;
			
			// Only category and user-card feeds pass categoryId as the sender id for the next-page
			// lookup.
			if(fragment.adapter.category == FeedType.CATEGORY || fragment.adapter.category == FeedType.USERCARDS){
				senderId = fragment.categoryId;
			}
			
			// A forced reload starts at page 1 and clears the flag, so later loads continue from
			// the next page stored in the database.
			if (fragment.forceReload) {
				fragment.forceReload = false;
				loader.page = 1;
			} else {
				int nextPage = CardDatabaseHelper.getInstance().getNextPage(
						fragment.adapter.category, senderId, currentSort);
				loader.page = nextPage;
			}
			
			// Any feed whose name starts with SEARCH, such as SEARCH_USER, sends categoryId itself
			// as the slug instead of looking one up.
			if(fragment.adapter.category.name().startsWith(FeedType.SEARCH.name())){
				loader.slug = fragment.categoryId;
			} else {
				if (fragment.categoryId != null){
					loader.slug = CardDatabaseHelper.getInstance().getSectionSlug(fragment.categoryId);
					loader.contentsUrl = CardDatabaseHelper.getInstance().getSectionContentsUrl(fragment.categoryId);
				}
			}
			String json = loader.load();
			JSONArray array = new JSONArray(json);
			CardList cardList = new CardList(array);
			// A missing or empty card list marks the feed as having no more pages.
			if (cardList.cards == null || cardList.cards.isEmpty()) {
				fragment.hasMore = false;
			} else {

				CardDatabaseHelper.getInstance().saveCards(cardList,
						loader.type, loader);

				fragment.hasMore = true;
			}

			fragment.loading = false;
			fragment.loadFailed = false;
		} catch (Exception e) {

			e.printStackTrace();
			// Let 'em retry
			fragment.hasMore = true;
			fragment.loadFailed = true;
		} finally {
			fragment.handler.post(new CardListUpdateTask(this));
		}
	}

}
