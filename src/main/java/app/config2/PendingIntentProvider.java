package app.config2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PendingIntentProvider {
	// The flags argument is ignored; the intent is always immutable
	public PendingIntent getActivityIntent(Context context, int requestCode, Intent intent, int flags) {
		// FLAG_IMMUTABLE exists from API level 23.
		return PendingIntent.getActivity(
				context,
				requestCode,
				intent,
				PendingIntent.FLAG_IMMUTABLE
		);
	}
}
