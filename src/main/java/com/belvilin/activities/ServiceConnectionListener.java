package com.belvilin.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvilin.services.ServiceBinder;
import com.belvilin.services.BelviLinService;

final class ServiceConnectionListener implements ServiceConnection {

	final BelviLinActivity activity;

	ServiceConnectionListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		// The binder must be a ServiceBinder whose reference holds a BelviLinService, or the
		// casts fail. A disconnect leaves activity.service unchanged.
		activity.service = (BelviLinService) ((ServiceBinder) service).serviceRef.get();
	}

	@Override
	public final void onServiceDisconnected(ComponentName arg0) {
		// nop
	}
}
