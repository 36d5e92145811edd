/*
 * Edits the stored name and address that the email form also uses. The fields are filled from
 * preferences when the view is built, and a Settings bar is added once the activity exists.
 * handleBackPress saves both values, restores the sliding menu's touch mode and removes the
 * fragment from the host activity.
 */
package com.belvilin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.activities.BelviLinActivity;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.image.BackPressHandler;
import com.slidingmenu.lib.SlidingMenu;

public final class SettingsFragment extends Fragment implements BackPressHandler {

    View homeView;
    BasicBarFragment subFragment;
    EditText nameInput;
    EditText emailInput;
    private Button termsButton;
    public SettingsCallback callback;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(LayoutIds.fragment_settings, viewGroup, false);

        homeView = rootView.findViewById(ViewIds.home2);

        nameInput = (EditText) rootView.findViewById(ViewIds.edit_name);
        emailInput = (EditText) rootView.findViewById(ViewIds.edit_email);
        termsButton = (Button) rootView.findViewById(ViewIds.button_terms);

        CardDatabaseHelper db = CardDatabaseHelper.getInstance();
        nameInput.setText(db.getPreference("name"));
        emailInput.setText(db.getPreference("email"));

        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle saveInstance) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Settings");

        subFragment = new BasicBarFragment();
        subFragment.setArguments(bundle);
        // The bar's back button leads into handleBackPress, which saves and closes.
        subFragment.backListener = new SettingsCloseListener(this, this);

        getChildFragmentManager().beginTransaction().replace(ViewIds.settingsSubActionBar, subFragment).commit();

        super.onActivityCreated(saveInstance);
    }

    @Override
    public final boolean handleBackPress() {
        // Both fields lose the keyboard before saving; values are stored as typed, empty ones
        // included.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);

        CardDatabaseHelper db = CardDatabaseHelper.getInstance();
        db.savePreference("email", emailInput.getText().toString());
        db.savePreference("name", nameInput.getText().toString());

        // The host activity must be a BelviLinActivity; any other host throws
        // ClassCastException.
        BelviLinActivity activity = (BelviLinActivity) getActivity();
        // Restores full-screen touch for the sliding menu, then removes this fragment through the
        // activity's manager and clears the activity's secondary slot.
        activity.slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        activity.getFragmentManager().beginTransaction().remove(this).commit();
        activity.secondaryFragment = null;

        // Always consumes the back press.
        return true;
    }
}
