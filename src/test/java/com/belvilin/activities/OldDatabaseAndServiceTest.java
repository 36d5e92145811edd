/*
 * Checks two start-up jobs of BelviLinActivity apart from the home feed. The first test writes a
 * legacy belvilin.db with one favourites row before the activity starts. It then expects that file
 * to be gone and the row to appear in the Favorites feed. The second test checks that the
 * activity's service field has been set. Each test starts its own activity through Host, and
 * finish() tears it down after every test.
 */
package com.belvilin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.belvilin.Host;
import com.belvilin.ViewIds;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.fragments.CardBarFragment;
import com.belvilin.fragments.CardListFragment;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's own parts beyond the home feed: the old belvilin.db favourites and the bound service. */
@RunWith(RobolectricTestRunner.class)
public class OldDatabaseAndServiceTest {

  @After
  public void finish() {
    Host.finish();
  }

  @Test
  public void oldFavoritesAreImportedOnceIntoTheFavoritesFeed() {
    // The legacy file has to exist before Host.start(), because the import runs during start-up
    // and afterwards the file is expected to be deleted.
    File old = RuntimeEnvironment.getApplication().getDatabasePath("belvilin.db");
    // The databases directory may not exist yet in a fresh test sandbox, and openOrCreateDatabase
    // does not create missing parents.
    old.getParentFile().mkdirs();
    SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(old, null);
    db.execSQL("create table favourites(eCardId, categoryId, imageUrl, shortUrl, tagLine, thumbUrl, categoryName, type)");
    db.execSQL("insert into favourites values(?, ?, ?, ?, ?, ?, ?, ?)",
        new Object[] {"9001", "101", "i", "s", "Old Friend Wishes", "t", "Birthday", "card"});
    db.close();

    BelviLinActivity activity = Host.start();
    assertFalse(old.exists());
    ListView menu = (ListView) activity.slidingHelper.slidingMenu.findViewById(ViewIds.list);
    int row = Host.rows(menu).indexOf("Favorites");
    Object home = activity.getFragmentManager().findFragmentById(ViewIds.fragment_main);
    // Unlike the other menu clicks in these tests, this one passes a real row view built by the
    // adapter.
    menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
    // The Favorites pick replaces the main fragment, so the wait compares against the home
    // fragment captured before the click rather than checking for null.
    Host.waitFor(() -> activity.getFragmentManager().findFragmentById(ViewIds.fragment_main) != home);
    CardListFragment favorites = (CardListFragment) activity.getFragmentManager().findFragmentById(ViewIds.fragment_main);
    List<String> rows = Host.rows(favorites.listView);
    // Row 0 is not a card, so row 1 holds the first favourite, here the imported tagLine.
    assertEquals("Old Friend Wishes", rows.get(1));

    // The old card has no card row: unmarking it and marking it again must not crash.
    favorites.listView.performItemClick(null, 1, 0);
    Host.waitFor(() -> favorites.getChildFragmentManager().findFragmentById(ViewIds.secondaryFragment) != null);
    android.app.Fragment pager = favorites.getChildFragmentManager().findFragmentById(ViewIds.secondaryFragment);
    Host.waitFor(() -> pager.getChildFragmentManager().findFragmentById(ViewIds.actionbar) != null);
    CardBarFragment bar = (CardBarFragment) pager.getChildFragmentManager().findFragmentById(ViewIds.actionbar);
    bar.favoriteContainer.performClick();
    // After one toggle, card 9001 is no longer a favourite, which shows the imported row is linked
    // to that id. The second click marks it again and only needs to complete without an exception.
    assertFalse(CardDatabaseHelper.getInstance().isFavorite("9001"));
    bar.favoriteContainer.performClick();
  }

  @Test
  public void activityGetsItsService() {
    BelviLinActivity activity = Host.start();
    // The condition is already true, so this wait adds nothing beyond the work Host.waitFor itself
    // does before checking. The service field is expected to be set after it.
    Host.waitFor(() -> true);
    assertNotNull(activity.service);
  }
}
