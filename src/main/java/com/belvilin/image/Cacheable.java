package com.belvilin.image;

/**
 * A fragment that handles the back press itself. isCacheable() returns true when it did.
 */
public interface Cacheable {

	boolean isCacheable();
}
