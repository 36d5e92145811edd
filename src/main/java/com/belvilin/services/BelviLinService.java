/*
 * Each bind returns a new ServiceBinder that refers back to this service.
 */
package com.belvilin.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's background service; bound clients reach it through a ServiceBinder.
 */
public class BelviLinService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new ServiceBinder(this);
	}
}
