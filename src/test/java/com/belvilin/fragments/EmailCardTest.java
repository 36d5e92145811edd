/*
 * Tests the e-mail form opened from a card's share sheet, and the settings panel. openForm walks
 * through the list's first card, its share sheet and the Email row, waiting at each step for the
 * next nested fragment. send fills in the name and address and presses the form bar's right
 * button. After a valid send, the server returns e-mail data, a mail-app chooser appears inside
 * the form, and the chosen app is started for a result. Only a RESULT_OK from that activity makes
 * the form report the mail as sent to ApiStub and remove itself.
 */
package com.belvilin.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belvilin.Host;
import com.belvilin.ViewIds;
import com.belvilin.activities.BelviLinActivity;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.ShareTarget;
import com.belvilin.views.FloatLabelLayout;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiStub;

/** E-mail a card from the share sheet: checks, data request, mail chooser, sent report; and the settings panel. */
@RunWith(RobolectricTestRunner.class)
public class EmailCardTest {

  @After
  public void finish() {
    Host.finish();
  }

  /** Opens the list's first card, its share sheet and the sheet's Email row. */
  static EmailCardFragment openForm(CardListFragment list) {
    Host.waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() > 2);
    list.listView.performItemClick(null, 1, 0);
    Host.waitFor(() -> list.secondaryFragment != null && list.secondaryFragment.getView() != null);
    list.secondaryFragment.getView().findViewById(ViewIds.shareContainer).performClick();
    Host.waitFor(() -> list.secondaryFragment.getChildFragmentManager().findFragmentById(ViewIds.share) != null);
    ShareFragment sheet = (ShareFragment) list.secondaryFragment.getChildFragmentManager().findFragmentById(ViewIds.share);
    Host.waitFor(() -> sheet.listView != null && sheet.listView.getAdapter() != null);
    // The Email row is picked by the ShareTarget ordinal, so the sheet's rows must follow that
    // enum's order.
    sheet.listView.performItemClick(null, ShareTarget.EMAIL.ordinal(), 0);
    Host.waitFor(() -> sheet.getChildFragmentManager().findFragmentById(ViewIds.fragment) != null);
    EmailCardFragment form = (EmailCardFragment) sheet.getChildFragmentManager().findFragmentById(ViewIds.fragment);
    // The form's own action bar is a child fragment that may attach later, and send() needs its
    // rightView.
    Host.waitFor(() -> form.getChildFragmentManager().findFragmentById(ViewIds.actionBar) != null);
    return form;
  }

  static void send(EmailCardFragment form, String name, String email) {
    form.nameInput.setText(name);
    form.emailInput.setText(email);
    ((ActionBarFragment) form.getChildFragmentManager().findFragmentById(ViewIds.actionBar)).rightView.performClick();
  }

  static CardListFragment main(BelviLinActivity activity) {
    return (CardListFragment) activity.getFragmentManager().findFragmentById(ViewIds.fragment_main);
  }

  /** The mail chooser that a send shows once the e-mail data has come back. */
  static ListView mailApps(EmailCardFragment form) {
    // The chooser replaces the form's child fragment only after the e-mail data request has
    // returned.
    Host.waitFor(() -> form.getChildFragmentManager().findFragmentById(ViewIds.fragment) instanceof ShareFragment);
    ShareFragment chooser = (ShareFragment) form.getChildFragmentManager().findFragmentById(ViewIds.fragment);
    Host.waitFor(() -> chooser.listView != null && chooser.listView.getAdapter() != null);
    return chooser.listView;
  }

  @Test
  public void badAddressEmptyNameOrFailedDataRequestStopsTheSend() {
    EmailCardFragment form = openForm(main(Host.start()));
    send(form, "Ann", "ann@");
    // "ann@" fails the address check and shows a dialog before any request is made.
    assertEquals("Invalid email address", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // A name of only a space counts as empty.
    send(form, " ", "ann@example.com");
    assertEquals("Name required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // No sendTask means neither failed check started a request.
    assertNull(form.sendTask);
    assertEquals(View.VISIBLE, ((FloatLabelLayout) form.nameInput.getParent()).getLabel().getVisibility());
    // The address is saved as a preference even though the send stopped at the name check.
    assertEquals("ann@example.com", CardDatabaseHelper.getInstance().getPreference("email"));

    // An unknown card id lets the checks pass but makes the data request fail. The failure shows a
    // toast instead of the chooser.
    form.cardId = "no-such-card";
    send(form, "Ann", "ann@example.com");
    Host.waitFor(() -> "Unable to email the card".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(form.getChildFragmentManager().findFragmentById(ViewIds.fragment) instanceof ShareFragment);
  }

  @Test
  public void sendPostsDataOffersMailChooserAndReportsSent() {
    BelviLinActivity activity = Host.start();
    Host.install(activity, "image/*", "com.google.android.gm", "com.example.notes");
    EmailCardFragment form = openForm(main(activity));
    form.messageInput.setText("Hi!");
    send(form, "Ann", "ann@example.com");
    ListView apps = mailApps(form);
    Map<String, String> data = ApiStub.emailData().get(0);
    assertEquals(form.cardId, data.get("card_id"));
    // The request carries the card id, address, message and is_android set to 1, as recorded by
    // ApiStub.
    assertEquals("ann@example.com|Hi!|1", data.get("email") + "|" + data.get("message") + "|" + data.get("is_android"));
    assertEquals(1, apps.getAdapter().getCount());
    apps.performItemClick(null, 0, 0);

    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    // The mail app is started for a result with request code 5000. The sent report depends on that
    // result coming back.
    assertEquals(5000, started.requestCode);
    assertEquals("com.google.android.gm", started.intent.getComponent().getPackageName());
    assertTrue(started.intent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("ann@example.com sent you a card: "));
    // The mail body is a pickup link built from the hash and key that the data request returned.
    assertEquals("http://www.greetings.example/pickup/" + data.get("hash") + "?token=" + data.get("key"),
        started.intent.getStringExtra(Intent.EXTRA_TEXT));
    // Delivering RESULT_OK for the mail activity is what makes the form post the sent status and
    // close.
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
    Host.waitFor(() -> !ApiStub.emailSent().isEmpty());
    assertEquals("ok", ApiStub.emailSent().get(0).get("status"));
    Host.waitFor(() -> !form.isAdded());
  }

  @Test
  public void settingsOpenLinksAndSaveOnBack() {
    BelviLinActivity activity = Host.start();
    CardListFragment list = (CardListFragment) activity.getFragmentManager().findFragmentById(ViewIds.fragment_main);
    Host.waitFor(() -> list.getChildFragmentManager().findFragmentById(ViewIds.fragment_actionbar) != null);
    ((ActionBarFragment) list.getChildFragmentManager().findFragmentById(ViewIds.fragment_actionbar)).rightView.performClick();
    Host.waitFor(() -> activity.getFragmentManager().findFragmentById(ViewIds.fragment_secondary) instanceof SettingsFragment);
    SettingsFragment settings = (SettingsFragment) activity.getFragmentManager().findFragmentById(ViewIds.fragment_secondary);
    settings.getView().findViewById(ViewIds.button_terms).performClick();
    assertEquals("http://www.greetings.example/terms", shadowOf(activity).getNextStartedActivity().getDataString());
    settings.getView().findViewById(ViewIds.button_rate).performClick();
    assertEquals("market://details?id=com.belvilin", shadowOf(activity).getNextStartedActivity().getDataString());
    settings.nameInput.setText("Bo");
    settings.emailInput.setText("bo@example.com");
    // Back closes settings and saves the typed name and address. The e-mail form opened next comes
    // up pre-filled with them.
    activity.onBackPressed();
    Host.waitFor(() -> activity.getFragmentManager().findFragmentById(ViewIds.fragment_secondary) == null);
    EmailCardFragment form = openForm(main(activity));
    assertEquals("Bo|bo@example.com", form.nameInput.getText() + "|" + form.emailInput.getText());
  }
}
