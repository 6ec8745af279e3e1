/*
 * Lets WorkManager build SyncWorker with the job manager and the preferences store, which the
 * default factory cannot provide. createWorker ignores workerClassName and returns a SyncWorker
 * for every request.
 */
package uk.co.elladex.carerapp.business.sync

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.birbit.android.jobqueue.JobManager

import app.session.PrefsStore

class SyncWorkerFactory(
    private val jobManager: JobManager,
    private val lastSyncedTimePrefs: PrefsStore
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return SyncWorker(
            appContext,
            workerParameters,
            jobManager,
            lastSyncedTimePrefs
        )
    }
}
