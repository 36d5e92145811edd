/*
 * Opens the share sheet for the first card of the home feed and checks where each row leads. The
 * outcome depends on whether a matching app is installed. With apps, an intent goes straight to
 * that package with text and sometimes an image. Without them, the row opens a web page or an
 * install prompt. The @Before method waits until the list has cards and the image executor is
 * idle, so the shared image files exist. It records the card's title and link, which the tests
 * then compare against every outgoing extra.
 */
package com.belvilin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.belvilin.Host;
import com.belvilin.ViewIds;
import com.belvilin.fragments.CardListFragment;
import com.belvilin.image.ExecutorHolder;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The share sheet of the first home card: each row leads to its app, web page, prompt, clipboard or chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

  @After
  public void finish() {
    Host.finish();
  }

  /**
   * Filled by openSheet before each test: title is the first card's title and link is its public
   * card URL.
   */
  String title, link;
  BelviLinActivity activity;
  ListView sheet;

  @Before
  public void openSheet() {
    activity = Host.start();
    CardListFragment list = (CardListFragment) activity.getFragmentManager().findFragmentById(ViewIds.fragment_main);
    ListView cards = list.listView;
    ThreadPoolExecutor loads = (ThreadPoolExecutor) ExecutorHolder.getExecutor();
    // More than 2 rows means at least one card sits between the list's extra rows. The executor
    // must be idle with an empty queue so that image files attached to shares have already been
    // written.
    Host.waitFor(() -> cards.getAdapter().getCount() > 2 && loads.getActiveCount() == 0 && loads.getQueue().isEmpty());
    // Row 1 reads "category | title", so index 1 of the split keeps only the title.
    title = Host.rows(cards).get(1).split(" \\| ")[1];
    // Cursor position 0 matches list row 1, because row 0 is not backed by the cursor.
    link = "http://www.greetings.example/c/" + list.adapter.getCursorAt(0).getString(list.adapter.getCursorAt(0).getColumnIndex("id"));
    cards.performItemClick(null, 1, 0);
    View window = activity.getWindow().getDecorView();
    Host.waitFor(() -> window.findViewById(ViewIds.shareContainer) != null);
    window.findViewById(ViewIds.shareContainer).performClick();
    Host.waitFor(() -> window.findViewById(ViewIds.share).findViewById(ViewIds.list) != null);
    sheet = (ListView) window.findViewById(ViewIds.share).findViewById(ViewIds.list);
  }

  /**
   * Clicks the named row and waits until it has either started an activity or shown a dialog. It
   * returns the started intent, or null when only a dialog appeared. getNextStartedActivity also
   * consumes the intent, so each call sees only its own row's result.
   */
  Intent click(String row) {
    sheet.performItemClick(null, Host.rows(sheet).indexOf(row), 0);
    Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * Decodes the image file whose path the intent carries in EXTRA_STREAM, so tests can measure
   * what would be shared.
   */
  static Bitmap image(Intent intent) {
    return BitmapFactory.decodeFile(((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
  }

  @Test
  public void rowsSendToInstalledApps() {
    // Host.install registers the given packages for each MIME type, so text rows and image rows
    // each find their apps.
    Host.install(activity, "text/plain", "com.facebook.katana", "com.twitter.android");
    Host.install(activity, "image/*", "com.instagram.android", "com.whatsapp");
    Intent facebook = click("Facebook");
    assertEquals("com.facebook.katana", facebook.getComponent().getPackageName());
    assertEquals(title + " " + link, facebook.getStringExtra(Intent.EXTRA_TEXT));
    Intent twitter = click("Twitter");
    assertEquals("com.twitter.android", twitter.getComponent().getPackageName());
    assertEquals(title + " " + link, twitter.getStringExtra(Intent.EXTRA_TEXT));
    Intent instagram = click("Instagram");
    assertEquals("com.instagram.android", instagram.getComponent().getPackageName());
    // The image rows differ in their text: the first gets only the title, the second only the
    // link. Text-only rows get "title link".
    assertEquals(title, instagram.getStringExtra(Intent.EXTRA_TEXT));
    Bitmap square = image(instagram);
    // The first image share is cropped to a square. The second keeps a width of 200.
    assertEquals(square.getWidth(), square.getHeight());
    Intent whatsApp = click("WhatsApp");
    assertEquals("com.whatsapp", whatsApp.getComponent().getPackageName());
    assertEquals(link, whatsApp.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals(200, image(whatsApp).getWidth());
  }

  @Test
  public void rowsWithoutAppsOpenWebOrInstallPrompt() {
    // With nothing installed, the first text row falls back to a web sharer URL with the link
    // encoded as its u parameter. The second puts "title link" in a status query parameter.
    assertEquals(Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link)), click("Facebook").getData());
    assertEquals(title + " " + link, click("Twitter").getData().getQueryParameter("status"));
    for (String row : new String[] {"Instagram", "WhatsApp"}) {
      // Reset so getLatestAlertDialog below is the prompt from this row, not the previous one.
      ShadowAlertDialog.reset();
      // Null means no activity started and only the install prompt was shown.
      assertEquals(null, click(row));
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      Host.waitFor(() -> true);
      Intent store = shadowOf(activity).getNextStartedActivity();
      // Confirming the prompt opens a store page whose id is "com." followed by the lowercased row
      // name.
      assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id=com." + row.toLowerCase()));
    }
  }

  @Test
  public void copyLinkAndMoreOptions() {
    // Copy link neither starts an activity nor shows a dialog, so it is clicked directly instead
    // of through click(), which would wait forever.
    sheet.performItemClick(null, Host.rows(sheet).indexOf("Copy link"), 0);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(title + " " + link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Link copied to clipboard", ShadowToast.getTextOfLatestToast());
    Intent chooser = click("More share options");
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(title + " " + link, send.getStringExtra(Intent.EXTRA_TEXT));
    // The chooser wraps a plain send intent that carries both the text and the width-200 image.
    assertEquals(200, image(send).getWidth());
  }
}
