/*
 * Marker interface with no methods, used as the type of the owner handed to the bottom bar.
 */
package com.belvilin.views;

public interface ShareOwner {
}
