package com.belvilin.fragments;

/**
 * Called when search is dismissed through home or through handleBackPress.
 */
public interface SearchBackListener {

    void onBack();
}
