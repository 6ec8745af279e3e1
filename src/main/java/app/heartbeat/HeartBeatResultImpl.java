/*
 * Value holding a user agent and a list of used dates. The constructor rejects null for either, so
 * equals, hashCode and toString can use both fields without null checks.
 */
package app.heartbeat;

import java.util.List;

final class HeartBeatResultImpl extends HeartBeatResult {
	private final String userAgent;
	private final List usedDates;
	
	HeartBeatResultImpl(String userAgent, List usedDates) {
		if (userAgent == null) {
			throw new NullPointerException("Null userAgent");
		}
		this.userAgent = userAgent;
		if (usedDates == null) {
			throw new NullPointerException("Null usedDates");
		}
		this.usedDates = usedDates;
	}
	
	@Override
	public List getUsedDates() {
		return usedDates;
	}
	
	@Override
	public String getUserAgent() {
		return userAgent;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Matches any HeartBeatResult, not only this class, by comparing through its getters.
		if (o instanceof HeartBeatResult) {
			HeartBeatResult that = (HeartBeatResult) o;
			return (this.userAgent.equals(that.getUserAgent()))
					&& (this.usedDates.equals(that.getUsedDates()));
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// Folds the two field hashes together with the multiplier 1000003 and XOR, so results
		// equal under equals get the same hash.
		int h = 1;
		h *= 1000003;
		h ^= this.userAgent.hashCode();
		h *= 1000003;
		h ^= this.usedDates.hashCode();
		return h;
	}
	
	@Override
	public String toString() {
		return "HeartBeatResult{"
				+ "userAgent=" + userAgent + ", "
				+ "usedDates=" + usedDates
				+ "}";
	}
}
