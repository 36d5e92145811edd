// Stand-in for the image loader's display-options builder: i = keep loaded images in the disk cache.
package com.d.a.b;

public class e_2 {

	public boolean i;

	public d_2 a() {
		return new d_2(this);
	}
}
