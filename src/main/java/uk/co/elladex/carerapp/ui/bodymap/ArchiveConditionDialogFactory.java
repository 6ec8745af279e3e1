/*
 * Static factory that builds a new ArchiveConditionDialog on each call. It passes the context, job
 * manager, progress indicator and network helper straight to the dialog's constructor in the same
 * order, and keeps no state between calls.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import app.progress.ProgressIndicator;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import app.forms.NetworkUtils;

public abstract class ArchiveConditionDialogFactory implements Factory {

    public static ArchiveConditionDialog create(Context context,
                                                JobManager jobManager,
                                                ProgressIndicator progressIndicator,
                                                NetworkUtils networkUtils) {
        return new ArchiveConditionDialog(context, jobManager, progressIndicator, networkUtils);
    }
}
