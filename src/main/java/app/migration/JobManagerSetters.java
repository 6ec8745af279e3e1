/*
 * Static setters that assign a ClientTypeSeeder's package-private fields directly, outside
 * dependency injection.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

import app.util.Session;

/**
 * Sets the injected fields of a {@link ClientTypeSeeder}.
 */
public abstract class JobManagerSetters {

    public static void setJobManager(ClientTypeSeeder seeder, JobManager jobManager) {
        seeder.jobManager = jobManager;
    }

    /**
     * Assigns the Session argument to the seeder's settings field.
     */
    public static void setHandler(ClientTypeSeeder seeder, Session settings) {
        seeder.settings = settings;
    }
}
