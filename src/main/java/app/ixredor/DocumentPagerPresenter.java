/*
 * Drives a document pager screen from the view's Interaction. attachView must run first. It keeps
 * the view and takes one of three paths: a PDF shown in a viewer loaded from app assets, a single
 * image, or, when the view is not read-only, a swipeable list of the selected generic files. For
 * the list it builds parallel per-page lists, fills the opening file's page at once and queues a
 * background job for each other file. onFileReady later fills those pages and redraws them. Page
 * swipes are sent to analytics.
 */
package app.ixredor;

import android.net.Uri;
import android.webkit.WebChromeClient;

import androidx.core.util.Pair;

import app.analytics.InteractionListener;
import app.forms.FileFetchListener;
import app.util.FileUploadCache;

import com.birbit.android.jobqueue.JobManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import sorting.FileDateComparator;
import sorting.StringComparator;

import uk.co.elladex.carerapp.business.job.genericfiles.GetFileFromGenericFile;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;

public class DocumentPagerPresenter implements DocumentPagerListener, FileFetchListener {
    private final JobManager jobManager;
    private final InteractionListener analytics;
    private DocumentPagesAdapter adapter;
    /**
     * Path and description of the file the screen opened on. They are read in attachView and used
     * for its page without a fetch job.
     */
    private String filePath;
    /**
     * Parallel lists with one entry per selected file, in date order: label, local path,
     * description and id. Paths and descriptions stay null until loaded.
     */
    private ArrayList fileLabels, filePaths, fileDescriptions, fileIds;
    private final FileUploadCache fileStore;
    private Interaction interaction;
    private DocumentPagerView view;
    private String description;

    public DocumentPagerPresenter(InteractionListener analytics, FileUploadCache fileStore, JobManager jobManager, DocumentPagesAdapter adapter) {
        this.analytics = analytics;
        this.fileStore = fileStore;
        this.jobManager = jobManager;
        this.adapter = adapter;

        fileLabels = new ArrayList();
        filePaths = new ArrayList();
        fileDescriptions = new ArrayList();
        fileIds = new ArrayList();
    }

    /**
     * Returns the first list index holding the id. Ids compare by value through unboxing, and an
     * id not in the list gives 0.
     */
    private int indexOfFileId(int file) {
        int index = 0;
        for (Integer i : (ArrayList<Integer>) fileIds) {
            if (i == file) index = fileIds.indexOf(i);
        }

        return index;
    }

    /**
     * Example: prev 2 and current 3 give "Right", prev 3 and current 2 give "Left", and equal
     * indices give "End".
     */
    private String swipeDirection(int prev, int current) {
        if (prev < current) return "Right";
        if (current < prev) return "Left";
        else return "End";
    }

    private void showImageView() {
        view.setFilePath(filePath);
        view.showImage();
        view.showDescription(description);
    }

    private void loadFileList() {
        ArrayList genericFiles = new ArrayList(interaction.getServiceSpecification().getGenericFiles());
        genericFiles.addAll(view.getExtraFiles());

        int fileId = view.getCurrentFileId();

        Collections.sort(genericFiles, new FileDateComparator());
        for (GenericFile f : (ArrayList<GenericFile>) genericFiles) {
            if (view.getSelectedFileIds().contains(f.getId())) {
                filePaths.add(null);
                fileDescriptions.add(null);
                fileLabels.add(f.getFileLabel());
                fileIds.add(f.getId());

                // The opening file already has its path and description, so no job is queued for
                // it. Every other selected file is fetched in the background and reported to
                // onFileReady.
                if (f.getId() != fileId) {
                    GetFileFromGenericFile fileTask = new GetFileFromGenericFile(f, this);
                    jobManager.addJobInBackground(fileTask);
                }
            }
        }

        // The opening file's slot is filled before setData so its page shows at once. If its id is
        // absent, index 0 takes its data.
        int position = indexOfFileId(fileId);
        filePaths.set(position, filePath);
        fileDescriptions.set(position, description);
        // filePaths goes in as the adapter's titles and fileLabels as its items. The label list
        // therefore sets the page count, while a null path leaves a page unbound.
        adapter.setData(filePath, description, filePaths, fileLabels, fileDescriptions, position);
        view.setAdapter(adapter);

        view.showFileList();
        view.showSelectedPage(position);
    }

    private void showPdfViewer() {
        Uri uri = fileStore.getUriForFile("uk.co.elladex.carerapp.demo.files", new File(filePath));
        view.resetWebView();
        view.setWebChromeClient(new WebChromeClient());
        view.loadUrl("file:///android_asset/pdf_viewer/web/viewer.html?file=" + uri + "#pagemode=thumbs");
        view.showWebView();
    }

    @Override
    public void onPathReady(String s) { }

    @Override
    public void onCancelled() { }

    @Override
    public void onFileReady(File file, GenericFile genericFile) {
        // Fills the slot of the matching id. The adapter then gets the updated lists and redraws
        // only that page.
        for (Integer id : (ArrayList<Integer>) fileIds) {
            if (genericFile.getId() == id) {
                filePaths.set(fileIds.indexOf(id), file.getAbsolutePath());
                fileDescriptions.set(fileIds.indexOf(id), genericFile.getFileDescription());
            }
        }

        adapter.updateItem(filePaths, fileDescriptions, indexOfFileId(genericFile.getId()));
    }

    @Override
    public void onPageSwiped(int prev, int current, int pageCount) {
        analytics.trackEvent("Supporting_Document_Direction_Swiped",
                new Pair<>("Direction Swiped", swipeDirection(prev, current)),
                new Pair<>("Previous document", Integer.toString(prev)),
                new Pair<>("Current document", current + " out of " + pageCount));
    }

    @Override
    public void onLocalFileReady(File file) { }

    @Override
    public void attachView(DocumentPagerView v) {
        this.view = v;
        this.interaction = view.getInteraction();

        view.showLoading();

        filePath = view.getFilePath();
        description = view.getDescription();
        String fileType = view.getFileType();

        if (view.isReadOnly()) {
            if (fileType.contains("pdf")) showPdfViewer();
            else showImageView();
        } else loadFileList();
    }
}
