/*
 * Creates the shared scheduled executor lazily; the synchronized getter makes concurrent first
 * calls get one instance.
 */
package com.belvilin.image;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The one shared background executor for the app's loading and posting tasks. It runs one task at
 * a time, so a page load always sees the pages saved before it.
 */
public final class ExecutorHolder {

	private static ScheduledExecutorService executor;

	public static synchronized ScheduledExecutorService getExecutor() {
		if (executor == null) {
			// Built with one core thread and never reset here, so later calls reuse the same pool.
			executor = Executors.newScheduledThreadPool(1);
		}
		return executor;
	}
}
