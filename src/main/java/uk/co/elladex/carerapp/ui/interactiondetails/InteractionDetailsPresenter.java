/*
 * Presents the details form of one interaction. inView sets up the helpers, the client data points
 * and the interaction, then builds one view per shown parameter (or one grouped view per group),
 * applies show-if dependencies and signature handling, and binds the views to the interaction
 * panel. Values come from client data points when the form is editable, and otherwise from stored
 * parameter values; edits go back into the interaction's ParameterValue objects, which the views
 * redraw from. File, picture and signature captures go through startCapture or
 * startPictureCapture, and their callbacks dismiss the spinner, post the result onto the
 * scheduler, apply it and report the signature state to the JobCallback stored by submit. Most
 * methods read the interaction, the screen and the view map that inView fills, so inView must run
 * first.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import app.analytics.InteractionListener;
import app.forms.GenericFileLoader;
import app.forms.NetworkUtils;
import app.forms.ParameterValueFormatter;
import app.forms.ParameterVisibilityController;
import app.forms.PermissionUtils;
import app.forms.Scheduler;
import app.forms.StringUtils;
import app.mapper.UrlResolver;
import app.popupmenu.ConfirmPopupMenu;
import app.popupmenu.ListChoicePopupMenu;
import app.popupmenu.PopupMenuItem;
import app.util.DateFormats;
import app.util.FileUploadCache;
import app.util.Session;

import camera.CameraLauncher;
import files.ActivityLauncher;
import files.FileManager;

import sorting.ListSorter;
import watchers.ActionListener;
import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;
import org.apache.commons.collections4.CollectionUtils;
import app.progress.ProgressIndicator;
import app.config2.FeatureFlags;

import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.interaction.DataPointHelper;
import app.interaction.DetailsHelper;

import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJob;
import uk.co.elladex.carerapp.data.model.ClientDataPoint;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.data.model.CoercedMultiValue;
import uk.co.elladex.carerapp.data.model.CoercedPersonPickerValue;
import uk.co.elladex.carerapp.data.model.CoercedSignatureValue;
import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.data.model.DataSets;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.helper.InteractionValidator;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue;
import uk.co.elladex.carerapp.data.model.instance.skin.MetaData;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.parameters.GroupedParametersView;
import uk.co.elladex.carerapp.ui.parameters.ParameterViewFactory;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.ParameterSkinInstanceView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.MultiSearchView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.ParameterMultiView;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerView;
import uk.co.elladex.carerapp.ui.parameters.picture.ParameterPictureView;
import uk.co.elladex.carerapp.ui.parameters.picture.PictureCallback;
import uk.co.elladex.carerapp.ui.parameters.signature.ParameterSignatureView;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.ParameterSignatureFlagOnView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterFileView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

public class InteractionDetailsPresenter implements InteractionDetailsHost {
    /**
     * Client data points keyed by codename, loaded in initValueHelper from the client repository.
     * It stays null when no repository is given, and then resolveValue and hasInvalidDataPoint
     * ignore data points.
     */
    private HashMap dataPoints;

    private final Scheduler scheduler;
    public InteractionPresenterImpl interactionPanel;
    /**
     * Whether the form accepts edits. inView takes it from the details helper, and loadParameters
     * turns it off when stored values exist for parameters outside the service specification.
     */
    private boolean editable;
    private final GenericFileLoader fileDownloader;
    private final ActivityLauncher activityLauncher;
    private final BulkCloseController bulkCloseController;
    private ParameterValueFormatter valueFormatter;
    /**
     * Together with pendingView, this holds the last parameter whose previous-values change was
     * flagged by checkPreviousSignature. commitPendingChange accepts that change and
     * undoPendingChange rolls it back.
     */
    private ParameterValue pendingValue;
    /**
     * Together with start, this holds the interaction's times as captured by saveOriginalTimes
     * after loading, for startChanged and finishChanged.
     */
    private Date end;
    private FileUploadCache fileStore;
    /**
     * Maps codename to parameter for every parameter added on its own, not inside a group.
     * applyDependencies uses it to find a dependent's controlling parameter.
     */
    private HashMap<String, Parameter> parameterByCodename;
    /**
     * Set when a signing result is applied and cleared by commitPendingChange. While it is set and
     * the screen is not in edit mode, clearing a file keeps the previous file.
     */
    private boolean signatureAttached = false;
    /**
     * Set only by openBulkClose. isEditable returns it.
     */
    private boolean submitted;
    /**
     * Maps codename to current value. Every individually added parameter gets a key, mapped to
     * null unless its resolved value has a non-null inner value, so containsKey in
     * applyDependencies holds even for empty controllers.
     */
    private HashMap<String, ParameterValue> valueByCodename;
    private boolean valuesCopied;

    /**
     * Three-state signature result: null until computeSignatureState finds complete signatures or
     * a clear method sets it false. computeSignatureState returns it when no signature check
     * fails.
     */
    private Boolean allSignaturesPresent = null;
    private InteractionDetailsScreen view;
    private Date start;

    private final InteractionListener analytics;

    private Interaction interaction;

    private DetailsHelper detailsHelper;

    private final ClientDataPointsQuery clientRepository;

    private DataPointHelper dataPointHelper;

    /**
     * Tag of the background jobs for this screen, set in inView and used by cancelJobs.
     */
    private String jobTag;
    private final JobManager jobManager;
    private final FileManager fileManager;
    private final InteractionActionQuery serviceRepository;
    private final ParameterViewFactory parameterViewFactory;
    private final ProgressIndicator progressDialog;
    private final ConfirmPopupMenu bespokeMenu;
    private final ListChoicePopupMenu standardMenu;
    private final PermissionUtils dataSource;
    private final InteractionQuery interactionQuery;
    private final UrlResolver valueConverter;
    /**
     * Maps each parameter to the view the factory created for it. Grouped parameters are bound
     * inside their GroupedParametersView and never appear here.
     */
    private final HashMap<Parameter, ParameterView> parameterViews;
    private ParameterVisibilityController dependencyResolver;
    private final NetworkUtils settings;
    private DataSetsQuery dataSetQuery;
    private FeatureFlags featureFlags;
    /**
     * False until setSaving(true), which setTimes calls. While it is false, startIfPlanned stamps
     * current times on a planned interaction.
     */
    private boolean detailsLoaded;
    private final Session serviceLocator;
    private InteractionValidator validator;

    /**
     * Callback stored by submit. The capture callbacks and the clear methods report the signature
     * state to it when it is set.
     */
    private JobCallback listener;

    private ClientLibraryServicesQuery clientTypeServiceQuery;
    private ClientTypeQuery clientTypeQuery;
    private PersonOrganisationUnitCollection personOrgUnitQuery;

    private ParameterView pendingView;
    /**
     * Ids of parameters backed by a client data point, recorded only on editable forms.
     * clearValues and copyCoercedValues leave these values alone.
     */
    private HashSet<Integer> dataPointParameterIds = new HashSet<Integer>();

    /**
     * Only stores collaborators and creates empty maps; nothing is loaded until inView.
     */
    public InteractionDetailsPresenter(final InteractionListener analytics, final Session serviceLocator, final JobManager jobManager, final FileManager fileManager, final GenericFileLoader fileDownloader, final ParameterViewFactory parameterViewFactory, final ActivityLauncher activityLauncher, final ProgressIndicator progressDialog, final Scheduler scheduler, final ConfirmPopupMenu confirmPopupMenu, final ListChoicePopupMenu listChoicePopupMenu, final PermissionUtils permissionUtils, final BulkCloseController bulkCloseController, final InteractionQuery interactionQuery, final ClientDataPointsQuery clientRepository, final UrlResolver valueConverter, final FileUploadCache fileStore, final InteractionActionQuery serviceRepository, final InteractionPresenterImpl interactionPanel, final NetworkUtils settings, final ParameterVisibilityController dependencyResolver, final DataSetsQuery dataSetQuery, final ParameterValueFormatter valueFormatter, final FeatureFlags featureFlags, final PersonOrganisationUnitCollection personOrgUnitQuery, final ClientTypeQuery clientTypeQuery, final ClientLibraryServicesQuery clientTypeServiceQuery) {
        this.analytics = analytics;
        this.serviceLocator = serviceLocator;
        this.jobManager = jobManager;
        this.fileManager = fileManager;
        this.fileDownloader = fileDownloader;
        this.parameterViewFactory = parameterViewFactory;
        this.activityLauncher = activityLauncher;
        this.progressDialog = progressDialog;
        this.scheduler = scheduler;
        this.bespokeMenu = confirmPopupMenu;
        this.standardMenu = listChoicePopupMenu;
        this.dataSource = permissionUtils;
        this.bulkCloseController = bulkCloseController;
        this.interactionQuery = interactionQuery;
        this.clientRepository = clientRepository;
        this.valueConverter = valueConverter;
        this.serviceRepository = serviceRepository;
        this.interactionPanel = interactionPanel;
        this.dependencyResolver = dependencyResolver;
        this.detailsLoaded = false;
        this.parameterViews = new HashMap<Parameter, ParameterView>();
        this.fileStore = fileStore;
        this.settings = settings;
        this.parameterByCodename = new HashMap<String, Parameter>();
        this.valueByCodename = new HashMap<String, ParameterValue>();
        this.dataSetQuery = dataSetQuery;
        this.valueFormatter = valueFormatter;
        this.featureFlags = featureFlags;
        this.personOrgUnitQuery = personOrgUnitQuery;
        this.clientTypeQuery = clientTypeQuery;
        this.clientTypeServiceQuery = clientTypeServiceQuery;
    }

    /**
     * Turns each group from groupParameters into views. A group of one becomes a plain parameter
     * view through addParameter, and larger groups become one GroupedParametersView. A named group
     * with a single member is therefore shown as a plain parameter.
     */
    private void addGroups(final List<List<Parameter>> list) {
        for (final List<Parameter> list2 : list) {
            if (list2.size() == 1) {
                this.addParameter(list2.get(0));
            }
            else {
                this.addGroupView(list2);
            }
        }
    }

    /**
     * Binds every member of the group to one grouped view with the interaction's stored values;
     * the view's action calls showGroup with the members' ids. Grouped members bypass
     * addParameter, so they are absent from parameterViews, the codename maps and
     * dataPointParameterIds.
     */
    private void addGroupView(final List<Parameter> list) {
        final GroupedParametersView groupedParametersView = new GroupedParametersView(this.view.getContext());
        final ArrayList<Integer> parameterIds = this.toParameterIds(list);
        groupedParametersView.bindParameters(list, this.interaction.getParameterValues(), this.detailsHelper, this.createFileListener(), this.createPictureListener(), () -> this.showGroup(parameterIds));
        this.view.showGroupedParameters(groupedParametersView);
    }

    /**
     * Resolves the value to show, which may come from a client data point, records the parameter
     * under its codename, then creates and registers its view.
     */
    private void addParameter(final Parameter parameter) {
        final ParameterValue resolveValue = this.resolveValue(parameter, this.interaction.getParameterValues().getParameterValue(parameter.getId()));
        this.parameterByCodename.put(parameter.getCodename(), parameter);
        // The codename is first keyed with null, so applyDependencies treats the parameter as
        // known even when it has no value yet.
        this.valueByCodename.put(parameter.getCodename(), null);
        // Data-point ids are tracked only on editable forms; clearValues and copyCoercedValues use
        // them to keep the client's data.
        if (parameter.hasDataPoint() && this.editable) {
            this.dataPointParameterIds.add(parameter.getId());
        }
        // Only a value whose inner value is non-null replaces the null placeholder.
        if (resolveValue != null && resolveValue.getCoercedValue() != null && resolveValue.getCoercedValue().getValue() != null) {
            this.valueByCodename.put(parameter.getCodename(), resolveValue);
        }
        this.addParameterView(parameter, this.interaction, this.parameterViewFactory, resolveValue, this.editable);
    }

    /**
     * The factory may return null, and then the parameter gets no view and takes no part in
     * dependencies, signatures or refreshes. The view is bound before any hiding, so it already
     * holds its value if a dependency shows it later.
     */
    private void addParameterView(final Parameter parameter, final Interaction interaction, final ParameterViewFactory factory, final ParameterValue parameterValue, final boolean b) {
        // An editable form can still show a data-point parameter read-only when the interaction is
        // after today; see the four-argument isReadOnly.
        final boolean readOnly = this.isReadOnly(interaction, parameter, parameterValue, b);
        final ParameterView create = factory.createView(parameter, interaction, this.createFileListener(), this.createPictureListener(), readOnly);
        final boolean hideEmptyParameters = interaction.getHideEmptyParameters();
        final boolean hasValue = this.hasValue(parameterValue);
        if (create != null) {
            factory.bindView(this.detailsHelper, parameter, parameterValue, create, false);
            // On a closed interaction that hides empty parameters, a parameter with no value is
            // hidden, and its id is recorded as hidden in the parameter values.
            if (!hasValue && hideEmptyParameters && interaction.isClosed()) {
                create.setVisibility(8);
                create.setVisible(false);
                interaction.getParameterValues().addHiddenParameter(parameter.getId());
            }
            // Parameters with a show-if condition start hidden, and the dependency passes decide
            // later whether they appear.
            if (this.dependencyResolver.hasShowIfCondition(parameter)) {
                create.setVisibility(8);
                create.setVisible(false);
                interaction.getParameterValues().addHiddenParameter(parameter.getId());
            }
            this.parameterViews.put(parameter, create);
            this.view.addParameterView(create);
        }
    }

    /**
     * Registers all views with the dependency resolver, then replays the current value of each
     * show-if controller so that dependents start in the right state. Views are sorted by
     * parameter position first, so earlier parameters are evaluated before later ones.
     */
    private void applyDependencies() {
        this.dependencyResolver.register(this.interaction, this.parameterViews);
        final List<ParameterView> parameterViews = new ArrayList<ParameterView>(this.parameterViews.values());
        ListSorter.sortByParameterPosition(parameterViews);
        for (final ParameterView parameterView : parameterViews) {
            final Parameter parameter = parameterView.getParameter();
            if (!this.dependencyResolver.hasShowIfCondition(parameter)) {
                continue;
            }
            final String showIfCodename = this.dependencyResolver.getShowIfCodename(parameter);
            if (showIfCodename == null || showIfCodename == "") {
                continue;
            }
            // Controllers that were grouped or filtered out are missing from the maps, so their
            // dependents stay as addParameterView left them.
            if (!this.valueByCodename.containsKey(showIfCodename) || !this.parameterByCodename.containsKey(showIfCodename)) {
                continue;
            }
            // The resolver gets the dependent, its controller and the controller's current value,
            // which may be null.
            this.dependencyResolver.onParameterChanged(parameter, this.parameterByCodename.get(showIfCodename), this.valueByCodename.get(showIfCodename));
        }
    }

    /**
     * Hands the signing data to the view of parameter n, which must be a
     * ParameterSignatureFlagOnView or the cast throws. Once a signature is attached, it enables
     * save and ends the loading state.
     */
    private void applySignature(final int n, final String callback, final String s, final String parentUnitName) {
        for (final ParameterView parameterView : this.parameterViews.values()) {
            if (parameterView.getParameter().getId() == n) {
                ((ParameterSignatureFlagOnView)parameterView).submitSignature(callback, s, parentUnitName);
                this.signatureAttached = true;
                this.view.setSaveEnabled(true);
                this.view.setLoading(false);
            }
        }
    }

    /**
     * Stores the captured value on the interaction's value for that parameter and redraws its
     * view. The interaction must already hold a value for that id.
     */
    private void applyValue(final CoercedValue coercedValue, final int parameterId) {
        final ParameterValue parameterValue = this.interaction.getParameterValues().getParameterValue(parameterId);
        parameterValue.setCoercedValue(coercedValue);
        this.refreshView(parameterValue);
    }

    /**
     * Drops the parameters the factory reports as unavailable, sorts the rest by id and position,
     * then folds them into runs that share a group name.
     */
    private List<List<Parameter>> groupParameters(final List<Parameter> list) {
        final ArrayList<List<Parameter>> list2 = new ArrayList<List<Parameter>>();
        final List<Parameter> filterParameters = this.filterParameters(list);
        ListSorter.sortByIdAndPosition(filterParameters);
        final Iterator<Parameter> iterator = filterParameters.iterator();
        while (iterator.hasNext()) {
            this.groupParameter(list2, iterator.next());
        }
        return list2;
    }

    /**
     * Adds the parameter to the last group when both share a group name other than "default", and
     * otherwise starts a new group. Only the last group is compared: names default, vitals,
     * vitals, default, vitals give [[p1], [p2, p3], [p4], [p5]], so the final vitals member starts
     * its own group. Each "default" parameter gets a group of its own.
     */
    private void groupParameter(final List<List<Parameter>> list, final Parameter parameter) {
        String s = null;
        List<Parameter> value;
        if (list.size() > 0) {
            value = list.get(list.size() - 1);
        }
        else {
            value = null;
        }
        if (value != null) {
            s = value.get(0).getGroupName();
        }
        final String groupName = parameter.getGroupName();
        if (!groupName.equals("default") && groupName.equals(s)) {
            value.add(parameter);
        }
        else {
            list.add((List<Parameter>)new ArrayList<Parameter>() {
                {
                    this.add(parameter);
                }
            });
        }
    }

    /**
     * Builds the form. It adds parameters that have stored values but sit outside the
     * specification, adds views by group, applies dependencies and signature setup, queues a
     * hidden-state pass for each view, and binds everything to the interaction panel. Nothing
     * happens when the specification has no parameters.
     */
    private void loadParameters() {
        final Collection<Parameter> parameters = this.interaction.getServiceSpecification().getParameters();
        if (CollectionUtils.isNotEmpty((Collection)parameters)) {
            if (this.interaction.getParameterValues() != null) {
                // Stored values whose parameters are not in the specification are turned into
                // parameters, and showing any of them makes the whole form read-only.
                final ArrayList arrayList = new ArrayList(ParameterUtils.toParametersExcluding(this.interaction.getParameterValues().getValues(), this.interaction.getServiceSpecification().getParameters()));
                if (!arrayList.isEmpty()) {
                    this.editable = false;
                    parameters.addAll(arrayList);
                }
            }
            // Order matters: the views must exist before dependencies are registered and before
            // setupSignatures looks them up.
            this.addGroups(this.groupParameters(new ArrayList<Parameter>(parameters)));
            this.applyDependencies();
            this.setupSignatures(parameters);
            for (final Map.Entry<Parameter, ParameterView> entry : this.parameterViews.entrySet()) {
                // Queued through postAction so that the pass runs when the view handles it, after
                // the first dependency replay.
                entry.getValue().postAction(() -> this.updateHidden(entry));
            }
            // The screen must be an InteractionDetailsActivity for this cast.
            this.interactionPanel.bindParameters(this.parameterViews.entrySet(), this.interaction, (InteractionDetailsActivity)this.view);
        }
    }

    /**
     * Does nothing when no parameter is of type signature or the interaction is closed. Otherwise
     * it hides loading and collects the views whose class is exactly ParameterSignatureView or
     * ParameterSignatureFlagOnView. For each non-signature view it then queues one check for a
     * changed previous value and one signature reset per signature parameter.
     */
    private void setupSignatures(final Collection<Parameter> collection) {
        final ArrayList<ParameterView> list = new ArrayList<ParameterView>();
        // Used as a flag that turns to 1 once any parameter of type signature is found.
        int i = 0;
        final Iterator<Parameter> iterator = collection.iterator();
        while (iterator.hasNext()) {
            if ("signature".equals(iterator.next().getType())) {
                i = 1;
            }
        }
        if (i == 0 || this.interaction.isClosed()) {
            return;
        }
        this.view.hideLoading();
        for (final Map.Entry<Parameter, ParameterView> entry : this.parameterViews.entrySet()) {
            final ParameterView parameterView = entry.getValue();
            if (parameterView.getClass().equals(ParameterSignatureView.class) || parameterView.getClass().equals(ParameterSignatureFlagOnView.class)) {
                list.add(parameterView);
            }
        }
        for (final Map.Entry<Parameter, ParameterView> entry2 : this.parameterViews.entrySet()) {
            final ParameterView parameterView2 = entry2.getValue();
            final Parameter parameter = entry2.getKey();
            if ("signature".equals(parameter.getType())) {
                continue;
            }
            final ArrayList<Parameter> parametersOfType = this.getParametersOfType("signature", this.parameterViews);
            final ParameterValue parameterValue = this.interaction.getParameterValues().getParameterValue(parameter.getId());
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            parameterView2.postAction(() -> this.checkPreviousSignature(parameterValue, atomicBoolean, parameterView2));
            // Index j pairs the j-th signature parameter with the j-th signature view. Both lists
            // come from iterating parameterViews in the same order, so the pairing holds while
            // each signature parameter has one of the two signature view classes.
            for (int j = 0; j < parametersOfType.size(); ++j) {
                final int index = j;
                parameterView2.postAction(() -> this.refreshSignatureAt(list, index, parametersOfType));
            }
        }
    }

    /**
     * Keeps one DetailsHelper across inView calls and points it at the new interaction. After
     * destroyHelper, a new one is built with the session's person and the permission utilities.
     */
    private void initDetailsHelper(final Interaction interaction) {
        final DetailsHelper detailsHelper = this.detailsHelper;
        if (detailsHelper == null) {
            this.detailsHelper = new DetailsHelper(interaction, this.serviceLocator.getPerson(), this.dataSource);
        }
        else {
            detailsHelper.setInteraction(interaction);
        }
    }

    /**
     * Reloads the client's data points from the repository on each call and keeps one
     * DataPointHelper, pointed at the interaction and the current details helper. It must run
     * after initDetailsHelper, or the helper it passes may be null or stale.
     */
    private void initValueHelper(final Interaction interaction) {
        final ClientDataPointsQuery clientRepository = this.clientRepository;
        if (clientRepository != null) {
            this.dataPoints = clientRepository.findById(interaction.getClient().getId()).getDataPoints();
        }
        final DataPointHelper dataPointHelper = this.dataPointHelper;
        if (dataPointHelper == null) {
            this.dataPointHelper = new DataPointHelper(interaction, this.detailsHelper);
        }
        else {
            dataPointHelper.setInteraction(interaction);
            this.dataPointHelper.setSource(this.detailsHelper);
        }
    }

    /**
     * Asks the factory whether the parameter can be shown, given its stored value; rejected
     * parameters are dropped before grouping.
     */
    private boolean shouldShow(final Parameter parameter) {
        return this.parameterViewFactory.isAvailable(parameter, this.interaction.getParameterValues().getParameterValue(parameter.getId()));
    }

    private void showGroup(final ArrayList<Integer> list) {
        this.view.showInteractions(list);
    }

    /**
     * With a linked instance, it shows "location - specific type" as the warning line, formatting
     * each part and then the joined text, so location A and type B give "A - B". The instance
     * reference becomes the subtitle. Without an instance it calls showDiscardDialog.
     */
    private void showInstanceHeader() {
        if (this.interaction.getNourishInstance() != null) {
            final String format = this.valueFormatter.format(this.interaction.getNourishInstance().getLocation());
            final String format2 = this.valueFormatter.format(this.interaction.getNourishInstance().getSpecificType());
            this.view.showWarning(this.valueFormatter.format(format + " - " + format2));
            this.view.setSubtitle(this.interaction.getNourishInstance().getReference());
        }
        else {
            this.view.showDiscardDialog();
        }
    }

    /**
     * Shows non-empty protocol context text with style 2, and otherwise hides that section.
     */
    private void showProtocolContext() {
        if (this.interaction.getProtocolContextData() != null && !this.interaction.getProtocolContextData().equals("")) {
            this.view.showTitledMessage(this.interaction.getProtocolContextData(), 2);
        }
        else {
            this.view.hideSection();
        }
    }

    /**
     * Only the first load of a planned interaction gets current times stamped, because setTimes
     * marks the details as loaded. The time line is refreshed in both cases.
     */
    private void startIfPlanned() {
        if (!this.detailsLoaded && this.interaction.isPlanned()) {
            this.detailsHelper.stampCurrentTimes();
        }
        this.refresh();
    }

    private List<Parameter> filterParameters(final List<Parameter> list) {
        return (List<Parameter>)Stream.of(list).filter(parameter -> this.shouldShow((Parameter)parameter)).collect(Collectors.toList());
    }

    private ParameterValue getParameterValue(final Parameter parameter) {
        return this.interaction.getParameterValues().getParameterValue(parameter.getId());
    }

    /**
     * When the form is editable and data points are loaded, it picks the value in this order: a
     * combined multi search built from its data points, then a skin instance value from the linked
     * instance, then a single parsed data point. If none applies, or the form is read-only, the
     * stored value is returned unchanged.
     */
    private ParameterValue resolveValue(final Parameter parameter, final ParameterValue parameterValue) {
        if (this.editable && this.dataPoints != null) {
            if (parameter.getType() != null && parameter.getType().equals("combined_multi_search") && parameter.hasCombinedMultiDataPoint()) {
                final List<String> multiDataPoints = parameter.getMultiDataPoints();
                final ArrayList<ClientDataPoint> list = new ArrayList<ClientDataPoint>();
                for (final String s : multiDataPoints) {
                    // Codenames with no point are skipped, and the combined value is built only
                    // when at least one point exists.
                    final ClientDataPoint point = (ClientDataPoint)this.dataPoints.get(s);
                    if (point != null) {
                        list.add(point);
                    }
                }
                if (!list.isEmpty()) {
                    try {
                        return this.dataPointHelper.parseCombinedMultiSearch((DataSets)this.dataSetQuery.filterByCodeName(parameter.getConfigFilter()).first(), parameter, list);
                    }
                    catch (SQLException ex) {
                        this.analytics.recordException(ex);
                    }
                }
            }
            if ("nourish_instance".equals(parameter.getType()) && this.interaction.getNourishInstance() != null) {
                return this.createSkinInstanceValue(parameter);
            }
            if (parameter.hasDataPoint()) {
                final ClientDataPoint clientDataPoint = (ClientDataPoint)this.dataPoints.get(parameter.getDataPoint());
                if (clientDataPoint != null) {
                    return this.dataPointHelper.parsePoint(parameter, clientDataPoint, this.valueConverter);
                }
            }
        }
        return parameterValue;
    }

    private void showMenuFor(final View anchor) {
        // Sticky and data-point interactions never show a time menu (a data-point interaction's
        // time is shown disabled and its menus get no listener). Bespoke interactions get the
        // confirm menu, and all others get the list menu.
        if (this.interaction.isSticky() || this.interaction.isDatapointInteraction()) {
            return;
        }
        if (this.interaction.isBespoke()) {
            this.bespokeMenu.showAt(anchor, true);
        }
        else {
            this.standardMenu.showAt(anchor, true);
        }
    }

    private ArrayList<Integer> toParameterIds(final List<Parameter> list) {
        final ArrayList<Integer> list2 = new ArrayList<Integer>();
        final Iterator<Parameter> iterator = list.iterator();
        while (iterator.hasNext()) {
            list2.add(iterator.next().getId());
        }
        return list2;
    }

    // Re-evaluates the visibility of every parameter until no dependency reports a change.
    private void updateHidden(final Map.Entry<Parameter, ParameterView> entry) {
        // The value is read once, for the entry's parameter, and offered to every parameter in
        // each pass.
        final ParameterValue parameterValue = this.interaction.getParameterValues().getParameterValue(entry.getKey().getId());
        int n;
        do {
            n = 0;
            for (final Map.Entry<Parameter, ParameterView> entry2 : this.parameterViews.entrySet()) {
                final boolean onParameterChanged = this.dependencyResolver.onParameterChanged(entry2.getKey(), entry.getKey(), parameterValue);
                n |= (onParameterChanged ? 1 : 0);
                // A parameter for which onParameterChanged returns false is marked hidden.
                entry2.getKey().setHidden(!onParameterChanged);
            }
        } while (n != 0);
    }

    /**
     * A null file clears the attachment. The previous file is also dropped unless a signature is
     * attached and the screen is not in edit mode, so a signed form can still restore it. A real
     * file becomes a GenericFile stamped with the current time, its path and its name.
     */
    private void attachFile(final int n, final File file) {
        final ParameterValue parameterValue = this.interaction.getParameterValues().getParameterValue(n);
        if (file == null) {
            parameterValue.setGenericFile(null);
            if (!this.signatureAttached || this.view.isInEditMode()) {
                parameterValue.setPreviousGenericFile(null);
            }
        }
        else {
            parameterValue.setGenericFile(new GenericFile(this.interaction, n, TimeAdapter.now(), file.getPath(), file.getName(), false));
        }
        this.refreshView(parameterValue);
    }

    /**
     * Flags the view when its value has a previous-values change and a signature is attached or
     * stored. The flagged view and value become the pending change, and the screen is told the
     * signature origin is a parameter. A null value leaves the flag as it was, which is false when
     * fresh.
     */
    private void checkPreviousSignature(final ParameterValue parameterValue, final AtomicBoolean atomicBoolean, final ParameterView parameterView) {
        if (parameterValue != null) {
            atomicBoolean.set(parameterValue.hasPreviousValuesChange() && (this.signatureAttached || this.hasSignatureValue()));
        }
        if (atomicBoolean.get()) {
            this.pendingView = parameterView;
            this.pendingValue = parameterValue;
            this.view.setSignatureOrigin(ErseSignatureOriginType.PARAMETER);
        }
    }

    /**
     * Empties a value and resets the signature state to false. On an open interaction each
     * ParameterSignatureView is shown empty again, and the stored callback, if set, gets the
     * recomputed state.
     */
    public void clearValue(final ParameterValue parameterValue) {
        this.allSignaturesPresent = false;
        parameterValue.setCoercedValue(null);
        this.refreshView(parameterValue);
        if (!this.interaction.isClosed()) {
            this.refreshSignatureViews();
        }
        if (this.listener != null) {
            this.listener.onResult(this.computeSignatureState());
        }
    }

    /**
     * Same steps as clearValue, but only when the signature feature flag is off; with the flag on,
     * the call does nothing.
     */
    public void clearValueIfAllowed(final ParameterValue parameterValue) {
        if (!this.featureFlags.isEnabled(FeatureFlags.SIGNATURE_FEATURE)) {
            this.allSignaturesPresent = false;
            parameterValue.setCoercedValue(null);
            this.refreshView(parameterValue);
            if (!this.interaction.isClosed()) {
                this.refreshSignatureViews();
            }
            if (this.listener != null) {
                this.listener.onResult(this.computeSignatureState());
            }
        }
    }

    /**
     * Clears each stored value except those of data-point parameters, which keep the client's
     * data.
     */
    private void clearValues() {
        for (final ParameterValue parameterValue : this.interaction.getParameterValues().getValues()) {
            if (!this.dataPointParameterIds.contains(parameterValue.getParameterId())) {
                parameterValue.clearValues();
            }
        }
    }

    /**
     * Copies each value of the source interaction onto the value with the same parameter id here.
     * File, signature and data-point parameters are skipped, and parameters absent from the source
     * keep their values. A source value with no inner value clears the target.
     */
    private void copyCoercedValues(final Interaction interaction) {
        this.valuesCopied = true;
        final HashMap<Object, ParameterValue> hashMap = new HashMap<Object, ParameterValue>();
        for (final ParameterValue parameterValue : this.interaction.getParameterValues().getValues()) {
            if (!"file".equals(parameterValue.getType()) && !"signature".equals(parameterValue.getType()) && !this.dataPointParameterIds.contains(parameterValue.getParameterId())) {
                hashMap.put(parameterValue.getParameterId(), parameterValue);
            }
        }
        for (final ParameterValue parameterValue2 : interaction.getParameterValues().getValues()) {
            final ParameterValue parameterValue3 = hashMap.get(parameterValue2.getParameterId());
            if (parameterValue3 == null) {
                continue;
            }
            parameterValue3.setCoercedValue(this.coerceValue(parameterValue2.getCoercedValue(), parameterValue3.getType()));
        }
    }

    /**
     * For person picker and multi-type values, it returns the inner value with its added and
     * removed lists emptied, so a copy carries the selection but no pending changes. Other types
     * get the CoercedValue itself, and a null value or null inner value gives null.
     */
    private Object coerceValue(final CoercedValue coercedValue, final String s) {
        if (coercedValue != null && coercedValue.getValue() != null) {
            if ("person_picker".equals(s)) {
                final CoercedPersonPickerValue coercedPersonPickerValue = (CoercedPersonPickerValue) coercedValue.getValue(CoercedPersonPickerValue.class);
                coercedPersonPickerValue.setAddedValues(new ArrayList());
                coercedPersonPickerValue.setRemovedValues(new ArrayList());
                return coercedPersonPickerValue;
            }
            if ("multi".equals(s) || "single_selector_search".equals(s) || "combined_multi_search".equals(s)) {
                final CoercedMultiValue coercedMultiValue = (CoercedMultiValue) coercedValue.getValue(CoercedMultiValue.class);
                coercedMultiValue.setAddedValues(new ArrayList());
                coercedMultiValue.setRemovedValues(new ArrayList());
                return coercedMultiValue;
            }
            return coercedValue;
        }
        return null;
    }

    /**
     * Callback for a signing result, where n is the parameter id; each outcome dismisses the
     * spinner. A ready file is encoded to Base64 and applied on the scheduler together with the
     * intent's print_name and signing_authority extras, and the signature state is then reported.
     */
    private ActivityLauncher.ActivityResultCallback createSigningCallback(final int n, final Intent intent) {
        return new ActivityLauncher.ActivityResultCallback() {
            private void apply(final int n, final String s, final Intent intent) {
                InteractionDetailsPresenter.this.applySignature(n, s, intent.getStringExtra("print_name"), intent.getStringExtra("signing_authority"));
                if (InteractionDetailsPresenter.this.listener != null) {
                    InteractionDetailsPresenter.this.listener.onResult(InteractionDetailsPresenter.this.computeSignatureState());
                }
            }

            @Override
            public void onCancel() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
            }

            @Override
            public void onDenied() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                InteractionDetailsPresenter.this.view.showResourceMessage(2131952090);
            }

            @Override
            public void onFileReady(final File file) {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                // The encoding happens before the post, so the posted step only applies the
                // string.
                final String b64 = InteractionDetailsPresenter.this.fileStore.encodeBase64(file);
                InteractionDetailsPresenter.this.analytics.trackEvent("File_attached_to_interaction");
                InteractionDetailsPresenter.this.scheduler.post(() -> apply(n, b64, intent));
            }

            @Override
            public void onUnavailable() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                InteractionDetailsPresenter.this.view.showResourceMessage(2131953150);
            }
        };
    }

    /**
     * Callback for a file attachment. A ready file is attached to parameter n on the scheduler and
     * the signature state is reported. Cancel only dismisses the spinner, while denial and
     * unavailability also show a message.
     */
    private ActivityLauncher.ActivityResultCallback createFileCallback(final int n) {
        return new ActivityLauncher.ActivityResultCallback() {
            private void attach(final int n, final File file) {
                InteractionDetailsPresenter.this.attachFile(n, file);
                if (InteractionDetailsPresenter.this.listener != null) {
                    InteractionDetailsPresenter.this.listener.onResult(InteractionDetailsPresenter.this.computeSignatureState());
                }
            }

            @Override
            public void onCancel() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
            }

            @Override
            public void onDenied() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                InteractionDetailsPresenter.this.view.showResourceMessage(2131952090);
            }

            @Override
            public void onFileReady(final File file) {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                InteractionDetailsPresenter.this.analytics.trackEvent("File_attached_to_interaction");
                InteractionDetailsPresenter.this.scheduler.post(() -> attach(n, file));
            }

            @Override
            public void onUnavailable() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                InteractionDetailsPresenter.this.view.showResourceMessage(2131953150);
            }
        };
    }

    /**
     * Redraws the view of each stored value; a null or empty collection skips the loop.
     */
    private void refreshAllViews() {
        if (CollectionUtils.isNotEmpty((Collection)this.interaction.getParameterValues().getValues())) {
            for (final ParameterValue parameterValue : this.interaction.getParameterValues().getValues()) {
                this.refreshView(parameterValue);
            }
        }
    }

    /**
     * Only views whose class is exactly ParameterSignatureView are reset; flag-on signature views
     * stay as they are.
     */
    private void refreshSignatureViews() {
        for (final Map.Entry<Parameter, ParameterView> entry : this.parameterViews.entrySet()) {
            final ParameterView parameterView = entry.getValue();
            if (parameterView.getClass().equals(ParameterSignatureView.class)) {
                ((ParameterSignatureView)parameterView).showEmptyState();
            }
        }
    }

    /**
     * Resets the paired signature view to its empty state, and clears the paired parameter's value
     * when the signature feature flag is off. Index n must be valid in both lists.
     */
    private void refreshSignatureAt(final ArrayList<ParameterView> list, final int n, final ArrayList<Parameter> list2) {
        if (list.get(n) instanceof ParameterSignatureView) {
            ((ParameterSignatureView)list.get(n)).showEmptyState();
        }
        if (list2.get(n) != null) {
            this.clearValueIfAllowed(this.getParameterValue(list2.get(n)));
        }
    }

    /**
     * Only the first view with the value's parameter id is refreshed; a value with no view is
     * ignored.
     */
    private void refreshView(ParameterValue parameterValue) {
        for (ParameterView parameterView : this.parameterViews.values()) {
            if (parameterView.getParameter().getId() != parameterValue.getParameterId())
                continue;
            parameterView.refreshValue(parameterValue);
            return;
        }
    }

    /**
     * Both time menus report selections to handleAction. inView registers them only for editable,
     * non-data-point interactions.
     */
    private void registerStateListeners() {
        this.bespokeMenu.setListener(this.createStateListener());
        this.standardMenu.setListener(this.createStateListener());
    }

    /**
     * Both message methods use the same string resource; one shows it as an error, the other as
     * info.
     */
    public void showErrorMessage() {
        this.activityLauncher.showError(this.view.getString(2131952909));
    }

    public void showInfoMessage() {
        this.activityLauncher.showInfo(this.view.getString(2131952909));
    }

    private ActionListener createStateListener() {
        return item -> this.handleAction((PopupMenuItem)item);
    }

    /**
     * Acts on the chosen item's int value. 2131952840 sets the times to now and resets the form,
     * 2131952914 restores the planned times, 2131953004 opens the time editor, and any other value
     * is ignored. In the labelled block, 2131952914 passes the inner checks and reaches
     * setPlannedTimes, while the break sends 2131953004 to the final call.
     */
    private void handleAction(final PopupMenuItem popupMenuItem) {
        final int intValue = (Integer)popupMenuItem.getValue();
        notifyChange: {
            if (intValue != 2131952840) {
                if (intValue != 2131952914) {
                    if (intValue == 2131953004) {
                        break notifyChange;
                    }
                    return;
                }
            }
            else {
                this.setStartNow();
                this.view.resetForm();
                return;
            }

            this.setPlannedTimes();

            return;
        }
        this.view.openUpdateInteractionTime();
    }

    /**
     * With a required start, it restores the planned start and finish from the details helper's
     * interaction; otherwise there is no start and the planned time becomes the finish. setTimes
     * then marks the details as loaded and refreshes the display.
     */
    private void setPlannedTimes() {
        final Interaction interaction = this.detailsHelper.getInteraction();

        if (this.interaction.getServiceSpecification().getNeedsStart().booleanValue()) {
            this.setTimes(interaction.getPlannedStartAt(), interaction.getPlannedFinishAt());
        }
        else {
            this.setTimes(null, this.interaction.plannedTime());
        }
    }

    /**
     * Stamps the current time as the finish, and also as the start when the service needs one;
     * both use the same instant.
     */
    private void setStartNow() {
        final Date now = TimeAdapter.now();
        this.setTimes(this.interaction.getServiceSpecification().getNeedsStart() ? now : null, now);
    }

    /**
     * True for sticky interactions and for non-data-point interactions that are new or planned. A
     * saved, planned data-point interaction that is not sticky gives false.
     */
    private Boolean isEditableInteraction() {
        return (!this.interaction.isDatapointInteraction() && (this.isPlannedNotNew() || this.interaction.isNew())) || this.interaction.isSticky();
    }

    private boolean isPlannedNotNew() {
        return this.interaction.isPlanned() && !this.interaction.isNew();
    }

    /**
     * Opens the attachment by treating its URL as a local path.
     */
    private void openFile(final GenericFile genericFile) {
        this.fileManager.open(new File(genericFile.getUrl()));
    }

    /**
     * When the picture file is missing on disk, it opens the camera on the matching view instead,
     * which must be a ParameterPictureView.
     */
    private void openPictureFile(final GenericFile genericFile) {
        final File file = new File(genericFile.getUrl());
        if (file.exists()) {
            this.fileManager.open(file);
        }
        else {
            for (final ParameterView parameterView : this.parameterViews.values()) {
                if (parameterView.getParameter().getId() == genericFile.getParameterId()) {
                    ((ParameterPictureView)parameterView).openCamera();
                }
            }
        }
    }

    /**
     * Handles actions from file views. Delete clears the file and the value, keeping the previous
     * file under the same rule as attachFile. Download fetches network URLs and opens local paths.
     * Upload asks the screen to start the action for that parameter.
     */
    private ParameterFileView.FileActionListener createFileListener() {
        return new ParameterFileView.FileActionListener() {
            @Override
            public void onFileDelete(final ParameterValue parameterValue) {
                parameterValue.setGenericFile(null);
                parameterValue.setCoercedValue(null);
                if (!InteractionDetailsPresenter.this.signatureAttached || InteractionDetailsPresenter.this.view.isInEditMode()) {
                    parameterValue.setPreviousGenericFile(null);
                }
                InteractionDetailsPresenter.this.refreshView(parameterValue);
            }

            @Override
            public void onFileDownload(final ParameterValue parameterValue) {
                InteractionDetailsPresenter.this.analytics.trackEvent("File_downloaded");
                final GenericFile genericFile = parameterValue.getGenericFile();
                if (URLUtil.isNetworkUrl(genericFile.getUrl())) {
                    InteractionDetailsPresenter.this.fileDownloader.fetch(InteractionDetailsPresenter.this.view, genericFile, null);
                    InteractionDetailsPresenter.this.analytics.trackEvent("File_downloaded_Not local");
                }
                else {
                    InteractionDetailsPresenter.this.openFile(genericFile);
                }
            }

            @Override
            public void onFileUpload(final ParameterValue parameterValue) {
                InteractionDetailsPresenter.this.view.startParameterAction(parameterValue.getParameterId());
            }
        };
    }

    /**
     * Accepts the pending change: for a pending file parameter, the current file becomes the
     * previous file. Then each signature value is cleared, with each clear reporting to the
     * callback, and flag-on signature views are wiped, so the form has to be signed again.
     */
    public void commitPendingChange() {
        if (this.pendingView != null && this.pendingView.getParameter().isFileType()) {
            this.pendingValue.setPreviousGenericFile(this.pendingValue.getGenericFile());
        }
        for (final Map.Entry<Parameter, ParameterView> entry : this.parameterViews.entrySet()) {
            final ParameterView parameterView = entry.getValue();
            final Parameter parameter = entry.getKey();
            if ("signature".equals(parameter.getType())) {
                this.clearValue(this.interaction.getParameterValues().getParameterValue(parameter.getId()));
                if (parameterView instanceof ParameterSignatureFlagOnView) {
                    ((ParameterSignatureFlagOnView)parameterView).clearSignature();
                }
            }
        }
        this.signatureAttached = false;
    }

    /**
     * Empty text counts as no value, as does a missing value or a missing inner value.
     */
    private boolean hasValue(final ParameterValue parameterValue) {
        return parameterValue != null && parameterValue.getCoercedValue() != null && parameterValue.getCoercedValue().getValue() != null && !"".equals(parameterValue.getCoercedValue().getValue());
    }

    /**
     * Runs after times are stamped and shown in inView, so later comparisons see only the user's
     * changes.
     */
    private void saveOriginalTimes() {
        this.start = this.interaction.getStartAt();
        this.end = this.interaction.getFinishAt();
    }

    /**
     * Compares with null in mind. Both times null gives false. An original of null and a current
     * time of 09:00 gives true, and an original of 09:00 with a current null also gives true,
     * because equals(null) is false.
     */
    private boolean startChanged() {
        boolean before = false;
        if (this.interaction.getStartAt() == null && this.start == null) {
            return false;
        }
        if (this.start == null || !this.start.equals(this.interaction.getStartAt())) {
            before = true;
        }
        return before;
    }

    /**
     * Uses the same comparison as startChanged, for the finish time.
     */
    private boolean finishChanged() {
        boolean before = false;
        if (this.interaction.getFinishAt() == null && this.end == null) {
            return false;
        }
        if (this.end == null || !this.end.equals(this.interaction.getFinishAt())) {
            before = true;
        }
        return before;
    }

    /**
     * With copy set, it takes the source's values through copyCoercedValues and both of its notes.
     * Without it, it clears non-data-point values and both notes. Views are redrawn afterwards.
     */
    public void applyNotes(boolean copy, Interaction source) {
        if (copy) {
            this.copyCoercedValues(source);
            this.interaction.setNotePublic(source.getNotePublic());
            this.interaction.setNotePrivate(source.getNotePrivate());
        } else {
            this.clearValues();
            this.interaction.setNotePublic(null);
            this.interaction.setNotePrivate(null);
        }
        this.refreshAllViews();
    }

    public void hideProgress() {
        this.progressDialog.dismiss();
    }

    /**
     * Cancels background jobs that carry this screen's tag, and any pending work in each parameter
     * view.
     */
    public void cancelJobs() {
        this.jobManager.cancelJobsInBackground(null, TagConstraint.ANY, this.jobTag);
        for (ParameterView parameterView : this.parameterViews.values()) {
            parameterView.cancelPending();
        }
    }

    /**
     * Shows the spinner and builds the title from the service name on the calling thread, then
     * launches the capture through the scheduler. The callback has to dismiss the spinner, as each
     * callback here does.
     */
    public void startCapture(int requestCode, Intent intent, ActivityLauncher.ActivityResultCallback callback) {
        this.progressDialog.showSpinner(2131952926);
        String title = StringUtils.formatTitle(this.interaction.getServiceName());
        this.scheduler.execute(() -> launchCapture(requestCode, intent, title, callback));
    }

    private void launchCapture(int pos, Intent intent, String title, ActivityLauncher.ActivityResultCallback callback) {
        this.activityLauncher.launch(pos, intent, title, 100L, callback);
    }

    /**
     * Only views whose class is exactly MultiSearchView or ParameterMultiView get the values;
     * other views with that id are skipped.
     */
    public void setMultiValues(int parameterId, ArrayList values) {
        for (ParameterView parameterView : this.getParameterViews()) {
            if (parameterView.getParameter().getId() != parameterId)
                continue;
            if (MultiSearchView.class.equals(parameterView.getClass())) {
                ((MultiSearchView) parameterView).setValues(values);
                continue;
            }
            if (!ParameterMultiView.class.equals(parameterView.getClass()))
                continue;
            ((ParameterMultiView) parameterView).setValues(values);
        }
    }

    /**
     * Changing the times also marks the details as loaded through setSaving(true), so a later
     * startIfPlanned on this presenter does not stamp them again.
     */
    public void setTimes(Date startAt, Date finishAt) {
        this.interaction.setStartAt(startAt);
        this.interaction.setFinishAt(finishAt);
        this.setSaving(true);
        this.refresh();
    }

    /**
     * Passes a chosen location to the skin instance view of parameter n; views of other classes
     * are ignored.
     */
    public void setSkinLocation(final String data, final int n) {
        for (final ParameterView parameterView : this.getParameterViews()) {
            if (parameterView.getParameter().getId() == n && ParameterSkinInstanceView.class.equals(parameterView.getClass())) {
                ((ParameterSkinInstanceView)parameterView).onLocationSelected(data);
            }
        }
    }

    /**
     * Passes a chosen specific type to the skin instance view of that parameter; views of other
     * classes are ignored.
     */
    public void setSkinReference(String data, int parameterId) {
        for (ParameterView parameterView : this.getParameterViews()) {
            if (parameterView.getParameter().getId() != parameterId || !ParameterSkinInstanceView.class.equals(parameterView.getClass()))
                continue;
            ((ParameterSkinInstanceView) parameterView).onSpecificTypeSelected(data);
        }
    }

    /**
     * Passes the chosen persons to the person picker view of that parameter; views of other
     * classes are ignored.
     */
    public void setPersonPickerValues(int parameterId, ArrayList persons) {
        for (ParameterView parameterView : this.getParameterViews()) {
            if (parameterView.getParameter().getId() != parameterId || !parameterView.getClass().equals(ParameterPersonPickerView.class))
                continue;
            ((ParameterPersonPickerView) parameterView).setSelectedPersons(persons);
        }
    }

    /**
     * Builds a new skin instance value from the linked instance's subtype, location and specific
     * type; resolveValue calls it only when an instance is linked.
     */
    private ParameterValue createSkinInstanceValue(Parameter parameter) {
        ParameterValue parameterValue = this.detailsHelper.createParameterValue(parameter);
        NourishInstance nourishInstance = this.interaction.getNourishInstance();
        CoercedSkinInstanceValue skinInstanceValue = new CoercedSkinInstanceValue();
        skinInstanceValue.setSubType(nourishInstance.getSubType());
        skinInstanceValue.setMetadata(new MetaData(nourishInstance.getLocation(), nourishInstance.getSpecificType()));
        parameterValue.setCoercedValue(skinInstanceValue);
        return parameterValue;
    }

    public void updateInteraction(Interaction interaction, boolean flag) {
        this.interactionPanel.update(interaction, flag);
    }

    /**
     * Read-only when the form is not editable, when the value itself is marked read-only, or when
     * a data-point parameter belongs to an interaction after today; && binds tighter than ||.
     */
    public boolean isReadOnly(Interaction interaction, Parameter parameter, ParameterValue parameterValue, boolean editable) {
        return !editable || parameterValue != null && parameterValue.getReadOnly() || parameter.hasDataPoint() && interaction.isAfterToday();
    }

    /**
     * Read-only for the whole form: the interaction can't be edited here, or stored values of
     * parameters outside its specification turned editing off.
     */
    public boolean isReadOnly() {
        return !this.editable;
    }

    /**
     * Shows a stored signature again in its parameter view.
     */
    public void restoreSignature(ParameterValue parameterValue) {
        this.refreshView(parameterValue);
    }

    /**
     * Otherwise it uses a whole interaction carried by the intent and refreshes its services. Any
     * failure, including finding no interaction at all, is recorded and returns null.
     */
    public Interaction loadInteraction(InteractionDetailsIntent intent) {
        try {
            Interaction interaction = (Interaction) this.interactionQuery.whereId(intent.getInteractionId()).first();
            // A positive id that is not found locally triggers a remote fetch. The interaction is
            // then read again from local storage.
            if (interaction == null && intent.getInteractionId() > 0) {
                GetRemoteInteractionsJob job = new GetRemoteInteractionsJob(this.serviceLocator.getUser().getId());
                job.setIds(new ArrayList(Arrays.asList(intent.getInteractionId())));
                // The job is forced and its onRun is called directly on the calling thread before
                // the local read is repeated.
                job.forceRun();
                job.onRun();
                interaction = (Interaction) this.interactionQuery.whereId(intent.getInteractionId()).first();
            } else if (intent.getWholeInteraction() != null) {
                interaction = intent.getWholeInteraction();
                interaction.refreshServices();
            }
            // Copies the intent's NFC tag only when the interaction has none.
            if (interaction.getNfcTagId() == null) {
                interaction.setNfcTagId(intent.getNfcTagId());
            }
            return interaction;
        } catch (Throwable throwable) {
            this.analytics.recordException(throwable);
            return null;
        }
    }

    /**
     * Collects the keys of the map whose type equals the given type, in the map's iteration order.
     */
    public ArrayList<Parameter> getParametersOfType(final String type, final HashMap map) {
        final ArrayList<Parameter> list = new ArrayList<Parameter>();
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final Parameter key = (Parameter) entry.getKey();
            if (type.equals(key.getType())) {
                list.add(key);
            }
        }
        return list;
    }

    public void destroyHelper() {
        if (this.detailsHelper != null) {
            // Drops the helper and its snapshot; the next inView builds one for its own interaction.
            this.detailsHelper = null;
        }
    }

    /**
     * The title text is the bulk close controller's summary.
     */
    public String getTitle() {
        return this.bulkCloseController.getSummaryText();
    }

    @Override
    public BulkCloseController getBulkCloseController() {
        return this.bulkCloseController;
    }

    /**
     * True when any signature parameter that has a view holds a stored value with a Base64 file.
     */
    public Boolean hasSignatureValue() {
        for (Parameter parameter : this.parameterViews.keySet()) {
            if (!"signature".equals(parameter.getType()))
                continue;
            ParameterValue parameterValue = this.interaction.getParameterValues().getParameterValue(parameter.getId());
            if (parameterValue == null || parameterValue.getCoercedValue() == null || ((CoercedSignatureValue) parameterValue.getCoercedValue().getValue(CoercedSignatureValue.class)).getBase64File() == null)
                continue;
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public boolean isEditable() {
        return this.submitted;
    }

    /**
     * Returns false as soon as a signature parameter lacks a value or a Base64 file, and sets the
     * field to true for each complete one. When the loop ends, the field is returned as it stands,
     * so with no signature parameters it is null before any clear or capture, and false after a
     * clear.
     */
    public Boolean computeSignatureState() {
        for (Parameter parameter : this.parameterViews.keySet()) {
            if (!"signature".equals(parameter.getType()))
                continue;
            ParameterValue parameterValue = this.interaction.getParameterValues().getParameterValue(parameter.getId());
            if (parameterValue != null && parameterValue.getCoercedValue() != null) {
                if (((CoercedSignatureValue) parameterValue.getCoercedValue().getValue(CoercedSignatureValue.class)).getBase64File() == null) {
                    return Boolean.FALSE;
                }
                this.allSignaturesPresent = true;
                continue;
            }
            return Boolean.FALSE;
        }
        return this.allSignaturesPresent;
    }

    /**
     * Stores the callback for later capture results and answers it at once with the current state.
     */
    @Override
    public void submit(JobCallback callback) {
        this.listener = callback;
        callback.onResult(this.computeSignatureState());
    }

    /**
     * A read-only form never reports changes; otherwise any changed value, or a changed start or
     * finish, counts.
     */
    public boolean hasChanges() {
        if (!this.editable) {
            return false;
        }
        for (final ParameterValue cloneValue : this.interaction.getParameterValues().getValues()) {
            if (cloneValue.hasChanged()) {
                return true;
            }
        }
        return this.startChanged() || this.finishChanged();
    }

    @Override
    public Collection<ParameterView> getParameterViews() {
        return this.parameterViews.values();
    }

    /**
     * Same flow as startCapture, for picture requests.
     */
    public void startPictureCapture(final int n, final Intent intent, final ActivityLauncher.ActivityResultCallback activityResultCallback) {
        this.progressDialog.showSpinner(2131952926);
        final String formatTitle = StringUtils.formatTitle(this.interaction.getServiceName());
        this.scheduler.execute(() -> this.launchPictureCapture(n, intent, formatTitle, activityResultCallback));
    }

    private void launchPictureCapture(final int n, final Intent intent, final String s, final ActivityLauncher.ActivityResultCallback activityResultCallback) {
        this.activityLauncher.launch(n, intent, s, 100L, activityResultCallback);
    }

    /**
     * Picture actions: network URLs are fetched as pictures, local paths are opened or send the
     * user to the camera, and a failed picture sets the message resource using the parameter id.
     */
    private PictureCallback createPictureListener() {
        return new PictureCallback() {
            @Override
            public void onDownload(final GenericFile genericFile) {
                if (URLUtil.isNetworkUrl(genericFile.getUrl())) {
                    InteractionDetailsPresenter.this.fileDownloader.fetchTyped(InteractionDetailsPresenter.this.view, genericFile, null, "picture");
                    InteractionDetailsPresenter.this.analytics.trackEvent("File_downloaded_Not local");
                }
                else {
                    InteractionDetailsPresenter.this.openPictureFile(genericFile);
                }
            }

            @Override
            public void onPictureFailed(final ParameterValue parameterValue) {
                InteractionDetailsPresenter.this.view.setMessageResource(parameterValue.getParameterId());
            }
        };
    }

    /**
     * Marks the presenter as submitted before the controller loads the list with this presenter as
     * host.
     */
    public void openBulkClose(final InteractionDetailsScreen view, final ArrayList list) {
        this.submitted = true;
        this.bulkCloseController.load(view, this, list);
    }

    /**
     * Sets up a screen. The helpers are set up before the fields because initValueHelper reads the
     * client from the given interaction. An assessment with a data point for which isBeforeFinish
     * holds stops after the error. Otherwise it shows the times, the header, the parameters and
     * the protocol context, saves the original times, then calls showInvalidFields or
     * finishActivity depending on hasDerivedParameters.
     */
    public void inView(final InteractionDetailsScreen view, final String jobTag, final Interaction interaction) {
        this.initDetailsHelper(interaction);
        this.initValueHelper(interaction);
        this.view = view;
        this.jobTag = jobTag;
        this.interaction = interaction;
        // Read before loadParameters, which may turn editing off.
        this.editable = this.detailsHelper.isEditable();
        this.validator = new InteractionValidator(interaction);
        if (interaction.getServiceSpecification().isAssessment() && this.hasInvalidDataPoint()) {
            return;
        }
        this.startIfPlanned();
        this.showInstanceHeader();
        this.loadParameters();
        this.showProtocolContext();
        this.saveOriginalTimes();
        view.showSaving();
        if (this.hasDerivedParameters()) {
            view.showInvalidFields();
        }
        else {
            view.finishActivity();
        }
        if (this.editable && !interaction.isDatapointInteraction()) {
            this.registerStateListeners();
        }
    }

    /**
     * True when any specification parameter has a non-blank target other than "false", or a
     * non-empty reducer.
     */
    private boolean hasDerivedParameters() {
        for (final Parameter parameter : this.interaction.getServiceSpecification().getParameters()) {
            if (StringUtils.hasText(parameter.getTarget()) && !parameter.getTarget().equals("false")) {
                return true;
            }
            if (CollectionUtils.isNotEmpty((Collection)parameter.getReducer())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only sets detailsLoaded.
     */
    @Override
    public void setSaving(boolean saving) {
        this.detailsLoaded = saving;
    }

    @Override
    public DetailsHelper getInteractionWrapper() {
        return this.detailsHelper;
    }

    /**
     * Looks up each specification parameter's data point. The first one for which isBeforeFinish
     * holds shows an error, refreshes the screen and stops the load.
     */
    private boolean hasInvalidDataPoint() {
        if (this.dataPoints != null) {
            for (final Parameter parameter : this.interaction.getServiceSpecification().getParameters()) {
                final ClientDataPoint clientDataPoint = (ClientDataPoint)this.dataPoints.get(parameter.getDataPoint());
                if (clientDataPoint != null && this.dataPointHelper.isBeforeFinish(clientDataPoint)) {
                    this.view.showErrorResource(2131951744);
                    this.view.refreshAfterError();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the time line only when a finish time exists: "start - finish" when the service needs
     * a start and one is set, otherwise just the finish, each formatted with DateFormats.time.
     */
    @Override
    public void refresh() {
        if (this.interaction.getFinishAt() != null) {
            final String format = TimeAdapter.format(this.interaction.getFinishAt(), DateFormats.time);
            if (this.interaction.getServiceSpecification().getNeedsStart() && this.interaction.getStartAt() != null) {
                final String format2 = TimeAdapter.format(this.interaction.getStartAt(), DateFormats.time);
                this.view.showError(String.format("%s - %s", format2, format));
            }
            else {
                this.view.showError(format);
            }
        }
    }

    /**
     * Looks up the client's type in this organisation unit. It passes 0 to setTitleResource only
     * when that type lists no actions and no services and the interaction is editable, and 8
     * otherwise. Nothing happens without a client, a client type or its codename, and query errors
     * are recorded.
     */
    public void updateClientVisibility() {
        try {
            final Person client = this.interaction.getClient();
            if (client == null) {
                return;
            }
            final PersonOrganisationUnit person = this.personOrgUnitQuery.firstByPersonAndOrganisationUnit(client.getId(), this.interaction.getOrganisationUnitId());
            if (person != null && person.getClientTypeId() != null) {
                final ClientType clientType = (ClientType)this.clientTypeQuery.filterById(person.getClientTypeId()).first();
                if (clientType != null && clientType.getCodename() != null) {
                    final List<String> actionCodenamesByClientType = this.clientTypeServiceQuery.getActionCodenamesByClientType(clientType.getCodename());
                    final List<Integer> serviceIdsByClientType = this.clientTypeServiceQuery.getServiceIdsByClientType(clientType.getCodename());
                    if (actionCodenamesByClientType.isEmpty() && serviceIdsByClientType.isEmpty() && !serviceIdsByClientType.contains(this.interaction.getServiceId()) && this.isEditableInteraction()) {
                        this.view.setTitleResource(0);
                    }
                    else {
                        this.view.setTitleResource(8);
                    }
                }
            }
        }
        catch (SQLException ex) {
            this.analytics.recordException(ex);
        }
    }

    /**
     * Returns true only when the validator finds the required value present for each viewed
     * parameter; the first gap gives false.
     */
    @Override
    public boolean isDirty() {
        for (final Parameter value : this.parameterViews.keySet()) {
            if (!this.validator.isRequiredValuePresent(value, this.getParameterValue(value))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rolls the pending parameter back to its previous value; for file parameters the previous
     * file is restored and also kept as the previous file. It acts only when the pending view
     * still matches the pending value's parameter id.
     */
    public void undoPendingChange() {
        if (this.pendingView != null && this.pendingView.getParameter().getId() == this.pendingValue.getParameterId()) {
            this.pendingValue.setCoercedValue(this.pendingValue.getPreviousCoercedValue());
            if (this.pendingView.getParameter().isFileType()) {
                final GenericFile previousGenericFile = this.pendingValue.getPreviousGenericFile();
                this.pendingValue.setGenericFile(previousGenericFile);
                this.pendingValue.setPreviousGenericFile(previousGenericFile);
            }
            this.pendingView.refreshValue(this.pendingValue);
        }
    }

    @Override
    public void close() {
        this.interactionPanel.close();
    }

    /**
     * The screen must be an InteractionDetailsActivity for this cast; the save runs before finish.
     */
    @Override
    public void save() {
        this.interactionPanel.save(this.interaction, (InteractionDetailsActivity)this.view);
        this.interactionPanel.finish();
    }

    /**
     * Shows the time menu only on an editable form whose interaction has no NFC tag yet.
     */
    public void onNfcScan(final View view) {
        if (this.editable && this.interaction.getNfcTagId() == null) {
            this.showMenuFor(view);
        }
    }

    /**
     * n is the request code and n2 the parameter id that the signing result applies to.
     */
    public void onSigningResult(final int n, final int n2, final Intent intent) {
        this.startCapture(n, intent, this.createSigningCallback(n2, intent));
    }

    /**
     * With b set and a callback stored, it only reports the signature state and starts no capture;
     * otherwise the result is captured for parameter n2. The first computeSignatureState call runs
     * for its effect on the cached state.
     */
    public void onSignatureResult(final int n, final int n2, final Intent intent, final boolean b) {
        this.computeSignatureState();
        if (b && this.listener != null) {
            this.listener.onResult(this.computeSignatureState());
            return;
        }
        this.startCapture(n, intent, this.createSignatureCallback(n2, intent));
    }

    /**
     * The intent must carry a CoercedSignatureValue under coerced_value. Its Base64 file is set
     * from the captured file, and the result is applied on the scheduler to parameter n.
     */
    private ActivityLauncher.ActivityResultCallback createSignatureCallback(final int n, final Intent intent) {
        return new ActivityLauncher.ActivityResultCallback() {
            private void apply(final CoercedValue coercedValue, final int n) {
                InteractionDetailsPresenter.this.applyValue(coercedValue, n);
                if (InteractionDetailsPresenter.this.listener != null) {
                    InteractionDetailsPresenter.this.listener.onResult(InteractionDetailsPresenter.this.computeSignatureState());
                }
            }

            @Override
            public void onCancel() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
            }

            @Override
            public void onDenied() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                InteractionDetailsPresenter.this.view.showResourceMessage(2131952090);
            }

            @Override
            public void onFileReady(final File file) {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                final String b64 = InteractionDetailsPresenter.this.fileStore.encodeBase64(file);
                InteractionDetailsPresenter.this.analytics.trackEvent("File_attached_to_interaction");
                final CoercedSignatureValue coercedSignatureValue = (CoercedSignatureValue)intent.getSerializableExtra("coerced_value");
                coercedSignatureValue.setBase64File(b64);
                final CoercedValue coercedValue = new CoercedValue<>(coercedSignatureValue);
                // The wrapped value is built before posting, so the posted step only stores it and
                // reports.
                InteractionDetailsPresenter.this.scheduler.post(() -> apply(coercedValue, n));
            }

            @Override
            public void onUnavailable() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                InteractionDetailsPresenter.this.view.showResourceMessage(2131953150);
            }
        };
    }

    /**
     * Picture results go through startPictureCapture with a callback for parameter n2.
     */
    public void onPictureResult(final int n, final int n2, final Intent intent) {
        this.startPictureCapture(n, intent, this.createPictureCallback(n2));
    }

    /**
     * On a ready file, each view of parameter n gets the picture and must be a
     * ParameterPictureView; the signature state is then reported.
     */
    private ActivityLauncher.ActivityResultCallback createPictureCallback(final int n) {
        return new ActivityLauncher.ActivityResultCallback() {
            private void attach(final int n, final File file) {
                this.updatePictureViews(n, file);
                if (InteractionDetailsPresenter.this.listener != null) {
                    InteractionDetailsPresenter.this.listener.onResult(InteractionDetailsPresenter.this.computeSignatureState());
                }
            }

            private void updatePictureViews(final int n, final File file) {
                for (final ParameterView parameterView : InteractionDetailsPresenter.this.parameterViews.values()) {
                    if (parameterView.getParameter().getId() == n) {
                        ((ParameterPictureView)parameterView).onPictureCaptured(file);
                    }
                }
            }

            @Override
            public void onCancel() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
            }

            @Override
            public void onDenied() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                InteractionDetailsPresenter.this.view.showResourceMessage(2131952090);
            }

            @Override
            public void onFileReady(final File file) {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                InteractionDetailsPresenter.this.analytics.trackEvent("File_attached_to_interaction");
                InteractionDetailsPresenter.this.scheduler.post(() -> attach(n, file));
            }

            @Override
            public void onUnavailable() {
                InteractionDetailsPresenter.this.progressDialog.dismiss();
                InteractionDetailsPresenter.this.view.showResourceMessage(2131953150);
            }
        };
    }

    /**
     * Lets the carer pick a file to attach to the parameter the screen stored; the result comes
     * back under request code 21 and goes to onFileResult.
     */
    public void startParameterAction() {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        this.view.startActivityForResult(intent, 21);
    }

    /**
     * Opens the camera for the picture parameter the screen stored; the photo comes back under
     * request code 23 and goes to onPictureResult.
     */
    public void startSecondaryParameterAction() {
        new CameraLauncher(this.view.getContext());
    }

    /**
     * File results go through startCapture with a callback that attaches the file to parameter n2.
     */
    public void onFileResult(final int n, final int n2, final Intent intent) {
        this.startCapture(n, intent, this.createFileCallback(n2));
    }
}
