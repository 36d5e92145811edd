/*
 * Lists share targets for one card. newInstance stores the card id, an optional send intent and
 * approved package names. Setup reads these back, looks up the card's short URL, and fills the
 * list with a ShareTargetAdapter built from the intent and packages. Taps go to
 * ShareItemClickListener, which opens the email form inside this fragment or passes the choice to
 * targetListener. Without an intent, the fragment shows its own Share bar, whose left button runs
 * backListener.
 */
package com.belvilin.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.image.BackPressHandler;
import com.belvilin.image.Callback;
import com.belvilin.views.ShareCallback;
import com.belvilin.views.ShareTargetAdapter;

public final class ShareFragment extends BaseFragment implements BackPressHandler {

    CardBarFragment shareBar;
    ListView listView;
    ShareTargetAdapter adapter;
    Intent shareIntent;
    String shortUrl;
    String cardId;
    public ShareCallback targetListener;
    public Callback backListener;

    /**
     * Stores the card id under "cardId", plus the intent and the approved package names. Setup
     * reads back these same keys.
     */
    public static ShareFragment newInstance(String cardId, Intent intent, String... approvedPackages) {
        Bundle bundle = new Bundle();
        bundle.putString("cardId", cardId);
        bundle.putParcelable("intent", intent);
        bundle.putStringArray("approved", approvedPackages);

        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(LayoutIds.fragment_share, viewGroup, false);

        listView = (ListView) rootView.findViewById(ViewIds.list);

        // Restore old fragments
        if (bundle != null) {
            // After recreation, an email form restored in the child container has lost its
            // callback, so a new ShareEmailBackListener is attached.
            Fragment fragment = (Fragment) getChildFragmentManager().findFragmentById(ViewIds.fragment);

            if (fragment instanceof EmailCardFragment) {
                EmailCardFragment cardFragment = (EmailCardFragment) fragment;
                cardFragment.callback = new ShareEmailBackListener(this, cardFragment);
            }
        }

        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);

        // Stays null when no intent was given; the approved list is read only when an intent is
        // present.
        String[] allowedPackages = null;
        if (getArguments() != null) {
            if (getArguments().containsKey("intent")) {
                shareIntent = (Intent) getArguments().getParcelable("intent");
                allowedPackages = getArguments().getStringArray("approved");
            }
            cardId = getArguments().getString("cardId");
            // The email form is given the card id, not the short URL.
            shortUrl = CardDatabaseHelper.getInstance().getCardShortUrl(cardId);
        }

        // Only the intent-less form gets its own bar; the email flow passes an intent and keeps
        // the email fragment's bar.
        if (shareIntent == null) {
            shareBar = CardBarFragment.newInstance("", "Share", 0, 0);
            shareBar.leftListener = backListener;

            getChildFragmentManager().beginTransaction().replace(ViewIds.subActionBar, shareBar).commit();
        }

        // Built each time the activity is created, with a null intent and null packages in the
        // intent-less case.
        adapter = new ShareTargetAdapter(getActivity(), shareIntent, allowedPackages);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShareItemClickListener(this));
    }

    @Override
    public final boolean handleBackPress() {
        // Leaves every back press to the activity.
        return false;
    }
}
