package app.yubikey;

import java.io.Closeable;

import com.yubico.yubikit.core.Version;

/**
 * A closeable session with a YubiKey.
 */
public abstract class YubiKeySession implements Closeable {
	/**
	 * Throws UnsupportedOperationException carrying the feature's own message.
	 */
	protected void requireSupported(YubiKeyFeature feature) {
		if (!isSupported(feature)) {
			throw new UnsupportedOperationException(feature.getUnsupportedMessage());
		}
	}
	
	/**
	 * Checks whether a YubiKey feature is supported on this YubiKey based on its firmware version.
	 * @param feature The feature to check support for.
	 * @return <code>true</code> if the feature is supported, <code>false</code> otherwise.
	 */
	public boolean isSupported(YubiKeyFeature feature) {
		// Support depends only on the firmware version reported by the subclass.
		return feature.isSupportedBy(getFirmwareVersion());
	}
	
	/**
	 * Gets the version of the YubiKey's firmware.
	 */
	public abstract Version getFirmwareVersion();
}
