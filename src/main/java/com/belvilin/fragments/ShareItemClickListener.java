package com.belvilin.fragments;

import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import com.belvilin.app.ShareTarget;
import com.belvilin.views.ShareTargetAdapter;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final ShareFragment owner;

    ShareItemClickListener(ShareFragment shareFragment) {
        this.owner = shareFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {

        Object item = owner.adapter.getItem(i);
        int type = owner.adapter.getItemViewType(i);

        // The email row opens the form with the card id, not the short URL. App rows go to the
        // target callback as ResolveInfo, other rows as ShareTarget, and both pass a null card id.
        if (item == ShareTarget.EMAIL) {
            ShareFragment fragment = owner;
            String shortUrl = owner.shortUrl;

            EmailCardFragment emailCardFragment = EmailCardFragment.newInstance(fragment.cardId);
            emailCardFragment.callback = new EmailBackListener(fragment, emailCardFragment);
            fragment.getChildFragmentManager().beginTransaction().replace(com.belvilin.ViewIds.fragment, emailCardFragment).commit();
        } else if (type == ShareTargetAdapter.TYPE_APP) {
            owner.targetListener.onShareTargetSelected((ResolveInfo) item, null);
        } else {
            owner.targetListener.onShareAppSelected((ShareTarget) item, null);
        }
    }
}
