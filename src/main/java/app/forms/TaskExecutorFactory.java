/*
 * Dagger-style factory with no inputs that returns a new Scheduler from each get or newInstance
 * call. getInstance returns one shared factory, which the holder class creates on first access.
 */
package app.forms;

import dagger.internal.Factory;

public final class TaskExecutorFactory implements Factory {

    public TaskExecutorFactory() {
    }

    public static TaskExecutorFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static Scheduler newInstance() {
        return new Scheduler();
    }

    @Override  // javax.inject.Provider
    public Scheduler get() {
        return newInstance();
    }

    private static abstract class SingletonHolder {
        private static final TaskExecutorFactory instance = new TaskExecutorFactory();
    }

}
