/*
 * Picks the parameters to chart from a set of interactions. For each kind, it gathers the distinct
 * parameters, across all interactions, that pass a caller-given predicate. It then narrows that
 * set by an optional list of ids and sorts the result with ListSorter. Plain parameters come from
 * each interaction's service specification. Computed parameters come from the interaction itself.
 */
package app.history;

import sorting.ListSorter;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.co.elladex.carerapp.data.model.ComputedParameter;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.PositionedValue;

public class ParameterFilter {

    /**
     * With no ids given, every computed parameter is kept. With any ids given, the result is an
     * empty list, so computed lines only appear when no filter is set.
     */
    private List keepAllIfUnfiltered(List parameters, ArrayList parameterIds) {
        if (CollectionUtils.isEmpty(parameterIds)) {
            return parameters;
        }
        return new ArrayList();
    }

    /**
     * A null or empty id list means no filter. Otherwise only parameters whose id is in the list
     * remain.
     */
    private List filterByIds(List parameters, ArrayList parameterIds) {
        if (CollectionUtils.isEmpty(parameterIds)) {
            return parameters;
        }
        return (List) Stream.of(parameters)
                .filter(p -> ParameterFilter.matchesId(parameterIds, (Parameter) p))
                .collect(Collectors.toList());
    }

    private static boolean matchesId(ArrayList parameterIds, Parameter parameter) {
        return parameterIds.contains(parameter.getId());
    }

    /**
     * A HashSet removes duplicates, using the model's equals and hashCode. Interactions with a
     * null or empty computed list are skipped.
     */
    private List collectComputedParameters(Collection<Interaction> interactions, ParameterPredicate predicate) {
        Set computed = new HashSet();
        for (Interaction interaction : interactions) {
            if (CollectionUtils.isNotEmpty(interaction.getComputedParameters())) {
                for (ComputedParameter computedParameter : interaction.getComputedParameters()) {
                    if (predicate.accepts(computedParameter)) {
                        computed.add(computedParameter);
                    }
                }
            }
        }
        // Set order is arbitrary, which is why callers sort the copy afterwards.
        return new ArrayList(computed);
    }

    private List collectParameters(Collection<Interaction> interactions, ParameterPredicate predicate) {
        Set collected = new HashSet();
        for (Interaction interaction : interactions) {
            // Each interaction must have a service specification with a parameter list; neither is
            // checked for null.
            for (Parameter parameter : interaction.getServiceSpecification().getParameters()) {
                if (predicate.accepts(parameter)) {
                    collected.add(parameter);
                }
            }
        }
        return new ArrayList(collected);
    }

    public List<ComputedParameter> getComputedNumbers(Collection<Interaction> interactions,
                                                      ParameterPredicate predicate,
                                                      ArrayList parameterIds) {
        List computedParameters = collectComputedParameters(interactions, predicate);
        List filtered = keepAllIfUnfiltered(computedParameters, parameterIds);
        // Sorts in place, so the sorted list is the one returned.
        ListSorter.sortByIdAndPosition(filtered);
        return filtered;
    }

    public List<Parameter> getNumbers(Collection<Interaction> interactions,
                                      ParameterPredicate predicate,
                                      ArrayList parameterIds) {
        List parameters = collectParameters(interactions, predicate);
        List filtered = this.filterByIds(parameters, parameterIds);
        // Uses ListSorter's default variant for plain parameters, while computed parameters use
        // sortByIdAndPosition.
        ListSorter.sortByIdAndPositionDefault(filtered);
        return filtered;
    }

    /**
     * Decides whether a value is included. ChartDataBuilder passes PositionedValue::isNumberType
     * to keep numeric values only.
     */
    public interface ParameterPredicate {
        boolean accepts(PositionedValue positionedValue);
    }
}
