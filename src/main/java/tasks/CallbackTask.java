/*
 * Wraps a no-argument callback as an OkHttp queue task; runOnce invokes the callback and returns
 * -1, which tells the queue not to reschedule it, even when repeatable is true.
 */
package tasks;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.concurrent.Task;

/**
 * A task that executes a callback
 */
public final class CallbackTask extends Task {

    final String taskName;
    final boolean repeatable;
    final Function0 callback;

    public CallbackTask(String taskName, boolean repeatable, Function0 callback) {
        super(taskName, repeatable);
        this.taskName = taskName;
        this.repeatable = repeatable;
        this.callback = callback;
    }

    @Override
    public long runOnce() {
        callback.invoke();
        return -1;
    }

}
