/*
 * Callback that SlidingMenuView uses to report the section row the user picked.
 */
package com.belvilin.views;

public interface OnMenuClickListener {
    void onItemSelected(String categoryId, String label, String parentId);
}
