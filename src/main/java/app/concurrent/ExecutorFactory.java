/*
 * Creates an ExecutorService from a thread factory and a priority; Executors2 holds the default
 * implementation.
 */
package app.concurrent;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newExecutor(ThreadFactory factory, ThreadPriority priority);
}
