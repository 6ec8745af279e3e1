/*
 * Static setters that put the two file list adapters, the presenter and the request headers into
 * the activity's package-visible fields. They must run before the activity uses those fields in
 * onCreate.
 */
package uk.co.elladex.carerapp.ui.instructionfiles;

import app.session.di.RequestHeaders;

import app.instructions.InstructionFilesPresenter;

public abstract class InstructionFilesActivityInjector {
    public static void injectSupportingAdapter(InstructionFilesListActivity activity, InstructionFilesListAdapter adapter) {
        activity.filesAdapter = adapter;
    }

    public static void injectNeedsAdapter(InstructionFilesListActivity activity, InstructionNeedsFilesListAdapter adapter) {
        activity.needsAdapter = adapter;
    }

    public static void injectPresenter(InstructionFilesListActivity activity, InstructionFilesPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectToolbarHelper(InstructionFilesListActivity activity, RequestHeaders toolbarHelper) {
        activity.requestHeaders = toolbarHelper;
    }
}
