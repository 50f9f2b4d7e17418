/*
 * Reports network availability: true when ConnectivityManager returns any active network info,
 * false when it returns null.
 */
package com.meltavik;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;

public class NetworkInformation {
	public static boolean isNetworkAvailable(@NonNull Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo() != null;
	}
}
