/*
 * Runs as the periodic WorkManager task. Each run queues the same request and polling jobs as
 * SyncScheduler.enqueueSyncJobs. It then saves the current time, formatted with
 * DateFormats.dateTime, into the last-synced preference. It reports success straight away, because
 * the jobs run later on the job queue.
 */
package uk.co.elladex.carerapp.business.sync

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.birbit.android.jobqueue.JobManager

import app.session.PrefsStore
import app.util.DateFormats

import uk.co.elladex.carerapp.business.job.sync.SyncRequestJob
import uk.co.elladex.carerapp.business.job.sync.SyncResponsePollingJob
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter

class SyncWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val jobManager: JobManager,
    private val lastSyncedTimePrefs: PrefsStore
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        jobManager.addJobInBackground(SyncRequestJob(false))
        jobManager.addJobInBackground(SyncResponsePollingJob())
        // The saved time marks when the jobs were queued, not when the sync finished, and it is
        // stored even if the sync later fails.
        lastSyncedTimePrefs.putStringAsync(
            TimeAdapter.formatDateWithPattern(
                TimeAdapter.currentDate(),
                DateFormats.dateTime
            )
        )
        Log.i("SyncWorker", "SyncWorker is running")
        return Result.success()
    }
}
