/*
 * Being a LifecycleObserver, it can be added to a Lifecycle; loadTarget fetches the target again.
 */
package targets;

import androidx.lifecycle.LifecycleObserver;

/**
 * A target card's presenter: it follows the card's lifecycle and reloads its target on demand.
 */
public interface TargetPresenterContract extends LifecycleObserver {
    void loadTarget();
}
