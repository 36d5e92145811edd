/*
 * Shows the email form for one card: name, address and message fields above the card, with a
 * back/send action bar. Name and address are prefilled from stored preferences and written back by
 * saveFields. The card id from the arguments is used to look up the card image URL, which the send
 * flow in EmailActionListener later loads. The helper classes of that flow reach this fragment's
 * fields through their owner chains.
 */
package com.belvilin.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belvilin.DrawableIds;
import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.EmailInfo;
import com.belvilin.image.Callback;
import com.belvilin.image.ExecutorHolder;

import java.util.concurrent.Future;

public class EmailCardFragment extends Fragment {

    static final String TAG = EmailCardFragment.class.getSimpleName();
    /**
     * Created with the fragment, so posted tasks run on the looper of the thread that built it.
     */
    Handler handler = new Handler();
    EditText emailInput;
    EditText nameInput;
    EditText messageInput;
    String cardId;
    public Callback callback;
    String imageUrl;
    /**
     * Holds the latest background job: the image load that starts sending, or the sent report.
     */
    Future sendTask;
    /**
     * Set by ImageLoadListener from the email data returned for this card.
     */
    EmailInfo sentCard;

    ActionBarListener actionListener = new EmailActionListener(this);

    public static EmailCardFragment newInstance(String cardId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardId", cardId);

        EmailCardFragment fragment = new EmailCardFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(LayoutIds.fragment_email, viewGroup, false);

        nameInput = (EditText) rootView.findViewById(ViewIds.name);
        emailInput = (EditText) rootView.findViewById(ViewIds.email);
        messageInput = (EditText) rootView.findViewById(ViewIds.personal_message);

        // The arguments must carry cardId, as newInstance stores it; the image URL is read here,
        // before any send can start.
        cardId = getArguments().getString("cardId");
        CardDatabaseHelper db = CardDatabaseHelper.getInstance();
        imageUrl = db.getCardImage(cardId);

        return rootView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "requestCode: " + requestCode + " resultCode; " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the mail app started by the share target
        if (requestCode == 5000) {
            // 5000 is the request code ShareTargetListener passes when it starts the chosen mail
            // app.
            sendTask = ExecutorHolder.getExecutor().submit(new ReportEmailSentTask(this));

            handler.postDelayed(new EmailCloseTask(this), 1L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onActivityCreated(Bundle saveInstance) {
        super.onActivityCreated(saveInstance);
        getView().setOnTouchListener(new TouchIgnoreListener(this));

        CardDatabaseHelper db = CardDatabaseHelper.getInstance();
        emailInput.setText(db.getPreference("email"));
        nameInput.setText(db.getPreference("name"));

        // The bar gets actionListener, so its back and send buttons drive EmailActionListener; the
        // card preview is added in a second transaction below.
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        int i = ViewIds.actionBar;
        ActionBarFragment barFragment = ActionBarFragment.newInstance(DrawableIds.header_bar_btn_back_thin, "Email Card", DrawableIds.ic_action_send);
        barFragment.listener = actionListener;
        tx.replace(i, barFragment);
        tx.commit();

        tx = getChildFragmentManager().beginTransaction();
        i = ViewIds.card;
        tx.replace(i, CardFragment.newInstance(cardId));
        tx.commit();
    }

    /**
     * Hides the keyboard for all three fields, then stores name and address under the same
     * preference keys SettingsFragment edits; the message is not stored.
     */
    public final void saveFields() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);

        CardDatabaseHelper db = CardDatabaseHelper.getInstance();
        db.savePreference("email", emailInput.getText().toString());
        db.savePreference("name", nameInput.getText().toString());
    }
}
