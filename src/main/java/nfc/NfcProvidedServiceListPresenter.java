/*
 * Reuses the services list presenter but changes what picking a service does: addService builds an
 * NfcTag for the current unit, user, client and service and opens the tag dialog with it. The
 * dialog needs the screen's NFC reader, which is taken from the view at the moment a service is
 * picked. The view is also kept with its NFC type, set in attach and replaced by resume, since the
 * base presenter holds only a ServicesView.
 */
package nfc;

import com.birbit.android.jobqueue.JobManager;

import app.config2.FeatureFlags;
import app.dialog.NfcTagDialog;
import app.forms.Scheduler;
import app.progress.ProgressIndicator;
import app.services2.ServicesListIntent;
import app.services2.ServicesPresenterImpl;
import app.services2.ServicesView;
import app.util.Session;

import de.greenrobot.event.EventBus;

import mvp.NfcProvidedServiceListView;

import uk.co.elladex.carerapp.data.model.NfcTag;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.StateFilterQuery;

/**
 * Services list whose picked service is written to an NFC tag, together with the client, instead
 * of starting an interaction; scanning the tag later opens or closes that interaction.
 */
public class NfcProvidedServiceListPresenter extends ServicesPresenterImpl {

    private final Session session;
    private final NfcTagDialog nfcWriter;
    private NfcProvidedServiceListView view;

    public NfcProvidedServiceListPresenter(JobManager jobManager, EventBus eventBus,
            Session session, ProgressIndicator analytics,
            Scheduler scheduler, ClientLibraryServicesQuery serviceFilter,
            ClientTypeQuery clientTypeDao,
            ServiceQuery serviceDao, PersonOrganisationUnitCollection personUnitDao,
            NourishInstanceCollection instanceDao, StateFilterQuery stateFilterDao,
            FeatureFlags featureFlags, NfcTagDialog nfcWriter) {
        super(jobManager, eventBus, session, analytics, scheduler, serviceFilter, clientTypeDao, serviceDao,
                personUnitDao, instanceDao, stateFilterDao, featureFlags);
        this.session = session;
        this.nfcWriter = nfcWriter;
    }

    @Override
    public void attach(ServicesView view, ServicesListIntent intent) {
        // The view passed in must be an NfcProvidedServiceListView, or this cast throws
        // ClassCastException.
        this.view = (NfcProvidedServiceListView) view;
        super.attach(view, intent);
    }

    /**
     * The screen may have a new NFC reader after it comes back to the foreground.
     */
    public void resume(NfcProvidedServiceListView view) {
        this.view = view;
    }

    @Override
    public void addService(ProvidedService service) {
        // client is the base presenter's field; it must be set before a service is picked, as must
        // the session's unit and user.
        NfcTag nfcTag = new NfcTag(session.getOrganisationUnit().getId(), session.getCurrentUser().getId(),
                NfcTag.NFC_NDEF_ACTION_INTERACTION, client.getId(), service.getId());
        nfcWriter.setNfcTag(nfcTag);
        // The reader comes from the view current at pick time, which resume keeps up to date.
        nfcWriter.setNfcReader(view.getNfcHandler());
        // The same dialog is reused for every pick, with its tag and reader replaced each time.
        nfcWriter.show();
    }
}
