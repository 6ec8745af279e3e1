/*
 * Extends the residents list so that picking a person either shows that person in editing mode or
 * prepares an NFC tag for them and opens the writing dialog. attachView must run first, since both
 * paths use the view it stores.
 */
package app.presenter;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.dialog.NfcTagDialog;
import app.popupmenu.ClientFilterPopupMenu;
import app.util.Session;

import chat.ChatLauncher;

import com.birbit.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import residents.ConfirmDialog;
import residents.ResidentsListPresenter;

import ui.views.PersonView;

import uk.co.elladex.carerapp.data.model.NfcTag;
import uk.co.elladex.carerapp.data.model.Person;

import app.forms.Scheduler;
import app.forms.StatusLabelSource;

public class NfcTagPresenter extends ResidentsListPresenter {
    private final NfcTagDialog nfcWriter;

    private boolean isEditing;

    private PersonView view8;

    public NfcTagPresenter(
            final JobManager jobManager,
            EventBus renderBus,
            Scheduler scheduler,
            InteractionListener logger,
            Session session,
            ConfirmDialog dialog,
            ClientFilterPopupMenu menu,
            FeatureFlags featureFlags,
            NfcTagDialog nfcWriter,
            ChatLauncher chatManager,
            StatusLabelSource source
    ) {
        super(
                jobManager,
                renderBus,
                scheduler,
                logger,
                session,
                dialog,
                menu,
                featureFlags,
                chatManager,
                source
        );

        this.nfcWriter = nfcWriter;
    }

    @Override
    public void onPersonSelected(final Person person) {
        if (isEditing) {
            view8.showPerson(person);
        } else {
            // The tag combines the current resident id, the current user id, the fixed string "1"
            // and the chosen person's id, so the session must hold both a resident and a user.
            NfcTag nfcTag = new NfcTag(session.getCurrentResident().getId(), session.getCurrentUser().getId(), "1", person.getId());
            nfcWriter.setNfcTag(nfcTag);
            // The dialog gets the reader from the view before it is shown.
            nfcWriter.setNfcReader(view8.getNfcReader());
            nfcWriter.show();
        }
    }

    public void attachView(PersonView view, final boolean isEditing) {
        this.view8 = view;
        // Picks the branch taken by onPersonSelected: true shows people, false writes tags.
        this.isEditing = isEditing;
    }
}
