/*
 * Robolectric tests that start the activity through Host, take its sliding menu and check the
 * section rows it lists. The tests drive the menu with a touch drag, search text and item clicks,
 * and then read which row shows the selection marker. The helpers build rows straight from each
 * list's adapter, so they see adapter state rather than what is laid out on screen. Host.finish
 * runs after every test, failed ones included.
 */
package com.belvilin.views;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.belvilin.Host;
import com.belvilin.ViewIds;
import com.belvilin.activities.BelviLinActivity;
import com.belvilin.app.FeedType;
import com.belvilin.fragments.CardListFragment;
import com.belvilin.image.ExecutorHolder;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sliding menu: the seed's sections, a pull that loads the stand-in's, label search, "All ..." rows, the highlight. */
@RunWith(RobolectricTestRunner.class)
public class SectionsMenuTest {

  @After
  public void finish() {
    Host.finish();
  }

  static final String SEED = "[Cards | Today's Featured, Favorites, Newest, Most Popular, Occasions | Birthday, Thank You,"
      + " Holidays | 11/15, All Occasions... | 11/15, User Cards | Funny, Sweet, All User Cards...]";

  static String rows(ListView list) {
    // Position 0 is dropped, so every expected string starts at the second row; for SEED that row
    // is "Cards | Today's Featured".
    return Host.rows(list).subList(1, list.getCount()).toString();
  }

  static int click(ListView list, String row) {
    int i = Host.rows(list).indexOf(row);
    list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
    return i;
  }

  static int marker(ListView list, int i) {
    // A fresh view is built for position i, so the visibility read here comes from what the
    // adapter decides for that position.
    return list.getAdapter().getView(i, null, list).findViewById(ViewIds.selected).getVisibility();
  }

  @Test
  public void seedSectionsThenPullLoadsTheStandIns() {
    CountDownLatch latch = new CountDownLatch(1);
    // Four tasks that block on the latch are queued first on the shared executor, so work the
    // activity submits there later waits behind them and the menu can first be read with its seed
    // rows.
    for (int i = 0; i < 4; i++) ExecutorHolder.getExecutor().submit(() -> { latch.await(); return null; });
    try {
      BelviLinActivity a = Host.start();
      SlidingMenuView menu = (SlidingMenuView) a.slidingHelper.viewBehind;
      assertEquals(SEED, rows(menu.sectionsList));
      // The start's refresh is dropped, so only the pull can load the stand-in's sections.
      menu.refreshFuture.cancel(true);
      long t = SystemClock.uptimeMillis();
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
        // Down at y 0, then move and up at y 2000, all at x 50 and at the same time, make one long
        // downward drag that the list takes as a pull.
        menu.sectionsList.onTouchEvent(MotionEvent.obtain(t, t, action, 50, action == MotionEvent.ACTION_DOWN ? 0 : 2000, 0));
      }
      latch.countDown();
      Host.waitFor(() -> rows(menu.sectionsList).contains("Graduation"));
      assertEquals(SEED.replace("11/15, All Occasions... | 11/15,", "11/15, Graduation, All Occasions...,"), rows(menu.sectionsList));
    } finally {
      // Counting down again frees the blocking tasks even when start or an assertion throws first;
      // on a latch already at zero it has no effect.
      latch.countDown();
    }
  }

  @Test
  public void searchAndAllRowsListSectionsAndPickHighlights() {
    BelviLinActivity a = Host.start();
    SlidingMenuView menu = (SlidingMenuView) a.slidingHelper.viewBehind;
    ListView list = menu.sectionsList;
    ListView results = menu.searchResults;
    // Here nothing holds the executor back, so the start's own refresh runs and the test waits for
    // it to bring in Graduation.
    Host.waitFor(() -> rows(list).contains("Graduation"));
    assertEquals(View.VISIBLE, marker(list, 1));
    menu.searchField.setText("an");
    assertEquals(View.VISIBLE, results.getVisibility());
    assertEquals("[Occasions | Anniversary, Thank You]", rows(results));
    menu.searchField.setText("");
    // An empty query hides the results as GONE, not INVISIBLE.
    assertEquals(View.GONE, results.getVisibility());

    click(list, "All Occasions...");
    assertEquals("All Occasions...", menu.titleView.getText().toString());
    assertEquals("[Occasions | Birthday, Thank You, Holidays, Anniversary, Get Well, Graduation]", rows(results));
    int inResults = click(results, "Occasions | Birthday");
    // Waiting until the main fragment's adapter reaches FeedType.CATEGORY keeps the marker checks
    // from running before the click has taken effect.
    Host.waitFor(() -> ((CardListFragment) a.getFragmentManager().findFragmentById(ViewIds.fragment_main)).adapter.category == FeedType.CATEGORY);
    assertEquals(View.VISIBLE, marker(results, inResults));
    assertEquals(View.VISIBLE, marker(list, Host.rows(list).indexOf("Occasions | Birthday")));
    // The highlight has moved to Birthday in both lists, and position 1 turns INVISIBLE rather
    // than GONE.
    assertEquals(View.INVISIBLE, marker(list, 1));
  }
}
