/*
 * Opens a local file in the in-app viewer when its MIME type can be previewed. open resolves the
 * type through the upload cache and shows the missing-file dialog when there is none. Otherwise it
 * logs an analytics event and either starts ShowFileActivity or shows an error snackbar.
 * openWithFiles first stores gallery context and collects image ids, then sets a one-shot flag so
 * that the next open keeps that context rather than clearing it.
 */
package app.forms;

import base.ActivityHost;

import android.content.Context;
import android.content.Intent;

import app.analytics.InteractionListener;
import app.util.FileUploadCache;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import dialogs.MissingFileDialog;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.showfile.ShowFileActivity;

public class SupportingDocumentOpener {

    private final Context context;
    private final FileUploadCache mimeTypeResolver;
    private final MissingFileDialog missingFileDialog;
    private final InteractionListener analytics;

    private ActivityHost activityHost;

    /**
     * Ids of sibling images passed to the viewer; more than one entry takes the viewer out of
     * single-file mode.
     */
    private ArrayList imageFileIds;
    private Interaction interaction;
    private int currentFileId;
    private String fileLabel;
    private String fileDescription;
    private Collection genericFiles;
    private Gson gson;
    /**
     * Set by openWithFiles and cleared by the next open, so gallery state lasts for exactly one
     * open.
     */
    private boolean galleryRequested;

    public SupportingDocumentOpener(
            Context ctx,
            InteractionListener analytics,
            FileUploadCache mimeTypeResolver,
            MissingFileDialog missingFileDialog,
            Gson gson) {

        this.context = ctx;
        this.analytics = analytics;
        this.mimeTypeResolver = mimeTypeResolver;
        this.missingFileDialog = missingFileDialog;
        this.gson = gson;
    }

    /**
     * Matches by substring after lowercasing, so scan.JPEG counts as an image through .jp.
     */
    private boolean isImageName(String name) {
        return name.toLowerCase().contains(".jp") || name.toLowerCase().contains(".png") ||
                name.toLowerCase().contains(".gif") || name.toLowerCase().contains(".bmp");

    }

    /**
     * Generic binary content is accepted along with PDFs and the listed image types; openFile
     * refuses anything else.
     */
    private boolean isPreviewableMime(String mime) {
        return mime.contains("application/octet-stream") || mime.contains("pdf") ||
                mime.contains("image/jp") || mime.contains("image/png") ||
                mime.contains("image/gif") || mime.contains("bmp");

    }

    private void collectImageIds(Collection files) {
        // A lone file adds no ids, which keeps the viewer in single-file mode.
        if (files.size() > 1) {
            for (Object abstractFile : files) {
                GenericFile file = (GenericFile) abstractFile;
                if (isImageName(file.getFileLabel())) {
                    imageFileIds.add(file.getId());
                }
            }
        }
    }

    private void openFile(String filePath, String mime, String fileName) {
        if (isPreviewableMime(mime)) {

            Intent intent = new Intent(context, ShowFileActivity.class);

            // With two or more images the viewer also receives the interaction, the current id and
            // the generic file list as Gson JSON; the label and description are sent in both
            // modes.
            if (imageFileIds.size() > 1) {
                intent.putExtra("all_files_ids", imageFileIds);
                intent.putExtra("interaction", interaction);
                intent.putExtra("single_file", false);
                intent.putExtra("current_file_id", currentFileId);
                intent.putExtra("need_generic_files", gson.toJson(genericFiles));
            } else {
                intent.putExtra("single_file", true);
            }

            intent.putExtra("file_path", filePath);
            intent.putExtra("mime_type", mime);
            intent.putExtra("file_label", fileLabel);
            intent.putExtra("file_description", fileDescription);

            context.startActivity(intent);
        } else {
            activityHost.showErrorSnackbar(R.string.supporting_docs_cannot_be_opened);
        }
    }


    public void open(ActivityHost screen, File file) {
        this.activityHost = screen;
        // A plain open drops any gallery state left by an earlier openWithFiles.
        if (!galleryRequested) {
            // Resetting here means a plain open never shows the labels or siblings from an earlier
            // gallery request.
            imageFileIds = new ArrayList();
            interaction = null;
            currentFileId = 0;
            fileLabel = null;
            fileDescription = null;
            genericFiles = null;
        }
        galleryRequested = false;

        final String mime = mimeTypeResolver.getMimeType(file.getPath());

        // An unknown type is treated as a missing file and stops before analytics or any viewer
        // launch.
        if (mime == null) {
            missingFileDialog.show();
            return;
        }

        // The event name carries the MIME type, for example Supporting_Document_Clicked
        // application/pdf.
        analytics.logEvent("Supporting_Document_Clicked " + mime);

        openFile(file.getAbsolutePath(), mime, file.getName());

    }


    public void openWithFiles(ActivityHost screen, File file,
                              Collection files, Interaction interaction, int currentFileId,
                              String fileLabel, String fileDescription, Collection genericFiles) {

        this.interaction = interaction;
        this.currentFileId = currentFileId;
        this.fileLabel = fileLabel;
        this.fileDescription = fileDescription;
        this.genericFiles = genericFiles;
        // Cleared before collecting, and filled only when the current file's own label looks like
        // an image.
        imageFileIds = new ArrayList();
        if (isImageName(fileLabel)) {
            collectImageIds(files);
        }

        galleryRequested = true;
        open(screen, file);
    }
}
