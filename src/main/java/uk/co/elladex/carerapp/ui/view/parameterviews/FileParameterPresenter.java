/*
 * Keeps a file's label in step with an editable name field: bindFile shows the stored label and
 * derives the extension from it, setExtensionHidden switches the shown name between the full and
 * trimmed forms, and onNameEdited writes edits back to the file with the extension re-attached.
 * bindFile must run before setExtensionHidden, which reads the view, file and extension it stores.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import app.forms.StringUtils;
import app.util.FileUploadCache;
import uk.co.elladex.carerapp.data.model.GenericFile;

public class FileParameterPresenter implements ParameterFilePresenter {
    private final FileUploadCache fileHelper;
    private ParameterFileContract fileNameView;
    private GenericFile file;
    private String extension;

    public FileParameterPresenter(FileUploadCache fileHelper) {
        this.fileHelper = fileHelper;
    }

    /**
     * Returns a null name as is and leaves a name that already contains the extension text
     * anywhere; otherwise it appends the extension, so with extension "pdf", "notes" becomes
     * "notes.pdf".
     */
    private String withExtension(String name) {
        if (name == null) return name;
        if (StringUtils.isNotEmptyText(extension) && name.contains(extension))
            return name;
        return name + ((StringUtils.isNotEmptyText(extension)) ? "." + extension : "");
    }

    private void showNameWithoutExtension() {
        fileNameView.setFileName(file.getFileLabel().replace("." + extension, ""));
    }

    private void showFullName() {
        fileNameView.setFileName(file.getFileLabel());
    }

    private void computeExtension() {
        this.extension = fileHelper.extensionOf(file.getFileLabel());
    }

    @Override
    public void bindFile(ParameterFileContract fileNameView, GenericFile file) {
        this.fileNameView = fileNameView;
        this.file = file;
        showFullName();
        computeExtension();
    }

    @Override
    public void setExtensionHidden(boolean hidden) {
        if (hidden)
            showNameWithoutExtension();
        else
            showFullName();
    }

    @Override
    public void onNameEdited(String name) {
        if (file != null) {
            if (name.contains("\n")) {
                fileNameView.setFileName(name.replace("\n", ""));
            } else {
                file.setFileLabel(withExtension(name));
            }
        }
    }
}
