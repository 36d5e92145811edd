/*
 * Wraps a BelviLinActivity reference in an object that implements Authorizable.
 */
package com.belvilin.activities;

import com.belvilin.social.Authorizable;

final class ActivityHolder implements Authorizable {

	final BelviLinActivity activity;

	ActivityHolder(BelviLinActivity activity) {
		this.activity = activity;
	}
}
