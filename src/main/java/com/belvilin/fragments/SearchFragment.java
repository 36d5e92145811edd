/*
 * Runs card searches: the query field and two filter buttons choose what to search, and
 * performSearch replaces the child list with a fresh CardListFragment for the query. Filter
 * clicks, the enter key and activity creation all call performSearch; the home view and back press
 * leave through backListener. The host sets the public callbacks, and they are passed on to each
 * list, including one restored after recreation.
 */
package com.belvilin.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.FeedType;
import com.belvilin.image.BackPressHandler;
import com.belvilin.views.ActionCallback;
import com.belvilin.views.ShareCallback;

public final class SearchFragment extends Fragment implements BackPressHandler {

    View homeView;
    public SearchBackListener backListener;
    public ActionCallback shareCallback;
    public ShareCallback sendCallback;
    TextView searchQuery;
    View regularButton;
    View regularSeparator;
    View userButton;
    View userSeparator;

    View.OnClickListener toggleClickListener = new FilterToggleListener(this);

    Handler handler = new Handler();

    /**
     * A visible regular separator selects SEARCH, otherwise SEARCH_USER. An empty query leaves the
     * current list in place and deletes nothing.
     */
    final void performSearch() {
        FeedType type;
        if (regularSeparator.getVisibility() == View.VISIBLE) {
            type = FeedType.SEARCH;
        } else {
            type = FeedType.SEARCH_USER;
        }

        if (!TextUtils.isEmpty(searchQuery.getText())) {
            //remove old search cards
            CardDatabaseHelper db = CardDatabaseHelper.getInstance();
            // Deletes only rows whose card_type is this type's name, so results stored for the
            // other filter stay.
            db.getWritableDatabase().delete("card", "card_type=?", new String[]{type.name()});

            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            int i = ViewIds.searchFragment;
            // The query text is passed as both list arguments after the type.
            CardListFragment cardView = CardListFragment.newInstance(type, searchQuery.getText().toString(), searchQuery.getText().toString(), false);
            cardView.sorter = shareCallback;
            cardView.dismissListener = sendCallback;
            tx.replace(i, cardView);
            tx.commit();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View rootView = layoutInflater.inflate(LayoutIds.fragment_search, viewGroup, false);

        homeView = rootView.findViewById(ViewIds.home2);
        searchQuery = (TextView) rootView.findViewById(ViewIds.searchQuery);

        regularButton = rootView.findViewById(ViewIds.regular);
        regularSeparator = rootView.findViewById(ViewIds.regular_user_separator);
        userSeparator = rootView.findViewById(ViewIds.user_separator);
        // Only the user separator is hidden here, so the initial filter follows the layout's
        // visibility for the regular one.
        userSeparator.setVisibility(View.INVISIBLE);
        userButton = rootView.findViewById(ViewIds.user);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        homeView.setOnClickListener(new HideKeyboardClickListener(this));
        regularButton.setOnClickListener(toggleClickListener);
        userButton.setOnClickListener(toggleClickListener);
        searchQuery.setOnKeyListener(new SearchKeyListener(this));

        // A list restored by the child fragment manager has no callbacks of its own, so they are
        // set again here.
        Fragment fragment = (Fragment) getChildFragmentManager().findFragmentById(ViewIds.searchFragment);

        if (fragment instanceof CardListFragment) {
            CardListFragment f = (CardListFragment) fragment;
            f.sorter = shareCallback;
            f.dismissListener = sendCallback;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    public final void onActivityCreated(Bundle saveInstance) {
        super.onActivityCreated(saveInstance);

        // Searches at once with whatever text the field holds; with empty text nothing is
        // replaced.
        performSearch();

        searchQuery.requestFocus();

        // The keyboard is shown 10 ms later through the handler, not right after requestFocus.
        handler.postDelayed(new ShowKeyboardTask(this), 10L);
    }

    @Override
    public final boolean handleBackPress() {
        // Always consumes the back press.
        backListener.onBack();
        return true;
    }
}
