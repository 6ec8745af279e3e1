package tasks;

import B5.a_2;

/**
 * A task that executes a callback
 */
public final class CallbackTask extends N5.a_2 {

    final String taskName;
    final boolean repeatable;
    final a_2 callback;

    public CallbackTask(String taskName, boolean repeatable, a_2 callback) {
        super(taskName, repeatable);
        this.taskName = taskName;
        this.repeatable = repeatable;
        this.callback = callback;
    }

    @Override
    public long f() {
        callback.invoke();
        return -1;
    }

}
