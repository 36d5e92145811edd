// Stand-in for the store billing library's handler interface (called back by c).
package com.b.a.a.a;

public interface e {
	/** Purchase history restored. */
	void a();

	/** Billing error with the store's error code. */
	void a(int errorCode);

	/** Product purchased. */
	void a_(String productId);

	/** Billing initialized and ready. */
	void c_();
}
