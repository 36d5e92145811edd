/*
 * Marker type for the settings fragment's callback; declares no methods.
 */
package com.belvilin.fragments;

public interface SettingsCallback {
}
