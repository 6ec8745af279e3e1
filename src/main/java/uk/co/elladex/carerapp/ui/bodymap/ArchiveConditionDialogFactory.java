package uk.co.elladex.carerapp.ui.bodymap;

import progress.ProgressIndicator;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.d_2;

import app.forms.NetworkUtils;

/**
 * Factory that makes a new ArchiveConditionDialog each time create is called, passing its
 * dependencies straight through.
 */
public abstract class ArchiveConditionDialogFactory implements d_2 {

    public static ArchiveConditionDialog create(Context context,
                                                JobManager jobManager,
                                                ProgressIndicator progressIndicator,
                                                NetworkUtils networkUtils) {
        return new ArchiveConditionDialog(context, jobManager, progressIndicator, networkUtils);
    }
}
