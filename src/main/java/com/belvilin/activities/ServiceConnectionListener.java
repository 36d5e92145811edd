package com.belvilin.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvilin.services.ServiceBinder;

final class ServiceConnectionListener implements ServiceConnection {

	final BelviLinActivity activity;

	ServiceConnectionListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		// The binder must be a ServiceBinder, or the cast fails. A disconnect leaves
		// activity.service unchanged.
		activity.service = ((ServiceBinder) service).serviceRef.get();
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		// nop
	}
}
