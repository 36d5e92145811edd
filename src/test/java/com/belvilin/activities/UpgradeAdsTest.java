package com.belvilin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilin.Host;
import com.belvilin.StringIds;
import com.belvilin.ViewIds;
import com.belvilin.account.AccountType;
import com.b.a.a.a.c;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Free accounts: card limit, upgrade footer, ad; the unpaid purchase; premium once the product is owned. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAdsTest {

  static final String PREMIUM = "com.belvilin.full.premium";

  static BelviLinActivity start() {
    BelviLinActivity activity = Host.start();
    Host.waitFor(() -> activity.billingReady && activity.cardListFragment.adapter != null
        && activity.cardListFragment.adapter.getCount() >= 10);
    return activity;
  }

  static ListView list(BelviLinActivity activity) {
    return activity.cardListFragment.listView.getRefreshableView();
  }

  @After
  public void freeAgain() {
    c.markOwnedForTest(PREMIUM, false);
    AccountType.getInstance().setPremium(false);
    Host.finish();
  }

  @Test
  public void freeAccountGetsLimitFooterAdAndNoPremiumFromPurchase() {
    BelviLinActivity activity = start();
    View ad = activity.findViewById(ViewIds.adView);
    Host.waitFor(() -> ((View) ad.getParent()).getVisibility() == View.VISIBLE);
    assertEquals("Ad", ((TextView) ad).getText().toString());
    assertEquals(10, activity.cardListFragment.adapter.getCursor().getCount());
    assertEquals(1, list(activity).getFooterViewsCount());

    activity.cardListFragment.upgradeFooter.findViewById(ViewIds.upgrade_button).performClick();
    AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
    upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != upgrade);
    assertEquals(activity.getString(StringIds.iab_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertFalse(AccountType.getInstance().premium);
    assertEquals(1, list(activity).getFooterViewsCount());
  }

  @Test
  public void ownedProductMakesThePremiumState() {
    c.markOwnedForTest(PREMIUM, true);
    BelviLinActivity activity = start();
    Host.waitFor(() -> activity.cardListFragment.adapter.getCount() > 10);
    assertTrue(AccountType.getInstance().premium);
    assertEquals(0, list(activity).getFooterViewsCount());
    assertEquals(View.GONE, activity.findViewById(ViewIds.adView).getVisibility());
  }
}
