package jaldatia;

import chat.ChatLauncher;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import app.dialog.OrganisationPicker;

import app.mapper.OrganisationUnitMapper;
import app.mapper.PersonTransformer;

import app.session.UserSession;

import app.keystore.KeyStoreCertificateChecker;

import app.util.FileUploadCache;
import app.util.ModelContext;

import app.analytics.InteractionListener;

import uk.co.elladex.carerapp.business.LocaleManager;

import utils.SessionCache;
import app.forms.SyncService;

/**
 * Dagger factory that builds a new ServiceFactory on every get().
 */
public final class AuthResponseHandlerFactory implements Factory {

    /**
     * Providers A to N supply, in order: logoutController, loginRepository,
     * organisationRepository, unitMapper, personStore, permissionsStore, jobManager, apiStore,
     * deviceTokenStore, localeStore, syncScheduler, settingsStore, clockGuard and sessionStore.
     * Reordering them breaks the casts in get() at runtime, not at compile time.
     */
    private final providers.Provider providerA;
    private final providers.Provider providerB;
    private final providers.Provider providerC;
    private final providers.Provider providerD;
    private final providers.Provider providerE;
    private final providers.Provider providerF;
    private final providers.Provider providerG;
    private final providers.Provider providerH;
    private final providers.Provider providerI;
    private final providers.Provider providerJ;
    private final providers.Provider providerK;
    private final providers.Provider providerL;
    private final providers.Provider providerM;
    private final providers.Provider providerN;

    public AuthResponseHandlerFactory(providers.Provider providerA, providers.Provider providerB, providers.Provider providerC, providers.Provider providerD, providers.Provider providerE, providers.Provider providerF, providers.Provider providerG, providers.Provider providerH, providers.Provider providerI, providers.Provider providerJ, providers.Provider providerK, providers.Provider providerL, providers.Provider providerM, providers.Provider providerN) {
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

    public static AuthResponseHandlerFactory create(providers.Provider providerA, providers.Provider providerB, providers.Provider providerC, providers.Provider providerD, providers.Provider providerE, providers.Provider providerF, providers.Provider providerG, providers.Provider providerH, providers.Provider providerI, providers.Provider providerJ, providers.Provider providerK, providers.Provider providerL, providers.Provider providerM, providers.Provider providerN) {
        return new AuthResponseHandlerFactory(providerA, providerB, providerC, providerD, providerE, providerF, providerG, providerH, providerI, providerJ, providerK, providerL, providerM, providerN);
    }

    /**
     * Argument order follows the ServiceFactory constructor, which differs from its field order.
     */
    public static ServiceFactory newInstance(ModelContext logoutController,
                                                                        bus.EventBus loginRepository,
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
                                                                        SessionCache sessionStore) {
        return new ServiceFactory(logoutController, loginRepository, organisationRepository, unitMapper, personStore, permissionsStore, jobManager, apiStore, deviceTokenStore, localeStore, syncScheduler, settingsStore, clockGuard, sessionStore);
    }

    @Override
    public ServiceFactory get() {
        // Queries every provider on each call. A provider that yields the wrong type throws
        // ClassCastException here.
        return newInstance((ModelContext) this.providerA.get(), (bus.EventBus) this.providerB.get(), (PersonTransformer) this.providerC.get(), (OrganisationUnitMapper) this.providerD.get(), (UserSession) this.providerE.get(), (LocaleManager) this.providerF.get(), (JobManager) this.providerG.get(), (InteractionListener) this.providerH.get(), (ChatLauncher) this.providerI.get(), (FileUploadCache) this.providerJ.get(), (OrganisationPicker) this.providerK.get(), (KeyStoreCertificateChecker) this.providerL.get(), (SyncService) this.providerM.get(), (SessionCache) this.providerN.get());
    }

}
