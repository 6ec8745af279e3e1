/*
 * Fetches a GenericFile in the background and opens the result. Each fetch method records the
 * screen and listener, shows a spinner, and queues a GetFileFromGenericFile job with this loader
 * as its callback. Every callback dismisses the spinner first. A returned file goes to
 * SupportingDocumentOpener, as a gallery when fetchWithSiblings stored sibling files and on its
 * own otherwise, and a returned path opens with a view intent. All of this state lives in fields,
 * so the most recent fetch decides how a later callback behaves.
 */
package app.forms;

import base.ActivityHost;

import android.content.Intent;
import android.net.Uri;

import com.birbit.android.jobqueue.JobManager;

import java.io.File;
import java.util.Collection;

import app.progress.ProgressIndicator;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.genericfiles.GetFileFromGenericFile;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;

public class GenericFileLoader implements FileFetchListener {

    private final SupportingDocumentOpener documentOpener;
    private final JobManager jobManager;
    private final ProgressIndicator progressIndicator;
    /**
     * Only onCancelled passes events on to this listener; file and path results are handled here.
     */
    private FileFetchListener listener;
    private ActivityHost screen;

    public GenericFileLoader(
            SupportingDocumentOpener documentOpener,
            JobManager jobManager,
            ProgressIndicator progressIndicator
    ) {
        this.documentOpener = documentOpener;
        this.jobManager = jobManager;
        this.progressIndicator = progressIndicator;
    }


    /**
     * When files is non-null, the next file callback opens the gallery, and the fields below
     * travel with it to openWithFiles.
     */
    private Collection files;
    private Interaction interaction;
    private int currentFileId;
    private String fileLabel;
    private String fileDescription;
    private Collection genericFiles;
    /**
     * Starts empty so that onPathReady can call isEmpty before any typed fetch has run; a plain
     * fetch leaves the last type in place.
     */
    private String documentType = "";

    @Override
    public void onFileReady(File file, GenericFile genericFile) {
        progressIndicator.dismiss();

        // Files set by fetchWithSiblings open in gallery mode; a plain fetch clears them.
        if (files != null) {
            documentOpener.openWithFiles(screen, file, files, interaction,
                    currentFileId, fileLabel, fileDescription, genericFiles);
        } else {
            documentOpener.open(screen, file);
        }
    }

    @Override
    public void onCancelled() {
        progressIndicator.dismiss();
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public void onPathReady(String path) {
        progressIndicator.dismiss();
        // For a picture document the path is not opened and a warning string is shown instead; any
        // other type, including the empty default, launches a view intent for the parsed URI.
        if (!documentType.isEmpty() && "picture".equals(documentType)) {
            screen.showWarningSnackbar(screen.getContext().getString(R.string.warning_attached_video_onto_paragraph_image));
        } else {
            screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
        }
    }

    @Override
    public void onLocalFileReady(File file) {
        progressIndicator.dismiss();

        // Uses the same routing as onFileReady, so local and downloaded files open the same way.
        if (files != null) {
            documentOpener.openWithFiles(screen, file, files, interaction,
                    currentFileId, fileLabel, fileDescription, genericFiles);
        } else {
            documentOpener.open(screen, file);
        }
    }


    public void fetch(ActivityHost screen, GenericFile genericFile, FileFetchListener listener) {
        this.screen = screen;
        this.listener = listener;
        // Clearing files makes the result open as a single document; documentType is not reset and
        // keeps its last typed value.
        this.files = null;

        progressIndicator.showSpinner(R.string.fetching_file);

        GetFileFromGenericFile job = new GetFileFromGenericFile(genericFile, this);
        jobManager.addJobInBackground(job);
    }

    public void fetchWithSiblings(ActivityHost screen, GenericFile genericFile, Collection files,
                                  Interaction interaction, int currentFileId, String fileLabel,
                                  String fileDescription, Collection allGenericFiles) {
        this.files = files;
        this.interaction = interaction;
        this.currentFileId = currentFileId;
        this.fileLabel = fileLabel;
        this.fileDescription = fileDescription;
        this.genericFiles = allGenericFiles;

        // Passes on the listener and document type from the previous call, since this method
        // takes neither; a plain fetch would clear the files set above.
        fetchTyped(screen, genericFile, listener, documentType);
    }

    public void fetchTyped(
            ActivityHost screen,
            GenericFile genericFile,
            FileFetchListener listener,
            String documentType
    ) {
        this.screen = screen;
        this.listener = listener;
        this.documentType = documentType;

        // Unlike fetch, this leaves files untouched, which lets fetchWithSiblings route through
        // here and keep its gallery data.
        progressIndicator.showSpinner(R.string.fetching_file);

        GetFileFromGenericFile job = new GetFileFromGenericFile(genericFile, this);
        jobManager.addJobInBackground(job);
    }
}
