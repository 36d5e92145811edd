package com.belvilin.fragments;

import static org.junit.Assert.assertEquals;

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

/** Search from the main list's bar: the query, the regular/user toggle and the results list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

  @After
  public void finish() {
    Host.finish();
  }

  @Test
  public void searchListsMatchingCardsAndToggleSwitchesToUserCards() {
    BelviLinActivity activity = Host.start();
    CardListFragment main = (CardListFragment) activity.b.a(ViewIds.fragment_main);
    Host.waitFor(() -> main.b().a(ViewIds.fragment_actionbar) != null);
    ((ActionBarFragment) main.b().a(ViewIds.fragment_actionbar)).searchView.performClick();
    Host.waitFor(() -> activity.b.a(ViewIds.fragment_secondary) instanceof SearchFragment);
    SearchFragment search = (SearchFragment) activity.b.a(ViewIds.fragment_secondary);

    search.searchQuery.setText("happy birthday");
    search.searchQuery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    assertEquals("[Birthday | Happy Birthday Balloons]", titles(search, "Balloons"));

    search.searchQuery.setText("birthday");
    search.userButton.performClick();
    assertEquals("[Odd | Birthday in Space, Funny | Office Birthday Chaos]", titles(search, "Space"));
  }

  /** The card rows of the results list, once one of them holds the given word. */
  private static String titles(SearchFragment search, String word) {
    List<String> rows = new ArrayList<String>();
    Host.waitFor(() -> {
      CardListFragment results = (CardListFragment) search.b().a(ViewIds.searchFragment);
      rows.clear();
      if (results != null) rows.addAll(Host.rows(results.listView));
      rows.removeIf(row -> !row.contains(" | ") || row.startsWith("Upgrade"));
      return rows.toString().contains(word);
    });
    return rows.toString();
  }
}
