/*
 * Wraps a MessagingClientEvent and serialises it to bytes through ProtoEncoderDoNotUse.encode.
 * Instances come from the Builder, and nothing here changes a payload after it is built.
 */
package messaging.event;

import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class ClientEventPayload {
    private final MessagingClientEvent event;
    /**
     * Built from an empty Builder, so its event is null.
     */
    private static final ClientEventPayload DEFAULT = builder().build();

    /**
     * Package-private, so code outside the package goes through builder().
     */
    ClientEventPayload(MessagingClientEvent event) {
        this.event = event;
    }

    public static Builder builder() {
        return new Builder();
    }

    public MessagingClientEvent getEvent() {
        return this.event;
    }

    public byte[] toByteArray() {
        return ProtoEncoderDoNotUse.encode(this);
    }

    public static final class Builder {
        /**
         * Stays null until setEvent is called. build does not check it.
         */
        private MessagingClientEvent event = null;

        Builder() {
        }

        public ClientEventPayload build() {
            return new ClientEventPayload(this.event);
        }

        /**
         * Returns the builder so calls can be chained.
         */
        public Builder setEvent(MessagingClientEvent event) {
            this.event = event;
            return this;
        }
    }
}
