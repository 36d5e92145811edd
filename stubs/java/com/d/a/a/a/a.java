// Stand-in for the image loader's disk cache: one file per URI in a folder, named by the file-name generator.
package com.d.a.a.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

public final class a {

	private final File dir;
	private final com.d.a.a.a.b.a names;
	private final long maxSize;
	private final int maxCount;

	public a(File dir, com.d.a.a.a.b.a names, long maxSize, int maxCount) {
		this.dir = dir;
		this.names = names;
		this.maxSize = maxSize;
		this.maxCount = maxCount;
	}

	public File a(String uri) {
		File file = new File(dir, names.a(uri));
		return file.exists() ? file : null;
	}

	public File a(String uri, InputStream in) throws IOException {
		dir.mkdirs();
		File file = new File(dir, names.a(uri));
		File part = new File(dir, file.getName() + ".part");
		try (OutputStream out = new FileOutputStream(part)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		}
		if (!part.renameTo(file)) {
			throw new IOException("Can't store " + file);
		}
		trim();
		return file;
	}

	// 0 means no limit; the oldest files go first
	private void trim() {
		if (maxSize <= 0 && maxCount <= 0) {
			return;
		}
		File[] files = dir.listFiles();
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File f1, File f2) {
				return Long.compare(f2.lastModified(), f1.lastModified());
			}
		});
		long size = 0;
		for (int count = 0; count < files.length; count++) {
			size += files[count].length();
			if ((maxSize > 0 && size > maxSize) || (maxCount > 0 && count >= maxCount)) {
				files[count].delete();
			}
		}
	}
}
