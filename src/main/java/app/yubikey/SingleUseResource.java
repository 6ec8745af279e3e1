/*
 * Abstract base with a closed flag that markClosed sets under the instance lock; once set, nothing
 * here clears it.
 */
package app.yubikey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SingleUseResource {
	private static final Logger LOG = LoggerFactory.getLogger(SingleUseResource.class);
	private boolean closed = false;
	
	/**
	 * Marks this resource as closed.
	 */
	public final synchronized void markClosed() {
		closed = true;
	}
}
