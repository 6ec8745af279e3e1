/*
 * Starts syncs in two ways. enqueueSyncJobs puts a request job and a polling job on the job queue
 * right away. enqueuePeriodicSync has WorkManager run SyncWorker about every 15 minutes while a
 * network is connected. The periodic work is tracked under the unique name "SyncRequestWork", so
 * scheduling and cancelling must both use that name. The constraints and the request are built
 * once per scheduler and reused on each enqueue.
 */
package uk.co.elladex.carerapp.business.sync

import android.util.Log

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.birbit.android.jobqueue.JobManager

import java.util.concurrent.TimeUnit

import uk.co.elladex.carerapp.business.job.sync.SyncRequestJob
import uk.co.elladex.carerapp.business.job.sync.SyncResponsePollingJob

class SyncScheduler(private val workManager: WorkManager, private val jobManager: JobManager) {

    /**
     * Needs a connected network. The battery-not-low requirement is switched off, so syncs still
     * run when the battery is low.
     */
    private val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresBatteryNotLow(false)
        .build()

    /**
     * 15 minutes is the shortest repeat interval WorkManager allows for periodic work.
     */
    private val syncRequest =
        PeriodicWorkRequest.Builder(SyncWorker::class.java, 15L, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()

    /**
     * Adds the request job before the polling job, and neither call waits for its job to run.
     */
    fun enqueueSyncJobs() {
        jobManager.addJobInBackground(SyncRequestJob(false))
        jobManager.addJobInBackground(SyncResponsePollingJob())
    }

    fun enqueuePeriodicSync() {
        // With KEEP, calling this again while the work is scheduled leaves the existing schedule
        // and its timing as they are.
        workManager.enqueueUniquePeriodicWork(
            "SyncRequestWork", // Unique work name prevents duplicates
            ExistingPeriodicWorkPolicy.KEEP, // Keeps the existing worker if already running
            syncRequest
        )
    }

    fun cancelPeriodicSync() {
        // This must match the name given in enqueuePeriodicSync, or the scheduled work keeps
        // running.
        workManager.cancelUniqueWork("SyncRequestWork")
        Log.i("SyncWorker", "SyncWorker stopped")
    }

    companion object
}
