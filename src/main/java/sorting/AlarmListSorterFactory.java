/*
 * Dagger factory for AlarmListSorter: create always returns the one factory held in
 * InstanceHolder, which is built on first use, while get and newInstance build a fresh sorter on
 * each call.
 */
package sorting;

import dagger.internal.Factory;

public final class AlarmListSorterFactory implements Factory<AlarmListSorter> {
    public static AlarmListSorterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AlarmListSorter newInstance() {
        return new AlarmListSorter();
    }

    @Override
    public AlarmListSorter get() {
        return newInstance();
    }

    private static abstract class InstanceHolder {
        private static final AlarmListSorterFactory INSTANCE = new AlarmListSorterFactory();
    }
}
