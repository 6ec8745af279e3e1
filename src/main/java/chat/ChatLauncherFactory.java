/*
 * Stateless Dagger factory kept as one shared INSTANCE; get() builds a new ChatLauncher on every
 * call, so any sharing comes from how the component scopes it.
 */
package chat;

import dagger.internal.Factory;

/**
 * Builds the support chat launcher. The component scopes it to the application, so the whole app
 * starts and stops one chat session.
 */
public final class ChatLauncherFactory implements Factory<ChatLauncher> {
    private static final ChatLauncherFactory INSTANCE = new ChatLauncherFactory();

    @Override
    public ChatLauncher get() {
        return new ChatLauncher();
    }

    public static ChatLauncherFactory create() {
        return INSTANCE;
    }
}
