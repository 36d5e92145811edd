/*
 * Clients reach the service through serviceRef.get(), which returns null once the service has been
 * collected.
 */
package com.belvilin.services;

import android.os.Binder;

import java.lang.ref.WeakReference;

/**
 * Hands a bound client the service; the reference is weak so a client does not keep it alive.
 */
public class ServiceBinder extends Binder {

	public final WeakReference<BelviLinService> serviceRef;

	public ServiceBinder(BelviLinService service) {
		serviceRef = new WeakReference<BelviLinService>(service);
	}
}
