package app.heartbeat;

import com.google.firebase.components.Component;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

public abstract class HeartBeatComponent {
	/**
	 * Creates a component that registers a {@link HeartBeatConsumer} instance.
	 *
	 * @return the new component
	 */
	public static Component createComponent() {
		// Registers an empty anonymous HeartBeatConsumer under the HeartBeatConsumer type.
		return Component.of(
				new HeartBeatConsumer() {},
				HeartBeatConsumer.class);
	}
}
