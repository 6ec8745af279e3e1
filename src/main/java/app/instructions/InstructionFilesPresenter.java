/*
 * Presenter for the instruction files screen: init stores the view, the interaction and an extra
 * file list, then shows the client, two counted labels and both file lists. It also acts as a
 * file-fetch listener, but of its four callbacks only onCancelled acts. That one asks the
 * navigator to refresh services, and when the navigator calls back, the view gets an updated
 * result code and is redrawn. A file click starts a fetch with its siblings and logs an analytics
 * event with the file's position and the total count. init must run first, since every path uses
 * the view and the interaction.
 */
package app.instructions;

import androidx.core.util.Pair;

import app.analytics.InteractionListener;
import app.dialog.Navigator;
import app.forms.FileFetchListener;
import app.forms.GenericFileLoader;
import app.util.ResultCodes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;

public class InstructionFilesPresenter  implements FileFetchListener {
    private final InteractionListener analytics;
    private final Navigator navigator;
    private final GenericFileLoader downloader;
    private final OrganisationTerms userSession;
    private InstructionFilesView view;
    private Interaction interaction;
    private ArrayList genericFiles;

    InstructionFilesPresenter(InteractionListener analytics, GenericFileLoader downloader, Navigator navigator, OrganisationTerms userSession) {
        this.analytics = analytics;
        this.downloader = downloader;
        this.navigator = navigator;
        this.userSession = userSession;
    }

    private void showInitialView() {
        view.showContent();
        view.showClient(interaction.getClient());
        updateView();
    }

    private void onServicesRefreshed() {
        interaction.refreshServices();
        view.setResult(ResultCodes.UPDATED);
        updateView();
    }

    /**
     * Both labels are set before the lists are shown; genericFiles must be non-null here because
     * its size is read.
     */
    private void updateView() {
        updateServicesLabel();
        updateDocumentsLabel();
        view.showFileList(interaction.getServiceSpecification().getGenericFiles(), genericFiles);
    }

    private void updateServicesLabel() {
        // Gives the resource label followed by the count in brackets, e.g. three specification
        // files give "<label> (3)".
        String servicesLabel = String.format("%s (%d)", view.getString(R.string.generic_files_label),
                interaction.getServiceSpecification().getGenericFiles().size());
        view.setServicesLabel(servicesLabel);
    }
    private void updateDocumentsLabel() {
        // Uses the organisation's care plan label plus " Documents" and the extra-file count, e.g.
        // two files give "<care plan label> Documents (2)".
        String documentsLabel = String.format("%s (%d)", userSession.getCarePlanLabel() + " Documents",
                genericFiles.size());
        view.setDocumentsLabel(documentsLabel);
    }

    private void refreshServicesFor(Interaction interaction) {
        // Passes onServicesRefreshed as the callback, so the service refresh, result code and
        // redraw happen only when the navigator invokes it.
        navigator.refreshServices(interaction, this::onServicesRefreshed);
    }

    public void init(InstructionFilesView view, Interaction interaction, ArrayList genericFiles) {
        this.view = view;
        this.interaction = interaction;
        this.genericFiles = genericFiles;
        showInitialView();
    }

    @Override
    public void onPathReady(final String path) {
    }

    @Override
    public void onCancelled() {
        refreshServicesFor(interaction);
    }

    @Override
    public void onFileReady(File file, GenericFile genericFile) {}

    @Override
    public void onLocalFileReady(File file) {

    }

    public void onFileClicked(GenericFile file, Collection<GenericFile> files, Collection<GenericFile> siblings) {
        downloader.fetchWithSiblings(view, file, files, interaction, file.getId(), file.getFileLabel(), file.getFileDescription(), siblings);
        // count2 counts the files that do not match, so count1 becomes the zero-based index of the
        // matching file when ids are unique. For example, clicking C in A, B, C gives 2, and if no
        // id matches, Position stays 0.
        int count1=0,count2=0;
        for (GenericFile gFile : files){//position of the clicked file among the others
            if (gFile.getId() == file.getId()){
                count1 = count2;
                continue;
            }
            count2++;
        }
        // Logs the label, the computed position and files.size(), all as strings.
        analytics.logEvent("Supporting_Document_Clicked",new Pair<>("Name of document clicked",file.getFileLabel()),
                new Pair<String, String>("Position", String.valueOf(count1)),
                new Pair<String, String>("Total Files", String.valueOf(files.size())));
    }
}
