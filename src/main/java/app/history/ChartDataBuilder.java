/*
 * Turns a collection of interactions into line chart data. Each numeric parameter and each numeric
 * computed parameter becomes one line, with one point per interaction that has a value: x is the
 * finish time and y is the number. ParameterFilter decides which parameters are drawn. Parameter
 * lines come first, then computed lines, and each line's colour comes from its position.
 * buildLineData stores the chosen parameter lists in fields. hasData reads those fields, so it
 * only reflects the most recent build.
 */
package app.history;

import watchers.ChartColors;

import org.apache.commons.collections4.CollectionUtils;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import uk.co.elladex.carerapp.data.model.ComputedParameter;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.data.model.PositionedValue;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;

public class ChartDataBuilder {

    /**
     * Picks which parameters and computed parameters get a line, and in what order.
     */
    private final ParameterFilter parameterFilter;
    /**
     * Holds Parameter items and is replaced on every buildLineData call. It is null until the
     * first call.
     */
    private List parameterList;
    /**
     * Holds ComputedParameter items and is replaced on every buildLineData call. It is null until
     * the first call.
     */
    private List computedParameterList;

    public ChartDataBuilder(ParameterFilter parameterHelper) {
        this.parameterFilter = parameterHelper;
    }

    /**
     * The colour index starts at prev and rises by one for every computed parameter, including
     * those that end up with no points. A line with no points is not added.
     */
    private void addComputedDataSets(Collection<Interaction> interactions, List dataSetList, int prev) {
        int index = 0;
        for (ComputedParameter computedParameter : (List<ComputedParameter>) computedParameterList) {
            int index2= prev + index;
            DataSet<?> computedDataSet = this.buildComputedLine(index2, computedParameter, interactions);
            if (CollectionUtils.isNotEmpty(computedDataSet.getValues())) {
                dataSetList.add(computedDataSet);
            }
            ++index;
        }
    }

    /**
     * Interactions that carry no matching computed value are skipped, so a line can end up with no
     * points.
     */
    private LineDataSet buildComputedLine(int index, ComputedParameter computedParameter, Collection<Interaction> interactions) {
        List list = new ArrayList();
        for (Interaction interaction : interactions) {
            Double d = this.findComputedValue(interaction, computedParameter.getId());
            if (d == null) continue;
            // The finish time in epoch milliseconds is stored as a float x value, and the computed
            // number becomes the y value.
            Entry entry = new Entry(interaction.getFinishAt().getTime(), d.floatValue());
            list.add(entry);
        }
        return createLineDataSet(list, index, ParameterUtils.replaceTerms(computedParameter.getName()));
    }

    /**
     * An interaction is skipped when it has no value for this parameter or the value has no
     * coerced form.
     */
    private LineDataSet buildParameterLine(int index, Parameter parameter, Collection<Interaction> interactions) {
        List list = new ArrayList();
        for (Interaction interaction : interactions) {
            ParameterValue pv = interaction.getParameterValues().getParameterValue(parameter.getId());
            if (pv == null || pv.getCoercedValue() == null) continue;
            Entry entry = new Entry(interaction.getFinishAt().getTime(), this.extractValue(parameter.isArray(), pv).floatValue());
            list.add(entry);
        }
        return createLineDataSet(list, index, ParameterUtils.replaceTerms(parameter.getName()));
    }

    /**
     * Labels are drawn only in the legend, because per-point value text is turned off. Points and
     * the line share one colour.
     */
    private LineDataSet createLineDataSet(List list, int index, String label) {
        LineDataSet lineDataSet = new LineDataSet(list, label);
        lineDataSet.setDrawValues(false);
        // Wraps around the palette. For example, with eight colours, index 9 would take
        // palette[1].
        int color = ChartColors.palette[index % ChartColors.palette.length];
        lineDataSet.setCircleColor(color);
        lineDataSet.setColor(color);
        return lineDataSet;
    }

    /**
     * index lags prev by one step, so the lines get colour indices prev, prev+1 and so on in list
     * order. For example, with prev 0 and three parameters, they get 0, 1 and 2.
     */
    private void addParameterDataSets(Collection<Interaction> interactions, List dataSetList, int prev) {
        int index = prev;
        Iterator it = this.parameterList.iterator();
        while (it.hasNext()) {
            Parameter parameter = (Parameter) it.next();
            ++prev;
            DataSet<?> lineDataSet = this.buildParameterLine(index, parameter, interactions);
            if (CollectionUtils.isNotEmpty(lineDataSet.getValues())) {
                dataSetList.add(lineDataSet);
            }
            index = prev;
        }
    }

    /**
     * Returns the value of the first computed parameter on the interaction whose id equals the
     * given one. Returns null when the interaction has no computed parameters or none match.
     */
    private Double findComputedValue(Interaction interaction, String id) {
        if (CollectionUtils.isNotEmpty(interaction.getComputedParameters())) {
            for (ComputedParameter computedParameter : interaction.getComputedParameters()) {
                if (computedParameter.getId().equals(id)) {
                    return this.extractValue(computedParameter.isArray(), computedParameter);
                }
            }
        }
        return null;
    }

    /**
     * For array values, only the first element is plotted. The primitive, or that first element,
     * must be a Double or the cast throws. An empty list throws as well.
     */
    private Double extractValue(boolean isArray, ParameterValue2 value) {
        Object primitive = value.primitiveValue();
        if (isArray) {
            return (Double) ((List) primitive).get(0);
        }
        return (Double) primitive;
    }

    /**
     * Rebuilds both parameter lists before drawing, which also changes what hasData reports.
     * Computed colours start at the number of parameter lines actually added; for example, if two
     * parameter lines had points, computed colours start at 2. Returns null rather than an empty
     * LineData when no line has any points.
     */
    public LineData buildLineData(Collection<Interaction> interactions, ArrayList parameterIds) {
        List<ILineDataSet> dataSetList = new ArrayList<>();
        this.parameterList = this.parameterFilter.getNumbers(interactions, PositionedValue::isNumberType, parameterIds);
        this.computedParameterList = this.parameterFilter.getComputedNumbers(interactions, PositionedValue::isNumberType, parameterIds);
        this.addParameterDataSets(interactions, dataSetList, 0);
        int parameterCount = dataSetList.size();
        this.addComputedDataSets(interactions, dataSetList, parameterCount);
        if (CollectionUtils.isEmpty(dataSetList)) {
            return null;
        }
        return new LineData(dataSetList);
    }

    /**
     * True when the last build found any parameter of either kind, even if none of them produced
     * points.
     */
    public boolean hasData() {
        if (CollectionUtils.isNotEmpty(this.parameterList)) return true;
        if (CollectionUtils.isNotEmpty(this.computedParameterList)) return true;
        return false;
    }
}
