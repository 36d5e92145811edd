/*
 * Helpers for the Robolectric tests. start prepares ApiStub, registers a real BelviLinService
 * binder for bind requests and builds the launcher activity, and waitFor pumps the main looper
 * until a condition holds. finish drains the shared executor before the next test, install makes
 * fake apps answer share intents, and rows flattens list rows into text for assertions. Tests call
 * start first and finish from @After.
 */
package com.belvilin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belvilin.activities.BelviLinActivity;
import com.belvilin.image.ExecutorHolder;
import com.belvilin.services.BelviLinService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.api.ApiStub;

/** The host's part for tests and the start: the API stand-in, the launcher activity, and waiting on the main looper. */
public final class Host {

  /** Held here, as the system holds a running service; its binder refers to it only weakly. */
  static BelviLinService service;

  public static BelviLinActivity start() {
    // ApiStub is started and cleared before setup(), which drives the activity through create,
    // start and resume.
    ApiStub.start();
    ApiStub.clear();
    // As Android would, the host creates the service and hands its binder to whoever binds it.
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    Intent intent = new Intent(app, BelviLinService.class);
    // Registered before the activity is built, so any bind with this intent during setup receives
    // this binder.
    service = Robolectric.buildService(BelviLinService.class).create().get();
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    return Robolectric.buildActivity(BelviLinActivity.class).setup().get();
  }

  /**
   * Lets the test's background work finish and post back while the test still runs. Left running,
   * it would write into the next test's database and post into its main looper.
   */
  public static void finish() {
    // The scheduled executor is a ThreadPoolExecutor, whose task counts tell when all submitted
    // work is done.
    ThreadPoolExecutor executor = (ThreadPoolExecutor) ExecutorHolder.getExecutor();
    do {
      waitFor(() -> executor.getCompletedTaskCount() == executor.getTaskCount());
      // Idling may run posted steps that submit more tasks, so the loop repeats until the counts
      // still match afterwards.
      shadowOf(Looper.getMainLooper()).idle();
    } while (executor.getCompletedTaskCount() != executor.getTaskCount());
  }

  /** Makes each package's send activity answer ACTION_SEND of that type, as an installed app's would. */
  public static void install(android.app.Activity activity, String type, String... packages) {
    for (String name : packages) {
      ResolveInfo info = new ResolveInfo();
      info.activityInfo = new ActivityInfo();
      info.activityInfo.packageName = name;
      // For example, package "a.b" gets the activity "a.b.Send".
      info.activityInfo.name = name + ".Send";
      info.activityInfo.applicationInfo = new ApplicationInfo();
      info.activityInfo.applicationInfo.packageName = name;
      // Each package adds one more match for the same intent, so several apps can answer one type.
      shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), info);
    }
  }

  /** Runs the main looper until the condition holds; background work posts back to it. */
  public static void waitFor(BooleanSupplier condition) {
    // Gives up after 15 seconds, sleeping 20 ms between checks.
    long end = System.currentTimeMillis() + 15000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      // The looper is idled before each check, so posted results are visible to the condition.
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** The text of each row's TextViews, joined by " | ". */
  public static List<String> rows(ListView list) {
    List<String> rows = new ArrayList<String>();
    ListAdapter adapter = list.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      // A null convertView makes the adapter build a fresh row for each position.
      android.view.View row = adapter.getView(i, null, list);
      rows.add(texts(row));
    }
    return rows;
  }

  static String texts(android.view.View view) {
    if (view instanceof android.widget.TextView) {
      // A hidden TextView contributes an empty string, which the join below skips.
      return view.getVisibility() == android.view.View.VISIBLE ? ((android.widget.TextView) view).getText().toString() : "";
    }
    StringBuilder sb = new StringBuilder();
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        String t = texts(group.getChildAt(i));
        // For example, the visible texts "Funny" and "Dancing Llama" give "Funny | Dancing Llama";
        // a nested group's joined text counts as one piece.
        if (!t.isEmpty()) sb.append(sb.length() > 0 ? " | " : "").append(t);
      }
    }
    return sb.toString();
  }
}
