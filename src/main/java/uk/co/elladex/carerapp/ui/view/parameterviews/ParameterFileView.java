/*
 * Shows one file-type parameter value in one of two ways. If a file is attached, it shows the
 * file's icon, editable name, creation time and delete/download buttons; if not, it shows an
 * upload button. setupView chooses between the two from value.getGenericFile() and hands the file
 * to ParameterFilePresenter, which writes the name back through setFileName. Download, upload and
 * delete taps are passed to the FileActionListener given at construction, and populateValue wires
 * those taps and the name field's focus and text listeners.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import app.util.DateFormats;
import imaging.ImageLoader2;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import watchers.SimpleTextWatcher;

public class ParameterFileView extends ParameterView implements ParameterFileContract {

  @BindView(R.id.file_image) ImageView fileImage;
  @BindView(R.id.file_data_container) LinearLayout fileDataContainer;
  @BindView(R.id.file_name) EditText fileName;
  @BindView(R.id.file_created_at) TextView fileCreatedAt;
  @BindView(R.id.delete_file) ImageView deleteFile;
  @BindView(R.id.upload_file) FrameLayout uploadFile;
  @BindView(R.id.download_file) ImageView downloadFile;

  @Inject ParameterFilePresenter presenter;
  @Inject ImageLoader2 imageLoader;

  private final FileActionListener listener;

  public ParameterFileView(Context context, boolean isReadOnly, FileActionListener listener) {
    super(context, isReadOnly);
    this.listener = listener;
    // Injection runs only after super(context, isReadOnly) returns, so presenter and imageLoader
    // are still null while the superclass constructor runs.
    injectDependencies();
  }

  private void injectDependencies() {
    getViewComponent().handleParameterFileView(this);
  }

  @Override protected int getLayoutRes() {
    return R.layout.view_parameter_file;
  }


  /**
   * The value is cast to ParameterValue for the listener, so a ParameterValue2 of any other class
   * would throw ClassCastException here; the same holds for upload and delete.
   */
  private void onDownloadClick(ParameterValue2 value, View view) {
    listener.onFileDownload((ParameterValue) value);
  }

  private void onUploadClick(ParameterValue2 value, View view) {
    performUpload(value);
  }

  private void onDeleteClick(ParameterValue2 value, View view) {
    performDelete(value);
  }

  private void onFileNameFocusChanged(View v, boolean hasFocus) {
    presenter.setExtensionHidden(hasFocus);
  }

  @Override protected void setupView(ParameterValue2 value) {
    GenericFile genericFile = value.getGenericFile();
    // Example: a value with a GenericFile shows the icon, the name row, delete and download and
    // hides upload, while a null file leaves only upload visible.
    if (genericFile != null) {
      fileImage.setVisibility(View.VISIBLE);
      fileDataContainer.setVisibility(View.VISIBLE);
      deleteFile.setVisibility(View.VISIBLE);
      downloadFile.setVisibility(View.VISIBLE);
      uploadFile.setVisibility(View.GONE);

      fileCreatedAt.setText(TimeAdapter.formatDate(genericFile.getCreatedAt(), DateFormats.dateTime));
      imageLoader.load(R.drawable.ic_file, genericFile.getIconPath(), fileImage);
      presenter.bindFile(this, value.getGenericFile());
    } else {
      deleteFile.setVisibility(View.GONE);
      fileImage.setVisibility(View.GONE);
      fileDataContainer.setVisibility(View.GONE);
      downloadFile.setVisibility(View.GONE);
      uploadFile.setVisibility(View.VISIBLE);
    }
    // Runs last so the forEditing rule overrides the visibilities set above, for example hiding
    // delete even when a file is attached.
    applyReadOnlyState();
  }

  @Override public void setFileName(String name) {
    fileName.setText(name);
  }

  /**
   * Each listener captures this value, so later taps act on the value passed to the most recent
   * populateValue call.
   */
  @Override protected void populateValue(ParameterValue2 value) {
    downloadFile.setOnClickListener(v -> onDownloadClick(value, v));
    uploadFile.setOnClickListener(v -> onUploadClick(value, v));
    deleteFile.setOnClickListener(v -> onDeleteClick(value, v));
    fileName.setOnFocusChangeListener((v, hasFocus) -> onFileNameFocusChanged(v, hasFocus));
    fileName.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextUpdated(String text) {
        // Every text change reaches the presenter and then notifies listeners, including a change
        // made through setFileName while this watcher is attached.
        presenter.onNameEdited(text);
        notifyListeners();
      }
    });
  }

  private void applyReadOnlyState() {
    if (forEditing) {
      deleteFile.setVisibility(View.GONE);
      uploadFile.setVisibility(View.GONE);
      fileName.setEnabled(false);
      fileName.setFocusable(false);
    }
  }

  // Downloads an attached file, otherwise starts an upload unless read-only.
  @Override protected void onParameterClicked() {
    // Decides from the download button's visibility as set by setupView rather than from the value
    // itself, so setupView must have run for the right branch to be taken.
    if (downloadFile.getVisibility() == View.VISIBLE) {
      downloadFile.performClick();
    } else if (!forEditing) {
      uploadFile.performClick();
    }
  }

  private void performDelete(ParameterValue2 value) {
    listener.onFileDelete((ParameterValue) value);
    notifyListeners();
  }

  private void performUpload(ParameterValue2 value) {
    listener.onFileUpload((ParameterValue) value);
    notifyListeners();
  }

  public interface FileActionListener {
    void onFileDownload(ParameterValue value);
    void onFileUpload(ParameterValue value);
    void onFileDelete(ParameterValue value);
  }
}
