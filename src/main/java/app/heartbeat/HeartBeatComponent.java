package app.heartbeat;

import components.ComponentBuilder;

public abstract class HeartBeatComponent {
	/**
	 * Creates a component that registers a {@link HeartBeatConsumer} instance.
	 *
	 * @return the new component
	 */
	public static ComponentBuilder createComponent() {
		// Registers an empty anonymous HeartBeatConsumer under the HeartBeatConsumer type.
		return ComponentBuilder.of(
				new HeartBeatConsumer() {},
				HeartBeatConsumer.class);
	}
}
