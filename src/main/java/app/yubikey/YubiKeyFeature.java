package app.yubikey;

import com.yubico.yubikit.core.Version;

/**
 * YubiKeyFeature is a class that defines features of YubiKey devices, and whether they are supported by the device.
 */
public abstract class YubiKeyFeature {
	protected final String featureName;
	
	protected YubiKeyFeature(String featureName) {
		this.featureName = featureName;
	}
	
	/**
	 * Returns a contextual error message to be used if a feature is not supported.
	 */
	protected String getUnsupportedMessage() {
		return String.format("%s is not supported by this YubiKey", featureName);
	}
	
	/**
	 * Checks whether this feature is supported based on a YubiKey's firmware version.
	 * @param firmwareVersion The firmware version of the YubiKey.
	 * @return True if the YubiKey supports this feature, false otherwise.
	 */
	public abstract boolean isSupportedBy(Version firmwareVersion);
	
	/**
	 * Feature available from a given firmware version onward.
	 */
	public static class MinVersionFeature extends YubiKeyFeature {
		private final Version requiredVersion;
		
		public MinVersionFeature(String featureName, int major, int minor, int patch) {
			super(featureName);
			requiredVersion = new Version(major, minor, patch);
		}
		
		@Override
		protected String getUnsupportedMessage() {
			// Names the minimum version, unlike the base message.
			return String.format("%s requires YubiKey %s or later", featureName, requiredVersion);
		}
		
		@Override
		public boolean isSupportedBy(Version firmwareVersion) {
			// Major version 0 passes every check. Otherwise, with 4.3.0 required, 4.2.9 fails and
			// 4.3.0 passes.
			return firmwareVersion.major == 0 || (firmwareVersion.compareTo(requiredVersion) >= 0);
		}
	}
}
