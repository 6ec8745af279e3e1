/*
 * Dagger factory that builds a ServiceFactory from fourteen injected providers. get() asks each
 * provider for one instance in a fixed order and casts each to its declared type. It then passes
 * them through newInstance to the ServiceFactory constructor. Because the providers are raw, a
 * provider bound to the wrong type fails only at that cast, with a ClassCastException. create and
 * the constructor just store the providers, and nothing is resolved until get() runs.
 */
package jaldatia;

import chat.ChatLauncher;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import app.dialog.OrganisationPicker;

import app.mapper.OrganisationUnitMapper;
import app.mapper.PersonTransformer;

import app.session.UserSession;

import app.keystore.KeyStoreCertificateChecker;

import app.util.FileUploadCache;
import app.util.ModelContext;

import app.analytics.InteractionListener;

import uk.co.elladex.carerapp.business.LocaleManager;

import app.forms.ParameterValueFormatter;
import app.forms.SyncService;

public final class AuthResponseHandlerFactory implements Factory {

    /**
     * Providers A to N line up, in order, with the fourteen constructor parameters of
     * ServiceFactory; reordering them here or in get() sends an object to the wrong cast.
     */
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
    private final Provider providerF;
    private final Provider providerG;
    private final Provider providerH;
    private final Provider providerI;
    private final Provider providerJ;
    private final Provider providerK;
    private final Provider providerL;
    private final Provider providerM;
    private final Provider providerN;

    /**
     * Stores the providers without calling them, so no dependency is created while the object
     * graph is being assembled.
     */
    public AuthResponseHandlerFactory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider providerG, Provider providerH, Provider providerI, Provider providerJ, Provider providerK, Provider providerL, Provider providerM, Provider providerN) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
        this.providerJ = providerJ;
        this.providerK = providerK;
        this.providerL = providerL;
        this.providerM = providerM;
        this.providerN = providerN;
    }

    /**
     * Static entry point that returns a new factory holding the same fourteen providers.
     */
    public static AuthResponseHandlerFactory create(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider providerG, Provider providerH, Provider providerI, Provider providerJ, Provider providerK, Provider providerL, Provider providerM, Provider providerN) {
        return new AuthResponseHandlerFactory(providerA, providerB, providerC, providerD, providerE, providerF, providerG, providerH, providerI, providerJ, providerK, providerL, providerM, providerN);
    }

    /**
     * Builds a ServiceFactory directly from already resolved dependencies, bypassing the
     * providers; the parameter order and names match the ServiceFactory constructor one to one.
     */
    public static ServiceFactory newInstance(ModelContext logoutController,
                                                                        EventBus loginRepository,
                                                                        PersonTransformer organisationRepository,
                                                                        OrganisationUnitMapper unitMapper,
                                                                        UserSession personStore,
                                                                        LocaleManager permissionsStore,
                                                                        JobManager jobManager,
                                                                        InteractionListener apiStore,
                                                                        ChatLauncher deviceTokenStore,
                                                                        FileUploadCache localeStore,
                                                                        OrganisationPicker syncScheduler,
                                                                        KeyStoreCertificateChecker settingsStore,
                                                                        SyncService clockGuard,
                                                                        ParameterValueFormatter sessionStore) {
        return new ServiceFactory(logoutController, loginRepository, organisationRepository, unitMapper, personStore, permissionsStore, jobManager, apiStore, deviceTokenStore, localeStore, syncScheduler, settingsStore, clockGuard, sessionStore);
    }

    /**
     * Each call resolves all fourteen providers again and returns a new ServiceFactory; whether
     * the dependencies themselves are shared between calls depends on how each provider is scoped.
     */
    @Override
    public ServiceFactory get() {
        // Provider order A to N maps to ModelContext, EventBus, PersonTransformer,
        // OrganisationUnitMapper, UserSession, LocaleManager, JobManager, InteractionListener,
        // ChatLauncher, FileUploadCache, OrganisationPicker, KeyStoreCertificateChecker,
        // SyncService and ParameterValueFormatter.
        return newInstance((ModelContext) this.providerA.get(), (EventBus) this.providerB.get(), (PersonTransformer) this.providerC.get(), (OrganisationUnitMapper) this.providerD.get(), (UserSession) this.providerE.get(), (LocaleManager) this.providerF.get(), (JobManager) this.providerG.get(), (InteractionListener) this.providerH.get(), (ChatLauncher) this.providerI.get(), (FileUploadCache) this.providerJ.get(), (OrganisationPicker) this.providerK.get(), (KeyStoreCertificateChecker) this.providerL.get(), (SyncService) this.providerM.get(), (ParameterValueFormatter) this.providerN.get());
    }

}
