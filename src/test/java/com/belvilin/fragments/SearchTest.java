/*
 * Tests search, which starts from the main list's action bar. search() opens SearchFragment in the
 * secondary slot, types a query and presses Enter. titles() polls the nested results list until a
 * card row contains a given word, then returns only the card rows. One test checks the results and
 * the toggle to user cards. The other reuses EmailCardTest's helpers to mail a card straight from
 * the results list and checks that the send is reported.
 */
package com.belvilin.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.belvilin.Host;
import com.belvilin.ViewIds;
import com.belvilin.activities.BelviLinActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.api.ApiStub;

/** Search from the main list's bar: the query, the regular/user toggle, the results list and a card mailed from it. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

  @After
  public void finish() {
    Host.finish();
  }

  /** Opens search from the main list's bar and searches for the query. */
  static SearchFragment search(BelviLinActivity activity, String query) {
    CardListFragment main = (CardListFragment) activity.getFragmentManager().findFragmentById(ViewIds.fragment_main);
    Host.waitFor(() -> main.getChildFragmentManager().findFragmentById(ViewIds.fragment_actionbar) != null);
    ((ActionBarFragment) main.getChildFragmentManager().findFragmentById(ViewIds.fragment_actionbar)).searchView.performClick();
    Host.waitFor(() -> activity.getFragmentManager().findFragmentById(ViewIds.fragment_secondary) instanceof SearchFragment);
    SearchFragment search = (SearchFragment) activity.getFragmentManager().findFragmentById(ViewIds.fragment_secondary);
    search.searchQuery.setText(query);
    // Only a key-down Enter is sent, and that is enough to run the search.
    search.searchQuery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    return search;
  }

  @Test
  public void searchListsMatchingCardsAndToggleSwitchesToUserCards() {
    SearchFragment search = search(Host.start(), "happy birthday");
    assertEquals("[Birthday | Happy Birthday Balloons]", titles(search, "Balloons"));

    // The new text is only typed. Pressing userButton is what runs the search again against user
    // cards.
    search.searchQuery.setText("birthday");
    search.userButton.performClick();
    assertEquals("[Odd | Birthday in Space, Funny | Office Birthday Chaos]", titles(search, "Space"));
  }

  @Test
  public void cardMailedFromSearchResultsIsReportedSent() {
    BelviLinActivity activity = Host.start();
    Host.install(activity, "image/*", "com.google.android.gm");
    SearchFragment search = search(activity, "birthday");
    titles(search, "Balloons");
    // openForm is given the results list, so the form hangs off the search results instead of the
    // main feed.
    EmailCardFragment form = EmailCardTest.openForm((CardListFragment) search.getChildFragmentManager().findFragmentById(ViewIds.searchFragment));
    EmailCardTest.send(form, "Ann", "ann@example.com");
    EmailCardTest.mailApps(form).performItemClick(null, 0, 0);
    // Only one activity was started for a result, the mail app, and returning RESULT_OK for it
    // triggers the sent report.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    Host.waitFor(() -> !ApiStub.emailSent().isEmpty());
    assertEquals("ok", ApiStub.emailSent().get(0).get("status"));
  }

  /** The card rows of the results list, once one of them holds the given word. */
  private static String titles(SearchFragment search, String word) {
    List<String> rows = new ArrayList<String>();
    // Rows are rebuilt on every pass because the results fragment may be absent or replaced while
    // the search runs.
    Host.waitFor(() -> {
      CardListFragment results = (CardListFragment) search.getChildFragmentManager().findFragmentById(ViewIds.searchFragment);
      rows.clear();
      if (results != null) rows.addAll(Host.rows(results.listView));
      // Only "category | title" rows are cards. The header and the upgrade footer are dropped, so
      // the returned list holds titles only.
      rows.removeIf(row -> !row.contains(" | ") || row.startsWith("Upgrade"));
      return rows.toString().contains(word);
    });
    return rows.toString();
  }
}
