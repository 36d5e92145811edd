/*
 * Drives the card list and the card pager through the UI, plus one direct check of FeedLoader.
 * list() polls the main fragment until its row texts pass a predicate. It re-reads the fragment
 * each time because menu picks replace it. pickMenu clicks a sliding-menu row by its text, and
 * openPager clicks a list row and returns the pager's top bar once the pager has been laid out.
 * The tests cover paging and the free cap, sort changes, swiping between cards, favourite toggles,
 * and reuse of cached feed bodies.
 */
package com.belvilin.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.belvilin.Host;
import com.belvilin.ViewIds;
import com.belvilin.activities.BelviLinActivity;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.FeedLoader;
import com.belvilin.app.FeedType;
import com.belvilin.app.SortOrder;

import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.api.ApiStub;

/** The card list (pages, sort, free limit), the card pager opened from a row, favourites and the feed cache. */
@RunWith(RobolectricTestRunner.class)
public class CardListPagerTest {

  @After
  public void finish() {
    Host.finish();
  }

  /** Waits until the main list's rows pass the check. */
  static CardListFragment list(BelviLinActivity activity, Predicate<List<String>> shows) {
    Host.waitFor(() -> {
      // The fragment is looked up on every pass because a menu pick swaps in a new
      // CardListFragment, and an old reference would keep showing old rows.
      CardListFragment list = (CardListFragment) activity.getFragmentManager().findFragmentById(ViewIds.fragment_main);
      return list != null && list.adapter != null && shows.test(Host.rows(list.listView));
    });
    // Looked up again after the wait so callers get the fragment whose rows passed the check.
    return (CardListFragment) activity.getFragmentManager().findFragmentById(ViewIds.fragment_main);
  }

  static void pickMenu(BelviLinActivity activity, String row) {
    ListView menu = (ListView) activity.slidingHelper.slidingMenu.findViewById(ViewIds.list);
    menu.performItemClick(null, Host.rows(menu).indexOf(row), 0);
  }

  static CardBarFragment openPager(CardListFragment list, int row) {
    list.listView.performItemClick(null, row, 0);
    // A width above 0 means the pager has been laid out, so swipes and bar values are meaningful.
    Host.waitFor(() -> list.secondaryFragment != null && list.secondaryFragment.getView().getWidth() > 0);
    return (CardBarFragment) list.secondaryFragment.getChildFragmentManager().findFragmentById(ViewIds.actionbar);
  }

  @Test
  public void homeFeedAppendsSecondPageAndFreeAccountStopsAtTen() {
    BelviLinActivity activity = Host.start();
    List<String> rows = Host.rows(list(activity, r -> r.contains("Holidays | Cozy Holiday Wishes")).listView);
    // Pages 1 and 2 have been fetched, so the next page to request is 3.
    assertEquals(3, (int) CardDatabaseHelper.getInstance().getNextPage(FeedType.HOMEPAGE, null, SortOrder.POPULAR_TODAY));
    // The pull header, page 1's 8 cards, 2 of page 2's 4, and the upgrade footer.
    assertEquals(12, rows.size());
    // Rows 9 and 10 are the two cards taken from page 2, which brings the free account to ten
    // cards. The footer then follows at row 11.
    assertEquals("[Holidays | Cozy Holiday Wishes, Holidays | Happy Holidays Snowman]", rows.subList(9, 11).toString());
    assertEquals("Upgrade to see every card. | Upgrade", rows.get(11));
  }

  @Test
  public void sortChangeLoadsThatSort() {
    BelviLinActivity activity = Host.start();
    list(activity, r -> r.size() == 12);
    pickMenu(activity, "Occasions | Birthday");
    CardListFragment birthday = list(activity, r -> r.get(1).equals("Happy Birthday Balloons"));
    // The sort is chosen by the enum's ordinal, so the spinner's entries must follow SortOrder's
    // order.
    birthday.sortSpinner.setSelection(SortOrder.NEWEST.ordinal());
    Host.waitFor(() -> Host.rows(birthday.listView).get(1).equals("Party Time Birthday"));
  }

  @Test
  public void rowOpensPagerAtItsCardSwipeTurnsPageAndTitleOpensCategory() {
    BelviLinActivity activity = Host.start();
    CardListFragment list = list(activity, r -> r.size() == 12);
    // Row 3 is the third card, because row 0 is the pull header. The page counter therefore reads
    // 3 / 10, out of the ten cards a free account sees.
    CardBarFragment bar = openPager(list, 3);
    CardFragment page = (CardFragment) list.secondaryFragment.getChildFragmentManager().findFragmentById(ViewIds.pager);
    assertEquals("1010 1010 Thank You 3 / 10", page.cardId + " " + bar.cardId + " " + bar.titleView.getText() + " " + bar.pagingView.getText());

    View pager = list.secondaryFragment.getView().findViewById(ViewIds.pager);
    long t = SystemClock.uptimeMillis();
    // The swipe starts at 0.9 of the width and moves left by 0.25 per event: 0.9, 0.65, 0.4 and
    // then 0.15. That is a drag of 0.75 width, which turns to the next card.
    float x = pager.getWidth() * 0.9f;
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
      pager.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 100, 0));
      x -= pager.getWidth() * 0.25f;
    }
    // The bar updates at once, but the visible CardFragment may settle later, so the page's card
    // id is waited for separately.
    assertEquals("1028 Funny 4 / 10", bar.cardId + " " + bar.titleView.getText() + " " + bar.pagingView.getText());
    Host.waitFor(() -> ((CardFragment) list.secondaryFragment.getChildFragmentManager().findFragmentById(ViewIds.pager)).cardId.equals("1028"));

    // Tapping the title opens the card's category, Funny, as the main list.
    bar.titleView.performClick();
    assertEquals("Funny", list(activity, r -> r.contains("Cat in a Party Hat")).categoryNameView.getText().toString());
  }

  @Test
  public void favouriteTogglesAddAndRemoveAndFavouritesFeedListsThem() {
    BelviLinActivity activity = Host.start();
    CardListFragment list = list(activity, r -> r.size() == 12);
    // Row 1 holds card 1004. The top bar's toggle marks it, and the bottom bar's rightView then
    // unmarks and re-marks it, so both controls change the same stored flag.
    openPager(list, 1).favoriteContainer.performClick();
    CardDatabaseHelper db = CardDatabaseHelper.getInstance();
    assertTrue(db.isFavorite("1004"));
    View bottomFavorite = ((BottomBarFragment) list.secondaryFragment.getChildFragmentManager().findFragmentById(ViewIds.subactionbar)).rightView;
    bottomFavorite.performClick();
    assertFalse(db.isFavorite("1004"));
    bottomFavorite.performClick();

    pickMenu(activity, "Favorites");
    // The Favorites feed is expected to show this card in its first card row.
    list(activity, r -> r.get(1).equals("Party Time Birthday"));
  }

  @Test
  public void feedComesOverHttpsAndNotModifiedAnswerReusesCachedBody() {
    ApiStub.start();
    FeedLoader loader = new FeedLoader(FeedType.HOMEPAGE);
    assertTrue(loader.load().contains("Party Time Birthday"));
    // The cache is keyed by the request URL, which must be https.
    assertTrue(DatabaseUtils.stringForQuery(CardDatabaseHelper.getInstance().getReadableDatabase(), "select key from cache", null).startsWith("https://"));
    // Overwriting the stored body with "[]" lets the second load show whether it reused the cache:
    // the server answer is not modified, so the loader must return the cached value instead of a
    // fresh feed.
    CardDatabaseHelper.getInstance().getWritableDatabase().execSQL("update cache set value = ?", new Object[] {"[]"});
    assertEquals("[]", loader.load());
  }
}
