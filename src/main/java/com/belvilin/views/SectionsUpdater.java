/*
 * Posted by SectionsLoader to the menu's handler. It swaps a fresh getPreparedSections cursor into
 * the menu's SectionsAdapter.
 */
package com.belvilin.views;

import com.belvilin.app.CardDatabaseHelper;

final class SectionsUpdater implements Runnable {
    final SectionsLoader owner;

    SectionsUpdater(SectionsLoader sectionsLoader) {
        owner = sectionsLoader;
    }

    @Override
    public final void run() {
        owner.owner.sectionsAdapter.swapCursor(CardDatabaseHelper.getInstance().getPreparedSections());
    }
}
