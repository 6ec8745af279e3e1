/*
 * Dagger-style factory with no dependencies. get and newInstance each return a new
 * ExtrasPresenter. getInstance returns one shared factory, which the holder class creates on first
 * access.
 */
package app.forms;

import dagger.internal.Factory;

public final class JobResultMapper implements Factory {

    public JobResultMapper() {
    }

    public static JobResultMapper getInstance() {
        return SingletonHolder.instance;
    }

    public static ExtrasPresenter newInstance() {
        return new ExtrasPresenter();
    }

    @Override  // javax.inject.Provider
    public ExtrasPresenter get() {
        return newInstance();
    }

    private static abstract class SingletonHolder {
        private static final JobResultMapper instance = new JobResultMapper();
    }

}
