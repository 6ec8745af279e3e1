package app.session.di;

import uk.co.elladex.carerapp.data.model.collection.ActiveClientTypeCollection;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.LoginRecordRepository;
import uk.co.elladex.carerapp.data.model.collection.MessageQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveStatesCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveTypesCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.ServiceSummaryQuery;
import uk.co.elladex.carerapp.data.model.collection.ShiftAllocationQuery;
import uk.co.elladex.carerapp.data.model.collection.SkinConditionQuery;
import uk.co.elladex.carerapp.data.model.collection.StateFilterQuery;
import uk.co.elladex.carerapp.data.model.collection.SubscribedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.TranslationRepository;
import uk.co.elladex.carerapp.data.model.collection.UserCredentialsQuery;

/**
 * Holds one instance of each collection or query as final public fields, set once in the
 * constructor. The letter names do not follow the parameter order: collectionQ is the 27th
 * argument, after collectionAa, and comes ahead of collectionAb and collectionAc. Anyone building
 * this class by position must follow the constructor signature, not the alphabet, or two arguments
 * of different types will fail to compile, or the wrong value will be stored if the types happen
 * to match.
 */
public class CollectionDataSources {

    public final InteractionQuery collectionA;
    public final AlarmCollection collectionB;
    public final PersonOrganisationUnitCollection collectionC;
    public final PersonQuery collectionD;
    public final NonSystemPersonCollection collectionE;
    public final CarerUpdateableServicesQuery collectionF;
    public final HealthProfileQuery collectionG;
    public final ServiceQuery collectionH;
    public final ProvidedServiceCollection collectionI;
    public final SubscribedServiceQuery collectionJ;
    public final MessageQuery collectionK;
    public final RelationCollection collectionL;

    public final ServiceSummaryQuery collectionM;
    public final NeedQuery collectionN;
    public final ShiftAllocationQuery collectionO;
    public final SkinConditionQuery collectionP;
    public final ClientDataPointsQuery collectionR;

    public final ClientTypeQuery collectionS;
    public final ClientLibraryServicesQuery collectionT;
    public final OrganisationCollection collectionU;
    public final ActiveClientTypeCollection collectionV;
    public final OrganisationUnitActiveTypesCollection collectionW;
    public final UserCredentialsQuery collectionX;
    public final InteractionActionQuery collectionY;
    public final StateFilterQuery collectionZ;
    public final DataSetsQuery collectionAa;
    public final NourishInstanceCollection collectionQ;
    public final TranslationRepository collectionAb;
    public final LoginRecordRepository collectionAc;
    public final OrganisationUnitActiveStatesCollection collectionAd;

    /**
     * The parameter order here must match the argument order in
     * CollectionDataSourcesFactory.newInstance. The factory passes collectionR straight after
     * collectionP and passes collectionQ after collectionAa. Adding, removing or reordering a
     * parameter means changing the factory's field list, constructor, get(), create() and
     * newInstance() in step. Every field is assigned exactly once, and no null checks are made, so
     * a null from a provider is stored as given.
     */
    public CollectionDataSources(InteractionQuery collectionA,
                                 AlarmCollection collectionB,
                                 PersonOrganisationUnitCollection collectionC,
                                 PersonQuery collectionD,
                                 NonSystemPersonCollection collectionE,
                                 CarerUpdateableServicesQuery collectionF,
                                 HealthProfileQuery collectionG,
                                 ServiceQuery collectionH,
                                 ProvidedServiceCollection collectionI,
                                 SubscribedServiceQuery collectionJ,
                                 MessageQuery collectionK,
                                 RelationCollection collectionL,
                                 ServiceSummaryQuery collectionM,
                                 NeedQuery collectionN,
                                 ShiftAllocationQuery collectionO,
                                 SkinConditionQuery collectionP,
                                 ClientDataPointsQuery collectionR,
                                 ClientTypeQuery collectionS,
                                 ClientLibraryServicesQuery collectionT,
                                 OrganisationCollection collectionU,
                                 ActiveClientTypeCollection collectionV,
                                 OrganisationUnitActiveTypesCollection collectionW,
                                 UserCredentialsQuery collectionX,
                                 InteractionActionQuery collectionY,
                                 StateFilterQuery collectionZ,
                                 DataSetsQuery collectionAa,
                                 NourishInstanceCollection collectionQ,
                                 TranslationRepository collectionAb,
                                 LoginRecordRepository collectionAc,
                                 OrganisationUnitActiveStatesCollection collectionAd) {
        this.collectionA = collectionA;
        this.collectionB = collectionB;
        this.collectionC = collectionC;
        this.collectionD = collectionD;
        this.collectionE = collectionE;
        this.collectionF = collectionF;
        this.collectionG = collectionG;
        this.collectionH = collectionH;
        this.collectionI = collectionI;
        this.collectionJ = collectionJ;
        this.collectionK = collectionK;
        this.collectionL = collectionL;
        this.collectionM = collectionM;
        this.collectionN = collectionN;
        this.collectionO = collectionO;
        this.collectionP = collectionP;
        this.collectionR = collectionR;
        this.collectionS = collectionS;
        this.collectionT = collectionT;
        this.collectionU = collectionU;
        this.collectionV = collectionV;
        this.collectionW = collectionW;
        this.collectionX = collectionX;
        this.collectionY = collectionY;
        this.collectionZ = collectionZ;
        this.collectionAa = collectionAa;
        this.collectionQ = collectionQ;
        this.collectionAb = collectionAb;
        this.collectionAc = collectionAc;
        this.collectionAd = collectionAd;
    }
}
