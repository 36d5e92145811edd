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
import com.belvilin.image.Cacheable;
import com.belvilin.image.Callback;
import com.belvilin.views.ShareCallback;
import com.belvilin.views.ShareTargetAdapter;

/**
 * Share sheet. When an intent is passed, it lists only approved packages. Without one, it adds its
 * own Share bar.
 */
public final class ShareFragment extends BaseFragment implements Cacheable {

    CardBarFragment emailFragmentHolder;
    ListView listView;
    ShareTargetAdapter adapter;
    Intent shareIntent;
    String cardId;
    String cardToken;
    public ShareCallback targetListener;
    public Callback backListener;

    /**
     * Stores the card token under "cardId", plus the intent and the approved package names. Setup
     * reads back these same keys.
     */
    public static ShareFragment newInstance(String cardToken, Intent intent, String... approvedPackages) {
        Bundle bundle = new Bundle();
        bundle.putString("cardId", cardToken);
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
            // When state is restored, an email form already in the slot gets its back callback
            // wired to this fragment again, since callbacks are plain fields and not in the
            // bundle.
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

        // Stays null when no intent was passed, and the adapter then receives null.
        String[] allowedPackages = null;
        if (getArguments() != null) {
            if (getArguments().containsKey("intent")) {
                shareIntent = (Intent) getArguments().getParcelable("intent");
                allowedPackages = getArguments().getStringArray("approved");
            }
            cardToken = getArguments().getString("cardId");
            // cardId holds the short URL looked up from the token, not the token itself. The email
            // form is given the token.
            cardId = CardDatabaseHelper.getInstance().getCardShortUrl(cardToken);
        }

        // Only the standalone sheet adds the Share bar.
        if (shareIntent == null) {
            emailFragmentHolder = CardBarFragment.newInstance("", "Share", 0, 0);
            emailFragmentHolder.leftListener = backListener;

            getChildFragmentManager().beginTransaction().replace(ViewIds.subActionBar, emailFragmentHolder).commit();
        }

        adapter = new ShareTargetAdapter(getActivity(), shareIntent, allowedPackages);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShareItemClickListener(this));
    }

    @Override
    public final boolean isCacheable() {
        // Never cacheable.
        return false;
    }
}
