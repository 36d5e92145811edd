// Stand-in for the image loader's default-configuration factory: executors and the disk cache.
package com.d.a.b;

import android.content.Context;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class a_2 {

	public static Executor a(int threads, final int priority, boolean lifo) {
		BlockingQueue<Runnable> queue = lifo ? new LinkedBlockingDeque<Runnable>() {
			@Override
			public boolean offer(Runnable task) {
				return offerFirst(task);
			}
		} : new LinkedBlockingQueue<Runnable>();
		return new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, queue, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable task) {
				Thread thread = new Thread(task, "image-loader");
				thread.setPriority(priority);
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	public static com.d.a.a.a.a a(Context context, com.d.a.a.a.b.a names, long maxSize, int maxCount) {
		return new com.d.a.a.a.a(new File(context.getCacheDir(), "images"), names, maxSize, maxCount);
	}
}
