// Stand-in for the image loader's disk-cache file-name generator: a(uri) gives the file name.
package com.d.a.a.a.b;

public interface a {

	String a(String uri);
}
