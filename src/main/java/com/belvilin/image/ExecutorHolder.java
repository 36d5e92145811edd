package com.belvilin.image;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * The one shared background executor for the app's loading and posting tasks.
 */
public final class ExecutorHolder {

	private static ScheduledExecutorService executor;

	public static synchronized ScheduledExecutorService getExecutor() {
		if (executor == null) {
			executor = Executors.newScheduledThreadPool(4, new ThreadFactory() {
				@Override
				public Thread newThread(Runnable task) {
					Thread thread = new Thread(task, "belvilin-worker");
					thread.setDaemon(true);
					return thread;
				}
			});
		}
		return executor;
	}
}
