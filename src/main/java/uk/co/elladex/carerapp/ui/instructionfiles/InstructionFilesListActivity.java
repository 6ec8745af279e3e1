/*
 * Shows two lists of instruction files, the supporting documents and the required need documents,
 * each with its own adapter. onCreate injects dependencies, attaches the adapters and click
 * listeners, and starts the presenter with the interaction and files read from the launching
 * intent. The presenter then calls back to set the labels, the client, the toolbar and the file
 * lists. A click in either list passes the clicked file, that list's files and the required files
 * back to the presenter.
 */
package uk.co.elladex.carerapp.ui.instructionfiles;

import app.session.di.RequestHeaders;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Collection;

import app.config2.Preconditions;
import app.instructions.ArrayPickerScreen;
import app.instructions.InstructionFilesPresenter;
import app.instructions.InstructionFilesView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class InstructionFilesListActivity extends ParentActivity implements InstructionFilesView {

    /**
     * These four fields are filled in by InstructionFilesActivityInjector and stay null until the
     * navigator injection in onCreate.
     */
    InstructionFilesPresenter presenter;
    RequestHeaders requestHeaders;
    InstructionFilesListAdapter filesAdapter;
    InstructionNeedsFilesListAdapter needsAdapter;

    @BindView(R.id.header_label)
    TextView headerLabelView;
    @BindView(R.id.need_documents_label)
    TextView needHeaderLabelView;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.list_needs)
    ListView needsList;
    @BindView(R.id.supporting_documents)
    LinearLayout supportingDocuments;
    @BindView(R.id.need_documents)
    LinearLayout needDocuments;

    private void onSupportingItemClick(AdapterView<?> parent, View view, int position, long id) {
        openSupportingDocument(position);
    }

    private void onNeedItemClick(AdapterView<?> parent, View view, int position, long id) {
        openNeedDocument(position);
    }

    private void openSupportingDocument(int position) {
            InstructionFilesPresenter instructionFilesPresenter = this.presenter;
            GenericFile file = this.filesAdapter.getItem(position);
            InstructionFilesListAdapter instructionFilesListAdapter = this.filesAdapter;
            instructionFilesPresenter.onFileClicked(file, instructionFilesListAdapter.getFiles(), this.filesAdapter.getRequiredFiles());
    }

    private void openNeedDocument(int position) {
        InstructionFilesPresenter instructionFilesPresenter = this.presenter;
        GenericFile file = this.needsAdapter.getItem(position);
        InstructionNeedsFilesListAdapter instructionNeedsFilesListAdapter = this.needsAdapter;
        // Required files are kept by the supporting documents adapter only
        instructionFilesPresenter.onFileClicked(file, instructionNeedsFilesListAdapter.getFiles(), this.filesAdapter.getRequiredFiles());
    }

    /**
     * A section is hidden when its collection is empty. Nothing in this class makes it visible
     * again.
     */
    private void updateSectionVisibility(Collection files, ArrayList requiredFiles) {
        if (files.size() < 1) {
            supportingDocuments.setVisibility(View.GONE);
        }
        if (requiredFiles.size() < 1) {
            needDocuments.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return 2131558446;
    }

    @Override
    public void setServicesLabel(String headerLabel) {
        this.headerLabelView.setText(headerLabel);
    }

    @Override
    public String getScreenName() {
        return "supporting_document_list_screen";
    }

    @Override
    public void showContent() {
        Preconditions.checkNotNull(this.toolbar, "Toolbar not set");
        // The toolbar is attached as the support action bar only once content is shown. The check
        // runs first, so it catches a toolbar that was never set.
        this.toolbar.setSupportActionBar(this);
    }

    @Override
    public void showFileList(Collection files, ArrayList requiredFiles) {
        // Visibility is settled before the adapters are filled. The required files feed both the
        // supporting adapter and the needs adapter.
        updateSectionVisibility(files, requiredFiles);
        this.filesAdapter.setFiles(files, requiredFiles);
        this.needsAdapter.setFiles(requiredFiles);
    }

    @Override
    public void setDocumentsLabel(String headerLabel) {
        this.needHeaderLabelView.setText(headerLabel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the adapters are attached to the lists below, because the adapter
        // and presenter fields are null until injection.
        getNavigator().injectInstructionFilesList(this);
        listView.setAdapter(filesAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            this.onSupportingItemClick(parent, view, position, id);
        });
        needsList.setAdapter(needsAdapter);
        needsList.setOnItemClickListener((parent, view, position, id) -> {
            this.onNeedItemClick(parent, view, position, id);
        });
        // Two ArrayPickerScreen wrappers are made over the same intent, one to read the
        // interaction and one to read the file list.
        this.presenter.init(this, new ArrayPickerScreen(getIntent()).getInteraction(), new ArrayPickerScreen(getIntent()).getGenericFiles());
    }


    @Override
    public void showClient(Person person) {
        this.toolbar.setClient(person);
    }
}
