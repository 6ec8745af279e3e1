/*
 * Lays out three groups of skin-condition instances (new, active, archived) as one list: a top
 * header, an optional filters row, an optional body map, a header plus rows for each non-empty
 * group, and an optional spacer footer. setData stores the groups, resolves each instance id to a
 * location, rebuilds the group keys and subtype choices, then filters. The filter and header
 * presenters change location, state and subtype filters through the data-source and listener
 * interfaces. Each change refilters synchronously and posts a redraw through the scheduler.
 * Positions are pure arithmetic on flags and filtered sizes, so getItemViewType, getItemCount and
 * onBindViewHolder must agree.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;

import app.forms.ParameterValueFormatter;
import app.forms.Scheduler;
import app.forms.StringUtils;

public class SkinInstanceAdapter extends BaseSkinInstanceAdapter implements
    SkinInstanceHeaderDataSource, SkinInstanceHeaderTopListener {
    private final Context context;

    /**
     * A value of -1 marks the count as stale; scheduleRefresh resets it so the next getItemCount
     * recomputes from the current flags and filtered lists.
     */
    private int cachedItemCount = -1;

    private SkinInstanceHeaderBodyMapViewHolder bodyMapHolder;

    /**
     * Expected to be "all", "front" or "back"; any other value makes matchesLocationFilter reject
     * every instance.
     */
    private String locationFilter;
    /**
     * Allowed instance states; a null or empty list disables state filtering.
     */
    private ArrayList<String> states;
    /**
     * The raw key the user picked, kept only so updateFilterLabel can find its label in
     * stateFilters.
     */
    private String stateFilter;
    private String requiredSubType;
    /**
     * When true, a filters row is inserted at position 0 and pushes every later row down by one.
     */
    private boolean isExpanded = false;
    private boolean hasFooter;
    /**
     * When true, a body-map row follows the top header; the header presenter toggles it through
     * onShowToggled and onHideToggled.
     */
    private boolean showLocationSection = true;

    private final ParameterValueFormatter translator;
    private ArrayList<String> instanceTypeSections = new ArrayList<>();

    private ArrayList<FilterOption> subTypeFilters;
    private ArrayList<FilterOption> stateFilters = new ArrayList<>();
    private ArrayList<String> subTypes;
    private ArrayList<NourishInstance> newInstances;
    private ArrayList<NourishInstance> activeInstances;
    private ArrayList<NourishInstance> archivedInstances;

    /**
     * Filtered views of the three groups; all position arithmetic and the body map read these,
     * never the unfiltered lists.
     */
    private List<NourishInstance> newBodyLocations;
    private List<NourishInstance> activeBodyLocations;
    private List<NourishInstance> archivedBodyLocations;

    private boolean compact;

    private int totalInstances;

    public SkinInstanceAdapter(Context context, Scheduler scheduler, BodyLocationIndex locationHelper, ParameterValueFormatter translator) {
        super(context, scheduler, locationHelper);
        this.locationFilter = "all";
        this.states = new ArrayList<>();
        this.context = context;
        this.translator = translator;
    }

    /**
     * Appends each subtype not already present, keeping first-seen order; a linear contains check
     * removes duplicates.
     */
    private void collectSubTypes(ArrayList<NourishInstance> list) {
        for (NourishInstance instance : list) {
            if (!subTypes.contains(instance.getSubType())) {
                subTypes.add(instance.getSubType());
            }
        }
    }

    /**
     * Later groups overwrite earlier ones on a shared id, so an archived entry wins over new or
     * active.
     */
    private void buildLocationMap() {
        locationsById = new HashMap<>();

        locationsById.putAll(locationStore.resolveInstances(newInstances));
        locationsById.putAll(locationStore.resolveInstances(activeInstances));
        locationsById.putAll(locationStore.resolveInstances(archivedInstances));
    }

    /**
     * An instance is kept only when it passes location, state and subtype filters in turn; the
     * original order is preserved.
     */
    private List filterInstances(ArrayList<NourishInstance> instances) {
        return (List) Stream.of(instances)
            .filter(this::passesLocation)
            .filter(this::passesState)
            .filter(this::passesSubType)
            .collect(Collectors.toList());
    }

    /**
     * The filtered lists are replaced before the redraw is posted, so callers reading
     * getDisplayStates right after a filter change already see the new result.
     */
    private void refreshFilteredLists() {
        this.newBodyLocations = filterInstances(newInstances);
        this.activeBodyLocations = filterInstances(activeInstances);
        this.archivedBodyLocations = filterInstances(archivedInstances);

        scheduleRefresh();
    }

    /**
     * Requires locationsById to hold an entry for the instance whenever the filter is "front" or
     * "back".
     */
    private boolean matchesLocationFilter(NourishInstance instance) {
        if ("all".equals(locationFilter)) {
            return true;
        }

        SkinConditionLocation location = locationsById.get(instance.getId());
        if ("front".equals(locationFilter)) {
            return location.isFrontVisible();
        }

        if ("back".equals(locationFilter)) {
            return !location.isFrontVisible();
        }

        // Reached only for an unrecognised filter value, which hides the instance.
        return false;
    }

    /**
     * Example: states ["active","new"] keeps an instance whose state is "active" and drops one
     * whose state is "archived".
     */
    private boolean matchesState(NourishInstance instance) {
        if (CollectionUtils.isNotEmpty(states)) {
            return states.contains(instance.getState());
        }
        return true;
    }

    /**
     * An empty subtype or the all-filter constant disables subtype filtering.
     */
    private boolean matchesSubType(NourishInstance instance) {
        if (StringUtils.isNotEmpty(requiredSubType) && !SkinInstanceViewerPresenter.SKIN_ALL_FILTER.equals(requiredSubType)) {
            return requiredSubType.equals(instance.getSubType());
        }
        return true;
    }

    /**
     * Rows a group takes: one header plus one row per item, or zero when the group is empty or
     * null, so empty groups show no header.
     */
    private int sectionCount(List list) {
        if (CollectionUtils.isNotEmpty(list)) {
            return list.size() + 1;
        }
        return 0;
    }

    private boolean passesLocation(NourishInstance instance) {
        boolean visible = matchesLocationFilter(instance);
        return visible;
    }

    private boolean passesState(NourishInstance instance) {
        boolean pass = matchesState(instance);
        return pass;
    }

    private boolean passesSubType(NourishInstance instance) {
        boolean pass = matchesSubType(instance);
        return pass;
    }

    /**
     * Needs setPresenter to have been called, because updateFilterLabel pushes the label to the
     * presenter.
     */
    private void refreshList() {
        notifyDataSetChanged();
        notifyItemRangeChanged(1, getItemCount());
        updateFilterLabel();
    }

    /**
     * Returns the position of a group's header. Example: with the body map shown and filters
     * collapsed, the new header is at 2. With 3 new rows it takes 4 positions, so the active
     * header is at 6. With 2 active rows, the archived header is at 9. An empty group gets the
     * same offset as the group after it.
     */
    private int sectionOffset(String sectionType) {
        int position = (showLocationSection ? 1 : 0) + 1 + (isExpanded ? 1 : 0);

        if ("active".equals(sectionType)) {
            position += sectionCount(newBodyLocations);
        }

        return "archived".equals(sectionType)
            ? position + sectionCount(newBodyLocations) + sectionCount(activeBodyLocations)
            : position;
    }

    /**
     * The cache is cleared at once so any layout query before the posted refresh runs already uses
     * the new count.
     */
    private void scheduleRefresh() {
        cachedItemCount = -1;
        stringTranslator.post(() -> refreshList());
    }

    private RecyclerView.ViewHolder createSectionHeader(ViewGroup parent, int sectionType) {
        int layoutId = R.layout.list_detail_section_header;
        
        return new SkinInstanceSectionHeaderViewHolder(
            inflater.inflate(layoutId, parent, false), sectionType
        );
    }

    /**
     * The insertion-ordered set gives state label, then subtype label, then location title, and
     * drops a label repeated by two filters.
     */
    private void updateFilterLabel() {
        Set<String> labels = new LinkedHashSet<>();

        if (stateFilter != null) {
            for (FilterOption option : stateFilters) {
                if (option.key().equals(stateFilter)) {
                    labels.add(option.label());
                }
            }
        }
        if (requiredSubType != null) {
            for (FilterOption option : subTypeFilters) {
                if (requiredSubType.equals(option.key())) {
                    labels.add(option.label());
                }
            }
        }

        if ("all".equals(locationFilter)) {
            labels.add(context.getString(R.string.skin_instance_viewer_title));
        }
        if ("front".equals(locationFilter)) {
            labels.add(context.getString(R.string.screen_title_skin_instance_viewer_front));
        }
        if ("back".equals(locationFilter)) {
            labels.add(context.getString(R.string.screen_title_skin_instance_viewer_back));
        }

        String newLabel = StringUtils.join(", ", labels);
        presenter.showHeader(newLabel);
    }

    /**
     * Group keys list only non-empty groups, in the fixed order new, active, archived.
     */
    private void rebuildSectionKeys() {
        instanceTypeSections = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(newInstances)) instanceTypeSections.add("new");
        if (CollectionUtils.isNotEmpty(activeInstances)) instanceTypeSections.add("active");
        if (CollectionUtils.isNotEmpty(archivedInstances)) instanceTypeSections.add("archived");

        subTypes = new ArrayList<>();
        collectSubTypes(newInstances);
        collectSubTypes(activeInstances);
        collectSubTypes(archivedInstances);

        // The all-filter choice is offered unless there is exactly one subtype. For example, [a,
        // b] becomes [a, b, all], [a] stays [a], and no subtypes gives [all].
        if (subTypes.size() != 1) {
            subTypes.add(SkinInstanceViewerPresenter.SKIN_ALL_FILTER);
        }
    }

    protected void enableFooter() {
        this.hasFooter = true;
    }

    public void setStates(ArrayList<String> statusesToShow) {
        this.states = statusesToShow;
        refreshFilteredLists();
    }

    public List getSectionKeys() {
        return this.instanceTypeSections;
    }

    public List getSubTypes() {
        return this.subTypes;
    }

    /**
     * Order matters: the location map must exist before filtering, because the location filter
     * reads it.
     */
    public void setData(ArrayList<NourishInstance> newList,
                        ArrayList<NourishInstance> activeList,
                        ArrayList<NourishInstance> archivedList,
                        int totalCount,
                        boolean compact) {

        // Seen keys in the location index are cleared before the new groups are resolved.
        locationStore.clearSeenKeys();

        this.newInstances = newList;
        this.activeInstances = activeList;
        this.archivedInstances = archivedList;
        this.totalInstances = totalCount;
        this.compact = compact;

        buildLocationMap();

        rebuildSectionKeys();

        refreshFilteredLists();
    }

    @Override
    public void onShowToggled() {
        showLocationSection = true;
        scheduleRefresh();
    }

    @Override
    public void setStateFilter(String stateFilter) {
        this.stateFilter = stateFilter;
        ArrayList<String> statuses = new ArrayList<>();

        // The new-and-active choice allows two states. The all choice leaves the list empty, which
        // turns state filtering off. Any other key is used as a single state.
        if (stateFilter.equals(SkinInstanceViewerPresenter.SKIN_NEW_AND_ACTIVE_FILTER)) {
            statuses.add("active");
            statuses.add("new");
        } else if (!stateFilter.equals(SkinInstanceViewerPresenter.SKIN_ALL_FILTER)) {
            statuses.add(stateFilter);
        }

        setStates(statuses);
    }

    public void setStateFilters(ArrayList<FilterOption> filters) {
        stateFilters = filters;
    }

    @Override
    public ArrayList<FilterOption> getSubTypeFilters() {
        return subTypeFilters;
    }

    public void setSubTypeFilters(ArrayList<FilterOption> subTypeFilters) {
        this.subTypeFilters = subTypeFilters;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public void setSubTypeFilter(String requiredSubType) {
        this.requiredSubType = requiredSubType;
        refreshFilteredLists();
    }

    /**
     * Toggling shifts every row after position 0 by one, so the count cache must be invalidated.
     */
    public void toggleExpand() {
        this.isExpanded = !this.isExpanded;
        scheduleRefresh();
    }

    /**
     * Example: collapsed, body map shown, 3 new, 2 active, 0 archived, footer on: 0 + 1 + 1 + 4 +
     * 3 + 0 + 1 = 10 rows.
     */
    @Override
    public int getItemCount() {
        if (cachedItemCount == -1) {
            cachedItemCount = (isExpanded ? 1 : 0) +
                1 +
                (showLocationSection ? 1 : 0) +
                sectionCount(newBodyLocations) +
                sectionCount(activeBodyLocations) +
                sectionCount(archivedBodyLocations) +
                (hasFooter ? 1 : 0);
        }
        return cachedItemCount;
    }

    // 0: top header, 1: filters, 2: body map, 3-5: section headers (new, active, archived), 6: instance, 7: footer spacer
    @Override
    public int getItemViewType(int position) {
        // When expanded, the filters row takes position 0 and the top header moves to 1.
        if (position == 0 && isExpanded) {
            return 1;
        }
        if (position == 0 || (isExpanded && position == 1)) {
            return 0;
        }
        // The body map follows the top header, at 1 when collapsed or 2 when expanded; when it is
        // hidden, these positions fall through to section headers.
        if (showLocationSection && (position == 1 || (position == 2 && isExpanded))) {
            return 2;
        }

        // section headers
        if (sectionCount(newBodyLocations) != 0 && position == sectionOffset("new")) {
            return 3;
        }

        if (sectionCount(activeBodyLocations) != 0 && position == sectionOffset("active")) {
            return 4;
        }

        if (sectionCount(archivedBodyLocations) != 0 && position == sectionOffset("archived")) {
            return 5;
        }

        // The footer is the last position; every remaining position is an instance row.
        if (hasFooter) {
            if (position == getItemCount() - 1) {
                return 7;
            }
        }

        return 6;
    }

    @Override
    public List getDisplayStates() {
        // Locations for all visible instances, in new, active, archived order; an id with no map
        // entry adds null.
        List directionalBodyLocations = new ArrayList();

        for (NourishInstance i : newBodyLocations) {
            directionalBodyLocations.add(this.locationsById.get(i.getId()));
        }

        for (NourishInstance i : activeBodyLocations) {
            directionalBodyLocations.add(this.locationsById.get(i.getId()));
        }

        for (NourishInstance i : archivedBodyLocations) {
            directionalBodyLocations.add(this.locationsById.get(i.getId()));
        }

        return directionalBodyLocations;
    }

    @Override
    public void onHideToggled() {
        showLocationSection = false;
        scheduleRefresh();
    }

    @Override
    public String getSkinName() {
        return this.locationFilter;
    }

    @Override
    public ArrayList<FilterOption> getStateFilters() {
        return this.stateFilters;
    }

    @Override
    public void setSkinName(String skinName) {
        this.locationFilter = skinName;
        refreshFilteredLists();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The body map is rebound with the current filtered locations each time it is bound, so it
        // follows filter changes after a refresh.
        if (holder instanceof SkinInstanceHeaderBodyMapViewHolder) {
            this.bodyMapHolder = (SkinInstanceHeaderBodyMapViewHolder) holder;
            this.bodyMapHolder.bindBodyMap(this.getDisplayStates());
        } else if (holder instanceof SkinInstanceListViewHolder) {
            NourishInstance instance;
            // Groups are tested from last to first because each offset is only a lower bound.
            // Example with headers at 2, 6 and 9: position 8 is not past 9 but is past 6, so it
            // binds activeBodyLocations.get(8 - 6 - 1), which is get(1).
            if (position > sectionOffset("archived")) {
                int offset = position - sectionOffset("archived") - 1;
                instance = archivedBodyLocations.get(offset);
            } else if (position > sectionOffset("active")) {
                int offset = position - sectionOffset("active") - 1;
                instance = activeBodyLocations.get(offset);
            } else {
                int offset = position - sectionOffset("new") - 1;
                instance = newBodyLocations.get(offset);
            }

            SkinInstanceListViewHolder castHolder = (SkinInstanceListViewHolder) holder;
            castHolder.bind(presenter, instance, locationsById.get(instance.getId()));
            castHolder.setClickListener();
        }
    }

    /**
     * Types 3 to 5 pass their number to the section header as its section type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SkinInstanceHeaderTopViewHolder(inflater.inflate(R.layout.instance_viewer_header_top, parent, false), this);
            case 1:
                return new SkinInstanceHeaderFiltersViewHolder(inflater.inflate(R.layout.skin_headline_show_list_holder, parent, false), this);
            case 7:
                return new SpacerViewHolder(new View(context));
            case 3:
            case 4:
            case 5:
                return createSectionHeader(parent, viewType);
            case 6:
                return new SkinInstanceListViewHolder(inflater.inflate(R.layout.skin_instance_card_list_item, parent, false), this, translator, compact);
            default:
                // Type 2, the body map, is the default case.
                return new SkinInstanceHeaderBodyMapViewHolder(inflater.inflate(R.layout.instance_viewer_header_body_map, parent, false), this);
        }
    }
}
