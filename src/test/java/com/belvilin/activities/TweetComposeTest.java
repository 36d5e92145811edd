/*
 * Tests the tweet compose screen for card 1001. The helper compose starts the main activity so the
 * card table is filled. It can optionally overwrite the card's title, then launches TweetActivity
 * with the card id as an extra. It returns once the counter has left its starting value of 140,
 * which means the message text has been loaded. The tests then check the remaining-character
 * count, the enabled state of submit, and what ApiStub records as posted.
 */
package com.belvilin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belvilin.Host;
import com.belvilin.app.CardDatabaseHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiStub;

/** The Twitter compose screen, started for a card of the home feed. */
@RunWith(RobolectricTestRunner.class)
public class TweetComposeTest {

  @After
  public void finish() {
    Host.finish();
  }

  static TweetActivity compose(String title) {
    BelviLinActivity main = Host.start();
    Host.waitFor(() -> main.cardListFragment.adapter != null && main.cardListFragment.adapter.getCount() > 2);
    // The title is changed in the database after the feed has loaded but before TweetActivity
    // starts, so the compose screen reads the new value.
    if (title != null) {
      CardDatabaseHelper.getInstance().getWritableDatabase().execSQL("update card set title=? where id=?", new Object[] {title, "1001"});
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TweetActivity.class).putExtra("cardId", "1001");
    TweetActivity tweet = Robolectric.buildActivity(TweetActivity.class, intent).setup().get();
    // "140" is the count for an empty message. Any other value shows the card text has been put in
    // the input.
    Host.waitFor(() -> !tweet.countView.getText().toString().equals("140"));
    return tweet;
  }

  @Test
  public void postSendsTitleAndLinkAndCloses() {
    TweetActivity tweet = compose(null);
    // The wait for the account name shows the user lookup has returned before posting.
    Host.waitFor(() -> tweet.whoasView.getText().toString().equals("belvilin_user"));
    assertEquals("96", tweet.countView.getText().toString());
    tweet.submitButton.performClick();
    Host.waitFor(tweet::isFinishing);
    // ApiStub.tweets() lists every posted status. Exactly one entry shows "title link" was sent
    // once.
    assertEquals("[Happy Birthday Balloons http://www.greetings.example/c/1001]", ApiStub.tweets().toString());
    assertEquals("Tweet sent", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void longTitleIsCutAndTextOver140DisablesSubmit() {
    TweetActivity tweet = compose("x".repeat(150));
    // A 150-character title is cut so the input holds 118 characters, and the counter then shows 1
    // left.
    assertEquals(118, tweet.messageInput.length());
    assertEquals("1", tweet.countView.getText().toString());
    tweet.messageInput.append("y");
    // Reaching 0 keeps submit enabled. Only a negative count disables it, as the next step shows.
    Host.waitFor(() -> tweet.countView.getText().toString().equals("0"));
    assertTrue(tweet.submitButton.isEnabled());
    tweet.messageInput.append("z");
    Host.waitFor(() -> tweet.countView.getText().toString().equals("-1"));
    assertFalse(tweet.submitButton.isEnabled());
    tweet.cancelButton.performClick();
    assertTrue(tweet.isFinishing());
    // Cancel finishes the screen without posting anything.
    assertTrue(ApiStub.tweets().isEmpty());
  }
}
