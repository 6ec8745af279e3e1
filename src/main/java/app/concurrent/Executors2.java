/*
 * Holds one shared ExecutorFactory, set in the static initializer to a private default whose
 * executors each run on a single thread. The field is volatile, so any thread calling getFactory
 * sees the latest value assigned to it.
 */
package app.concurrent;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class Executors2 {
    private static final ExecutorFactory DEFAULT_FACTORY = new SingleThreadExecutorFactory();
    private static volatile ExecutorFactory factory;

    static {
        factory = DEFAULT_FACTORY;
    }

    public static ExecutorFactory getFactory() {
        return factory;
    }

    private static class SingleThreadExecutorFactory implements ExecutorFactory {
        private SingleThreadExecutorFactory() {
        }

        @Override
        public ExecutorService newExecutor(ThreadFactory factory, ThreadPriority priority) {
            return createThreadPool(1, factory, priority);
        }

        public ExecutorService createThreadPool(int threadCount, ThreadFactory factory, ThreadPriority priority) {
            // Core and maximum sizes are equal and the queue is unbounded, so at most threadCount
            // threads run and extra tasks wait in the queue. allowCoreThreadTimeOut then lets even
            // those threads exit after 60 idle seconds.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount, threadCount, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), factory);
            executor.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
