/*
 * Starts the launcher activity against ApiStub and waits until the home feed has more than two
 * rows and the menu shows a Graduation row. It then prints both lists and draws the window to
 * target/start.png. Finally it checks both lists for expected titles.
 */
package com.belvilin;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.belvilin.activities.BelviLinActivity;
import com.belvilin.fragments.CardListFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher loads the home feed and the menu, prints both and saves the window as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

  @After
  public void finish() {
    // Drains background work so it does not reach into the next test.
    Host.finish();
  }

  @Test
  public void startShowsHomeFeedAndMenu() throws Exception {
    BelviLinActivity activity = Host.start();
    ListView cards = ((CardListFragment) activity.getFragmentManager().findFragmentById(ViewIds.fragment_main)).listView;
    ListView menu = (ListView) activity.slidingHelper.slidingMenu.findViewById(ViewIds.list);
    // Waits on both lists in one condition, idling the main looper between checks.
    Host.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 2
        && Host.rows(menu).toString().contains("Graduation"));
    List<String> feed = Host.rows(cards);
    List<String> sections = Host.rows(menu);
    System.out.println("Main list:");
    for (String row : feed) System.out.println("  " + row);
    System.out.println("Menu:");
    for (String row : sections) System.out.println("  " + row);

    View window = activity.getWindow().getDecorView();
    // createBitmap rejects zero sizes, so a window that was never laid out still gets a 1 by 1
    // bitmap.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
    // Native graphics mode makes this draw real pixels into the bitmap.
    window.draw(new Canvas(bitmap));
    File png = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Window saved to " + png.getAbsolutePath());
    // The asserts come after printing and saving, so the output and image exist even when they
    // fail; each message is the list's text.
    assertTrue(feed.toString(), feed.toString().contains("Happy Birthday Balloons"));
    assertTrue(sections.toString(), sections.toString().contains("Graduation"));
  }
}
