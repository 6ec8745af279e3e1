package app.heartbeat;

import com.google.android.gms.tasks.Task;

/**
 * A service that provides heartbeat data.
 */
public interface HeartBeatService {
	/**
	 * Returns the task for getting heartbeat data.
	 */
	Task getHeartBeatService();
}
