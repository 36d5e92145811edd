/*
 * Drives the main screen of a started activity. Each menu pick must load the matching feed and
 * close the menu. Back must close the menu, then the tertiary slot, then the secondary slot,
 * before the activity finishes. A restored activity must reopen the menu and point
 * cardListFragment at the restored main fragment.
 */
package com.belvilin.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilin.Host;
import com.belvilin.ViewIds;
import com.belvilin.app.FeedType;
import com.belvilin.app.ShareTarget;
import com.belvilin.fragments.CardListFragment;
import com.belvilin.fragments.EmailCardFragment;
import com.belvilin.fragments.SearchFragment;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: the menu button and rows switch the main list; the slots close with back; restore. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  @After
  public void finish() {
    Host.finish();
  }

  /**
   * Looks up the list fragment in the main slot fresh on each call, so it follows fragment
   * changes.
   */
  static CardListFragment main(BelviLinActivity a) {
    return (CardListFragment) a.getFragmentManager().findFragmentById(ViewIds.fragment_main);
  }

  static void click(BelviLinActivity a, int id) {
    main(a).getView().findViewById(id).performClick();
  }

  /**
   * Advances the main looper clock so delayed posts due within the window run.
   */
  static void later(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void leftButtonAndMenuRowsSwitchTheMainList() {
    BelviLinActivity a = Host.start();
    ListView menu = (ListView) a.slidingMenuView.findViewById(ViewIds.list);
    // Each pick holds the menu label, the expected feed type, and text the main list must contain,
    // where "" means no check.
    Object[][] picks = {{"Newest", FeedType.NEWEST, ""}, {"Most Popular", FeedType.POPULAR, ""},
        {"Favorites", FeedType.CATEGORY, ""}, {"Birthday", FeedType.CATEGORY, "Birthday Cake Wishes"},
        {"Funny", FeedType.USERCARDS, "Funny | Dancing Llama"}, {"Today's Featured", FeedType.HOMEPAGE, ""}};
    for (Object[] pick : picks) {
      click(a, ViewIds.left);
      assertTrue(a.slidingHelper.slidingMenu.isMenuShowing());
      List<String> rows = Host.rows(menu);
      int i = 0;
      while (!rows.get(i).endsWith((String) pick[0])) i++;
      menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, 0);
      // Waits until the adapter's feed type, the title and, when given, the listed text match the
      // pick.
      Host.waitFor(() -> main(a).adapter != null && main(a).adapter.category == pick[1]
          && ((TextView) main(a).getView().findViewById(ViewIds.category_name)).getText().equals(pick[0])
          && (pick[2].equals("") || Host.rows(main(a).listView).toString().contains((String) pick[2])));
      // 250 ms passes the 200 ms delay that SectionSelectListener uses before toggling the menu.
      later(250);
      assertFalse(a.slidingHelper.slidingMenu.isMenuShowing());
    }
    click(a, ViewIds.left);
    // Back while the menu is open closes it instead of finishing the activity.
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertFalse(a.slidingHelper.slidingMenu.isMenuShowing());
    assertFalse(a.isFinishing());
  }

  @Test
  public void backClosesTertiaryThenSecondarySlot() {
    BelviLinActivity a = Host.start();
    Host.waitFor(() -> main(a).adapter.getCount() > 2);
    click(a, ViewIds.search);
    Host.waitFor(() -> a.getFragmentManager().findFragmentById(ViewIds.fragment_secondary) instanceof SearchFragment);
    // Calls the share callback directly with the e-mail target and card id "1001" to open the
    // e-mail form.
    a.shareCallback.onShareAppSelected(ShareTarget.EMAIL, "1001");
    Host.waitFor(() -> a.getFragmentManager().findFragmentById(ViewIds.fragment_tertiary) instanceof EmailCardFragment);
    a.onBackPressed();
    // Lets delayed steps of closing the tertiary slot run before both slots are checked.
    later(400);
    assertNull(a.getFragmentManager().findFragmentById(ViewIds.fragment_tertiary));
    assertTrue(a.getFragmentManager().findFragmentById(ViewIds.fragment_secondary) instanceof SearchFragment);
    a.onBackPressed();
    // The fragment commit runs later, so this waits instead of asserting at once.
    Host.waitFor(() -> a.getFragmentManager().findFragmentById(ViewIds.fragment_secondary) == null);
    assertFalse(a.isFinishing());
    // With both slots empty, the third back finishes the activity.
    a.onBackPressed();
    assertTrue(a.isFinishing());
  }

  @Test
  public void restoreReopensTheMenuAndRewiresTheSlots() {
    BelviLinActivity a = Host.start();
    click(a, ViewIds.left);
    click(a, ViewIds.search);
    Host.waitFor(() -> a.getFragmentManager().findFragmentById(ViewIds.fragment_secondary) instanceof SearchFragment);
    Bundle state = new Bundle();
    // Saves state with the menu open and search in the secondary slot, then builds a new activity
    // from it.
    a.onSaveInstanceState(state);
    BelviLinActivity r = Robolectric.buildActivity(BelviLinActivity.class).setup(state).get();
    // Lets delayed steps posted during restore run before the menu is checked.
    later(150);
    assertTrue(r.slidingHelper.slidingMenu.isMenuShowing());
    // The restored activity must point cardListFragment at the fragment the manager restored into
    // the main slot.
    assertSame(main(r), r.cardListFragment);
    click(r, ViewIds.left);
    assertFalse(r.slidingHelper.slidingMenu.isMenuShowing());
  }
}
