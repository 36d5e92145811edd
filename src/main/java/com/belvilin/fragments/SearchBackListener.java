package com.belvilin.fragments;

/**
 * Called when search is dismissed through home or through isCacheable.
 */
public interface SearchBackListener {

    void onBack();
}
