/*
 * Compares the free and premium states of the main activity. start() waits until billing reports
 * ready and the feed has at least ten cards, so both the ad and the list footer are settled. For a
 * free account, the test checks that the ad is visible, that touching the upgrade footer row does
 * nothing, and that a failed purchase leaves the account free. For an owned product, it checks the
 * premium state: more than ten cards, no footer, and the ad gone. freeAgain resets the shared
 * premium flags after each test, because AccountType is a single instance reached through
 * getInstance.
 */
package com.belvilin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.belvilin.Host;
import com.belvilin.StringIds;
import com.belvilin.ViewIds;
import com.belvilin.account.AccountType;
import com.b.a.a.a.c;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Free accounts: ad, the upgrade footer row that only its button works; the unpaid purchase; premium once the product is owned. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAdsTest {

  /**
   * The product id passed to c in both tests and in freeAgain.
   */
  static final String PREMIUM = "com.belvilin.full.premium";

  static BelviLinActivity start() {
    BelviLinActivity activity = Host.start();
    Host.waitFor(() -> activity.billingReady && activity.cardListFragment.adapter != null
        && activity.cardListFragment.adapter.getCount() >= 10);
    return activity;
  }

  static ListView list(BelviLinActivity activity) {
    // Returns the ListView inside the refreshable list, which is the one that holds the rows and
    // the footer.
    return activity.cardListFragment.listView.getRefreshableView();
  }

  @After
  public void freeAgain() {
    c.markOwnedForTest(PREMIUM, false);
    // AccountType is shared across tests through getInstance, so a premium flag left set would
    // leak into the next test.
    AccountType.getInstance().setPremium(false);
    Host.finish();
  }

  @Test
  public void freeAccountGetsAdInertFooterRowAndNoPremiumFromPurchase() {
    BelviLinActivity activity = start();
    View ad = activity.findViewById(ViewIds.adView);
    // The check is on the ad's parent, so the container that holds the ad is what must become
    // visible.
    Host.waitFor(() -> ((View) ad.getParent()).getVisibility() == View.VISIBLE);

    ListView rows = list(activity);
    View footer = activity.cardListFragment.upgradeFooter;
    List<String> before = Host.rows(rows);
    // Each pass scrolls down one list height until the footer is attached to this list and has a
    // real height, so its coordinates are valid for the touch below.
    Host.waitFor(() -> {
      rows.scrollListBy(rows.getHeight());
      return footer.getParent() == rows && footer.getHeight() > 0;
    });
    long t = SystemClock.uptimeMillis();
    // A press and release 4 px inside the footer's top-left corner, 50 ms apart, reads as a tap on
    // the footer row itself rather than on its button.
    rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, footer.getLeft() + 4, footer.getTop() + 4, 0));
    rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, footer.getLeft() + 4, footer.getTop() + 4, 0));
    // Idling the main looper for one second lets any delayed click or long-press callback run
    // before the rows are compared.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(before, Host.rows(rows));
    // Touch, keys and selection all pass over a row the adapter does not enable.
    assertFalse(rows.getAdapter().isEnabled(rows.getCount() - 1));
    // No secondary fragment means the tap did not open the card pager.
    assertNull(activity.cardListFragment.getChildFragmentManager().findFragmentById(ViewIds.secondaryFragment));

    activity.cardListFragment.upgradeFooter.findViewById(ViewIds.upgrade_button).performClick();
    AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
    upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != upgrade);
    // Confirming the upgrade dialog starts a purchase that fails here. The dialog that replaces it
    // shows the iab_error message, and premium stays false.
    assertEquals(activity.getString(StringIds.iab_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertFalse(AccountType.getInstance().premium);
  }

  @Test
  public void ownedProductMakesThePremiumState() {
    c.markOwnedForTest(PREMIUM, true);
    BelviLinActivity activity = start();
    // Premium removes the ten-card cap, so the list must grow past 10.
    Host.waitFor(() -> activity.cardListFragment.adapter.getCount() > 10);
    assertTrue(AccountType.getInstance().premium);
    assertEquals(0, list(activity).getFooterViewsCount());
    assertEquals(View.GONE, activity.findViewById(ViewIds.adView).getVisibility());
  }
}
