/*
 * Operations the document pager presenter calls on its screen: reading the opening file, the
 * read-only flag and the selected ids, and showing an image, a web-based PDF viewer or a file
 * list.
 */
package app.ixredor;

import ui.views.BaseView;

import android.webkit.WebChromeClient;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.elladex.carerapp.data.model.Interaction;

public interface DocumentPagerView extends BaseView {
    void showSelectedPage(int position);
    void showImage();
    ArrayList getSelectedFileIds();
    void setWebChromeClient(WebChromeClient client);
    String getDescription();
    void resetWebView();
    /**
     * Id matched against the selected files to choose the starting page.
     */
    int getCurrentFileId();
    void showDescription(String description);
    void setFilePath(String path);
    String getFileType();
    void showWebView();
    void showLoading();
    void loadUrl(String url);
    void setAdapter(RecyclerView.Adapter adapter);
    void showFileList();
    String getFilePath();
    boolean isReadOnly();
    Interaction getInteraction();
    ArrayList getExtraFiles();
}
