package com.nornevo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;

public class InternetConnection {
	/**
	 * True when any network is active, even one without working internet access.
	 */
	public static boolean checkConnection(@NonNull Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo() != null;
	}
}
