package app.heartbeat;

import java.util.List;

/**
 * A tuple of user agent information and used dates.
 */
public abstract class HeartBeatResult {
	/**
	 * Throws NullPointerException if either argument is null.
	 */
	public static HeartBeatResult create(String userAgent, List usedDates) {
		return new HeartBeatResultImpl(userAgent, usedDates);
	}
	
	/**
	 * Returns the used dates.
	 * @return the used dates
	 */
	public abstract List getUsedDates();
	
	/**
	 * Returns the user agent.
	 * @return the user agent
	 */
	public abstract String getUserAgent();
}
