/*
 * Shows a pull-to-refresh list of cards for one feed type, optionally narrowed by a category or
 * search id and sorted through a spinner. Rows come from the local database through
 * CardCursorAdapter. CardListLoadTask fetches a page on an executor thread, stores it, and posts
 * CardListUpdateTask to this fragment's handler to reload the adapter. The hasMore, loading,
 * loadFailed and forceReload flags are shared between this fragment, the load task and its
 * listeners. The host activity must implement Reloadable, which the upgrade footer's button calls.
 */
package com.belvilin.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvilin.DrawableIds;
import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.account.AccountType;
import com.belvilin.app.Constants;
import com.belvilin.app.FeedType;
import com.belvilin.app.SortOrder;
import com.belvilin.views.CardCursorAdapter;
import com.belvilin.views.ActionCallback;
import com.belvilin.views.CardPagerFragment;
import com.belvilin.views.Reloadable;
import com.belvilin.views.ShareCallback;
import com.belvilin.views.ShareOwner;
import com.belvilin.views.SortAdapter;

public class CardListFragment extends Fragment {

	static final String TAG = CardListFragment.class.getSimpleName();
	public PullToRefreshListView listView;
	TextView categoryNameView;
	Spinner sortSpinner;
	public CardCursorAdapter adapter;
	public Constants cardStore;
	String categoryId;
	String categoryName;
	public ActionBarListener actionBarListener;
	SpinnerAdapter sortAdapter;
	FeedType cardType;
	public View upgradeFooter;
	/**
	 * Bound to the looper of the thread that constructs the fragment; the load task posts its list
	 * update through it.
	 */
	Handler handler = new Handler();
	public boolean sortEnabled = false;
	/**
	 * Null means no sort order; it is set from the spinner in onActivityCreated and again by
	 * CardListSortListener.
	 */
	SortOrder selectedSort = null;
	/**
	 * The card pager shown in the secondaryFragment container; CardListCloseListener removes it.
	 */
	CardPagerFragment secondaryFragment;
	Reloadable upgradeListener;
	public ActionCallback sorter;
	
	public ShareCallback dismissListener;
	ShareOwner selectionListener;

	/**
	 * The feed type travels as a Serializable, and enableSort decides whether a SortAdapter and
	 * visible spinner are created.
	 */
	public static CardListFragment newInstance(FeedType cardType, String categoryId, String title,
			boolean enableSort) {
		CardListFragment fragment = new CardListFragment();
		Bundle args = new Bundle();
		Log.d("FragmentCards", "newInstance " + categoryId);
		args.putSerializable("type", cardType);
		args.putString("categoryId", categoryId);
		args.putString("categoryName", title);
		args.putBoolean("canSort", enableSort);
		fragment.setArguments(args);
		fragment.forceReload = true;
		return fragment;
	}
	
	/**
	 * Builds a fresh adapter over the database for this type and sort. It passes categoryId only
	 * for category, user-card and search feeds, which are keyed by it. A load is queued only when
	 * the adapter is empty or forceReload is set; for example, a cached category with 20 rows and
	 * forceReload false just shows those rows.
	 */
	void resetAdapter(FeedType type, SortOrder sort){
		if(type == FeedType.CATEGORY || type == FeedType.USERCARDS || type == FeedType.SEARCH || type == FeedType.SEARCH_USER) {
			this.adapter = new CardCursorAdapter(getActivity(), type, sort, categoryId);
		} else {
			this.adapter = new CardCursorAdapter(getActivity(), type, sort);
		}
		listView.setAdapter(adapter);
		Log.d(TAG, String.format("JOSE setAdapter, count=%s", adapter.getCount()));
		if (adapter.getCount() == 0 || forceReload) {
			// Load the first page
			com.belvilin.image.ExecutorHolder.getExecutor().submit(loadTask);
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.fragment_cards, container,
				false);
		listView = (PullToRefreshListView) view.findViewById(ViewIds.list);
		categoryNameView = (TextView) view.findViewById(ViewIds.category_name);
		sortSpinner = (Spinner) view.findViewById(ViewIds.sort);
		

		// The footer goes on the inner ListView that the pull-to-refresh wrapper holds.
		ListView actualListView = listView.getRefreshableView();
		
		upgradeFooter = inflater.inflate(LayoutIds.view_card_list_footer, null, false);
		Button buy = (Button) upgradeFooter.findViewById(ViewIds.upgrade_button);
		buy.setOnClickListener(new CardListUpgradeListener(this));
		
		// Only non-premium accounts get the upgrade footer, added as a non-selectable row.
		if(!AccountType.getInstance().premium){
			actualListView.addFooterView(upgradeFooter, null, false);
		}
		
		return view;
	}
	
    @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Fails at attach time if the activity is not Reloadable, since the upgrade button calls
      // upgradeListener.onRefresh.
      try {
    	  upgradeListener = (Reloadable) activity;      
        } catch (ClassCastException e) {
          throw new ClassCastException(activity.toString() + " must implement OnUpgradeClicked");
        }
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The child action bar is added only if actionBarListener was assigned before this
		// callback; the int stored under "middle" makes ActionBarFragment show the search icon
		// rather than text.
		if (actionBarListener != null) {
			// Add ActionBar Fragment
			FragmentTransaction ft = getChildFragmentManager().beginTransaction();
			int leftRes = DrawableIds.ic_list;
			int rightRes = DrawableIds.ic_action_settings;
			int middleRes = DrawableIds.ic_action_search;
			Bundle args = new Bundle();
			args.putInt("left", leftRes);
			args.putInt("middle", middleRes);
			args.putInt("right", rightRes);
			Fragment fragment = new ActionBarFragment();
			fragment.setArguments(args);
			((ActionBarFragment) fragment).listener = actionBarListener;
			ft.replace(ViewIds.fragment_actionbar, (Fragment) fragment);
			ft.commit();
		}

		Bundle args = getArguments();
		// Requires the arguments that newInstance supplies.
		categoryName = args.getString("categoryName");
		categoryId = args.getString("categoryId");
		Log.d(TAG, categoryName);
		boolean enableSort = args.getBoolean("canSort");
		cardType = (FeedType) args.getSerializable("type");
		if (enableSort) {
			sortAdapter = new SortAdapter(categoryId);
		}

		categoryNameView.setText(categoryName);
		// Stays null when sorting is disabled, so the adapter and load task see no chosen order.
		selectedSort = null;
		if (sortAdapter != null) {
			sortSpinner.setVisibility(View.VISIBLE);
			sortSpinner.setAdapter(sortAdapter);
			// Starts from the spinner's initial item so the first adapter uses the order the
			// spinner shows; CardListSortListener skips its first selection event so this order is
			// not loaded twice.
			selectedSort = (SortOrder) sortSpinner.getSelectedItem();
			sortSpinner.setOnItemSelectedListener(new CardListSortListener(this));
		} else {
			sortSpinner.setVisibility(View.GONE);
		}
		
		// Must come after cardType, categoryId and selectedSort are set, because the adapter and
		// load task read them.
		resetAdapter(cardType, selectedSort);

		listView.setOnScrollListener(new LoadMoreListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		
		// After recreation the child fragment manager restores the pager, but not its callback
		// fields, since those are plain object fields; they are reassigned from this fragment.
		if (savedInstanceState != null) {
			secondaryFragment = (CardPagerFragment)getChildFragmentManager().findFragmentById(ViewIds.secondaryFragment);
			if (secondaryFragment != null) {
				//Restore Listeners
				secondaryFragment.shareCallback = dismissListener;
				secondaryFragment.shareDismissCallback = closeListener;
				secondaryFragment.shareOwner = selectionListener;
			}
		}
	}
	
		/**
		 * Given to a restored pager as its share-dismiss callback; firing it removes the pager and
		 * rebuilds the list.
		 */
		com.belvilin.image.Callback closeListener = new CardListCloseListener(this);

		
		
		/**
		 * True until a successful load returns no cards, and set back to true after a failed load
		 * so a later load can retry.
		 */
		boolean hasMore = true;
		/**
		 * Cleared by the load task when a load finishes without an exception.
		 */
		boolean loading;
		/**
		 * Set when the last load threw, and cleared by the next successful load.
		 */
		boolean loadFailed;
		/**
		 * One Runnable reused for every load that resetAdapter submits.
		 */
		Runnable loadTask = new CardListLoadTask(this);
		// Set by newInstance; the next load then starts again at page 1
		boolean forceReload = false;

	
}
