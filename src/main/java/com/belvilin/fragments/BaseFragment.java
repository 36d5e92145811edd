/*
 * Base for fragments that get a Constants object through setActivityInfo and pass activity results
 * straight to the framework.
 */
package com.belvilin.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.belvilin.app.Constants;

public class BaseFragment extends Fragment {

    protected Constants activityInfo;

    /**
     * Final, so subclasses cannot add their own result handling.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void setActivityInfo(Constants constants) {
        this.activityInfo = constants;
    }
}
