/*
 * Contract for objects that reload their content through onRefresh.
 */
package com.belvilin.views;

public interface Reloadable {
	public void onRefresh();
}
