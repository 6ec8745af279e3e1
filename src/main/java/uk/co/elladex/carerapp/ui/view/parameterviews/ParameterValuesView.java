/*
 * Builds the rows for an interaction's parameter values inside one vertical container.
 * showInteraction clears the container, then places computed parameters before or after the
 * regular values: before them when the interaction has computed parameters and a medication
 * parameter, after them otherwise. Regular rows come from merging the service specification's
 * parameters with parameters derived from values outside it, sorting them, skipping hidden ones
 * and matching each to its values by id. Each row is created by parameterViewBuilder, except
 * medication computed parameters, which get a MedicationTimelineView. A parameter that is null
 * makes interactionLogger record the interaction's service ids instead of drawing a row.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import sorting.ListSorter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import app.dialog.InteractionLogger;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ComputedParameter;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;
import uk.co.elladex.carerapp.ui.parameters.MedicationTimelineView;
import uk.co.elladex.carerapp.ui.parameters.ParameterRowRenderer;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;

public class ParameterValuesView extends BaseComponentView {

    @BindView(R.id.values_layout) LinearLayout container;

    /**
     * Neither collaborator is assigned in this class; they must be set before an interaction is
     * shown.
     */
    InteractionLogger interactionLogger;
    ParameterRowRenderer parameterViewBuilder;

    public ParameterValuesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewComponent().handleParameterValuesView(this);
    }

    @Override protected int getLayoutRes() {
        return R.layout.parameter_values_view;
    }

    private void addComputedParameters(
            Interaction interaction,
            boolean include_divider,
            boolean show_compute_parameter_info,
            boolean is_for_memo
    ) {
        // A null or empty list adds nothing.
        if (CollectionUtils.isNotEmpty(interaction.getComputedParameters())) {

            // Sorts the interaction's own list in place, so later reads of it see this order too.
            ListSorter.sortByIdAndPosition(interaction.getComputedParameters());

            for (ComputedParameter compute_parameter : interaction.getComputedParameters()) {
                String compute_parameter_name = compute_parameter.getName();

                // Medication parameters bypass the row renderer, so the divider, info and memo
                // flags do not affect them.
                if ("medication".equals(compute_parameter.getType())) {
                    MedicationTimelineView timelineView = new MedicationTimelineView(getContext(), compute_parameter);
                    container.addView(timelineView);
                } else {
                    // Computed parameters are passed with an empty unit.
                    addParameterView(
                            compute_parameter_name,
                            compute_parameter,
                            "",
                            include_divider,
                            show_compute_parameter_info,
                            is_for_memo
                    );
                }
            }
        }
    }

    private void recordInteraction(Interaction interaction) {
        // Each missing service falls back to 0; for example a null provided service logs
        // providedServiceId 0.
        int organisationId = interaction.getService() != null ? interaction.getService().getId() : 0;
        int providedServiceId = (interaction.getProvidedService() != null) ? interaction.getProvidedService().getId() : 0;
        int subscribedServiceId = (interaction.getSubscribedService() != null) ? interaction.getSubscribedService().getId() : 0;

        interactionLogger.setServiceIds(
                interaction.getOrganisationUnitId(),
                organisationId,
                providedServiceId,
                subscribedServiceId
        );
        interactionLogger.log();
    }

    /**
    * Helper to add the parameter values to the appropriate cells
    */
    private void addParameterValues(
            Interaction interaction,
            Parameter parameter,
            Collection<ParameterValue> parameterValues,
            boolean include_divider,
            boolean show_compute_parameter_info,
            boolean is_for_memo
    ) {
        // With a null parameter no row is drawn; only the service ids are logged.
        if (parameter == null) {
            // Missing parameter: log the interaction's service ids instead
            recordInteraction(interaction);
            return;
        }

        for (ParameterValue parameterValue : parameterValues) {
            // Every value with this parameter's id gets its own row, so two values with the same
            // id produce two rows.
            if (parameter.getId() == parameterValue.getParameterId()) {
                // If parameter has no name, use the name from the value
                if (parameter.getName() == null) {
                    // Changes the parameter object itself, so the borrowed name stays on it after
                    // this call.
                    parameter.setName(parameterValue.getName());
                }

                // The display name is adjusted for the interaction's client before rendering.
                String formattedName = ParameterUtils.replaceTermsForPerson(
                        interaction.getClient(),
                        parameter.getName()
                );

                addParameterView(
                        formattedName,
                        parameterValue,
                        parameter.getUnit(),
                        include_divider,
                        show_compute_parameter_info,
                        is_for_memo
                );
            }
        }
    }

    private void addParameterView(
            String formattedName,
            ParameterValue2 parameterValue,
            String unit,
            boolean include_divider,
            boolean show_compute_parameter_info,
            boolean is_for_memo
    ) {
        // Null values are skipped without a row or a log entry.
        if (parameterValue != null) {
            parameterViewBuilder.addParameterView(
                    container,
                    formattedName,
                    parameterValue,
                    unit,
                    include_divider,
                    show_compute_parameter_info,
                    is_for_memo
            );
        }
    }

    private void addAllParameters(
            Interaction interaction,
            Collection<ParameterValue> parameterValues,
            boolean include_divider,
            boolean show_compute_parameter_info,
            boolean is_for_memo
    ) {
        Collection<Parameter> parameters = interaction.getServiceSpecification().getParameters();

        // Add parameters for values that are not in the service specification
        parameters.addAll(ParameterUtils.toParametersExcluding(
                interaction.getParameterValues().getValues(),
                interaction.getServiceSpecification().getParameters()
        ));

        // The raw cast requires the collection to actually be a List; any other Collection throws
        // ClassCastException.
        ListSorter.sortByIdAndPositionDefault((List) parameters);

        for (Parameter parameter : parameters) {
            // Exclude hidden parameters
            if (parameter.isHidden()) {
                continue;
            }

            // Cleared for a signature, and stays cleared for all parameters after it
            if (!"signature".equals(parameter.getType()) && include_divider) {
                include_divider = true;
            } else {
                include_divider = false;
            }

            addParameterValues(
                    interaction,
                    parameter,
                    parameterValues,
                    include_divider,
                    show_compute_parameter_info,
                    is_for_memo
            );
        }
    }

    /**
     * Shows the interaction with the divider, computed-info and memo flags all off.
     */
    public void loadInteraction(Interaction interaction) {
        showInteraction(
                interaction,
                false,
                false,
                false
        );
    }

    public void showInteraction(
            Interaction interaction,
            boolean include_divider,
            boolean show_compute_parameter_info,
            boolean is_for_memo
    ) {
        // Clearing first keeps repeated calls from stacking rows.
        container.removeAllViews();

        // Both conditions must hold for computed parameters to lead; the later check is the exact
        // negation, so they are added at most once.
        if (CollectionUtils.isNotEmpty(interaction.getComputedParameters())
                && interaction.containsMedicationParameter()) {
            addComputedParameters(
                    interaction,
                    include_divider,
                    show_compute_parameter_info,
                    is_for_memo
            );
        }

        Collection<ParameterValue> parameterValues = interaction.getFilledParameterValues();

        // Returning here also skips the later computed block, so with no filled values and no
        // medication parameter no computed rows appear.
        if (CollectionUtils.isEmpty(parameterValues)) {
            return;
        }

        addAllParameters(
                interaction,
                parameterValues,
                include_divider,
                show_compute_parameter_info,
                is_for_memo
        );
        // Without medication, computed parameters follow the regular values.
        if (CollectionUtils.isEmpty(interaction.getComputedParameters())
                || !interaction.containsMedicationParameter()) {
            addComputedParameters(
                    interaction,
                    include_divider,
                    show_compute_parameter_info,
                    is_for_memo
            );
        }
    }
}
