/*
 * Turns a file record or a report into a local file or a playable address and reports the outcome
 * to a FileFetchListener. Both entry points choose a Retrofit call and a target name, then share
 * save. save checks connectivity, runs the call synchronously, writes the body through the file
 * cache and posts the result. Every failure path records an exception with the analytics listener
 * before posting onCancelled.
 */
package app.forms;

import android.content.res.Resources;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;

import app.analytics.InteractionListener;
import app.api.service.FileDownloadApi;
import app.api.service.GenericFilesApi;
import app.util.FileUploadCache;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.api.model.ReportApi;
import uk.co.elladex.carerapp.data.model.GenericFile;

/**
 * Fetches files from the server into the file cache and tells a FileFetchListener where they
 * are: a downloaded file through onLocalFileReady, a video (opened by its address, not downloaded)
 * through onPathReady, a failure through onCancelled. Calls block, so callers run them off the
 * main thread; the listener is called back on the main thread, since it updates the screen.
 */
public class FileDownloader {

    private final InteractionListener analytics;
    private final FileUploadCache fileCache;
    private final GenericFilesApi fileService;
    private final NetworkUtils network;
    private final Resources resources;
    private final FileDownloadApi downloadService;
    /**
     * Every listener callback in this class goes through this scheduler, never directly from the
     * calling thread.
     */
    private final Scheduler scheduler;

    public FileDownloader(InteractionListener analytics, FileUploadCache fileCache,
                          GenericFilesApi fileService, NetworkUtils network, Resources resources,
                          FileDownloadApi downloadService, Scheduler scheduler) {
        this.analytics = analytics;
        this.fileCache = fileCache;
        this.fileService = fileService;
        this.network = network;
        this.resources = resources;
        this.downloadService = downloadService;
        this.scheduler = scheduler;
    }

    /**
     * Videos are streamed from their address; everything else is downloaded and saved under the
     * file's uuid.
     */
    public void downloadFile(GenericFile genericFile, FileFetchListener listener) {
        String url = genericFile.getUrl();
        // Only the extension in the address is checked. A video address without a recognisable
        // extension is therefore downloaded like any other file.
        if (isVideo(url)) {
            // The address is handed over unchanged. No connectivity check or download happens on
            // this path, and nothing is recorded.
            scheduler.post(() -> listener.onPathReady(url));
            return;
        }
        // The name is the file's uuid plus the extension of its address. For example, uuid abc
        // with an address ending in /scan.pdf gives abc.pdf.
        save(fileService.downloadGenericFile(genericFile.getId()),
                fileName(genericFile.getUuid(), url), listener);
    }

    /**
     * Downloads the file a generated report points at.
     */
    public void handle(ReportApi report, FileFetchListener listener) {
        // Each check guards the next dereference. A missing report, a missing file, or an address
        // that StringUtils.isEmpty rejects all end in onCancelled without any network call.
        if (report == null || report.getFile() == null || StringUtils.isEmpty(report.getFile().getUrl())) {
            analytics.recordException(new IOException("Report has no file to download"));
            scheduler.post(listener::onCancelled);
            return;
        }
        String url = report.getFile().getUrl();
        // The title is reduced to word characters and hyphens, and each run of other characters
        // becomes one underscore. For example, "Care plan: week 2" becomes "Care_plan_week_2".
        // Without a usable title the name falls back to report- plus the id, e.g. report-42.
        String title = StringUtils.isEmpty(report.getTitle()) ? "report-" + report.getId()
                : report.getTitle().replaceAll("[^\\w-]+", "_");
        // Reports are fetched through the download service by their full address, not by id as
        // generic files are.
        save(downloadService.downloadFile(url), fileName(title, url), listener);
    }

    private void save(Call<ResponseBody> call, String name, FileFetchListener listener) {
        // Checked before the call runs, so an offline device fails at once with the offline
        // message recorded.
        if (!network.isConnected()) {
            analytics.recordException(new IOException(resources.getString(R.string.device_offline)));
            scheduler.post(listener::onCancelled);
            return;
        }
        try {
            // execute runs the request on the current thread. Network errors surface as
            // IOException and reach the catch below.
            Response<ResponseBody> response = call.execute();
            // A non-2xx status or a missing body counts as failure, and the status goes into the
            // recorded message; e.g. a 404 gives "File download failed with HTTP 404".
            if (!response.isSuccessful() || response.body() == null) {
                analytics.recordException(new IOException("File download failed with HTTP " + response.code()));
                scheduler.post(listener::onCancelled);
                return;
            }
            // try-with-resources closes the body once the cache has written it, including when
            // saving throws.
            try (ResponseBody body = response.body()) {
                File file = fileCache.saveResponseBody(body, name);
                scheduler.post(() -> listener.onLocalFileReady(file));
            }
        } catch (IOException e) {
            // Catches failures from the request, from writing the file and from closing the body
            // alike.
            analytics.recordException(e);
            scheduler.post(listener::onCancelled);
        }
    }

    /**
     * The base name with the extension of the address, when it has one.
     */
    private String fileName(String baseName, String url) {
        String extension = url == null ? "" : MimeTypeMap.getFileExtensionFromUrl(url);
        // For example, base report-42 with an address ending in /file.pdf gives report-42.pdf.
        // When getFileExtensionFromUrl finds no extension it returns an empty string, and the
        // result is just report-42.
        return StringUtils.isEmpty(extension) ? baseName : baseName + "." + extension;
    }

    private boolean isVideo(String url) {
        if (url == null) {
            return false;
        }
        // The extension is mapped through the platform MIME table. For example, mp4 maps to
        // video/mp4 and counts as a video, while pdf maps to application/pdf and does not. An
        // unknown extension gives null, which is treated as not a video.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mime != null && mime.startsWith("video/");
    }
}
