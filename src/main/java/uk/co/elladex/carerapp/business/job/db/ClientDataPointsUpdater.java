/*
 * Copies the answers recorded on a finished interaction into the client's stored data points, then
 * saves them and posts a DataPointsUpdatedEvent on the event bus. setInteraction must be called
 * before execute, which loads the client's data point map and walks the service parameters. A
 * parameter with a single data point is written through applyDataPoint. A combined multi parameter
 * is split across several data points, one per data set in its combined config. needsUpdate
 * decides whether an existing entry may be overwritten, and the forced flag set by
 * executeWithForce bypasses its finish-time check.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.google.gson.internal.LinkedTreeMap;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.analytics.InteractionListener;
import events.DataPointsUpdatedEvent;
import de.greenrobot.event.EventBus;
import uk.co.elladex.carerapp.business.AsyncOperation;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.data.model.ClientDataPoint;
import uk.co.elladex.carerapp.data.model.ClientDataPoints;
import uk.co.elladex.carerapp.data.model.CoercedMultiValue;
import uk.co.elladex.carerapp.data.model.CoercedPersonPickerValue;
import uk.co.elladex.carerapp.data.model.CoercedPictureValue;
import uk.co.elladex.carerapp.data.model.CoercedSignatureValue;
import uk.co.elladex.carerapp.data.model.DataSets;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import org.apache.commons.collections4.CollectionUtils;

public class ClientDataPointsUpdater implements AsyncOperation<Void> {

	private final ClientDataPointsQuery clientDataPointsCollection;
	private final DataSetsQuery dataSetsCollection;
	private final EventBus eventBus;
	private final InteractionListener errorHandler;

	/**
	 * Source of parameter values, client id, finish time and id for every data point written; it
	 * is null until setInteraction runs.
	 */
	private Interaction interaction;
	/**
	 * Only true for the duration of an executeWithForce call.
	 */
	private boolean forced;

	public ClientDataPointsUpdater(ClientDataPointsQuery clientDataPointsCollection, DataSetsQuery dataSetsCollection, EventBus eventBus, InteractionListener errorHandler) {
		this.clientDataPointsCollection = clientDataPointsCollection;
		this.dataSetsCollection = dataSetsCollection;
		this.eventBus = eventBus;
		this.errorHandler = errorHandler;
	}

	/**
	 * Returns the items of selectedToSave that are absent from source, e.g. source [a,b] and
	 * selected [b,c] give [c]; these are the newly chosen values to add.
	 */
	private List retainNotContained(List<String> source, List<String> selectedToSave) {
		List<String> result = new ArrayList<>(selectedToSave);
		List<String> sourceCopy = new ArrayList<>(source);
		CollectionUtils.filter(result, itemToAdd -> isNotInList(sourceCopy, (String) itemToAdd));
		return result;
	}


	/**
	 * Returns stored values to drop. The copy of initial is first limited to datasetItems when
	 * that list is non-empty, then any value still selected in toUpdate is removed, e.g. initial
	 * [a,b,x], toUpdate [b,c], datasetItems [a,b,c] give [a].
	 */
	private List mergeValues(List<String> initial, List<String> toUpdate, List<String> datasetItems) {
		List<String> toUpdateCopy = new ArrayList<>(toUpdate);
		List<String> copy = new ArrayList<>(initial);
		if (CollectionUtils.isNotEmpty(datasetItems)) {
			CollectionUtils.filter(copy, itemToRetain -> isInList(datasetItems, (String) itemToRetain));
		}
		CollectionUtils.filter(copy, itemToRemove -> isNotInOriginalList(toUpdateCopy, (String) itemToRemove));
		return copy;
	}

	/**
	 * Returns the stored ArrayList itself rather than a copy, so updateDataPoint's edits change it
	 * in place; a missing point or a non-list value gives a fresh empty list.
	 */
	private List valueListOf(ClientDataPoint clientDataPoint) {
		if (clientDataPoint == null) {
			return new ArrayList();
		}

		Object value = clientDataPoint.getValue();
		if (value instanceof ArrayList) {
			return (List) value;
		}
		return new ArrayList();
	}

	private List filterByDataSet(String dataSetId, Object incomingData) {
		// A non-list value, such as the answer string extractValue returns for a non-"yes" multi
		// answer, or null, contributes nothing to any data set.
		if (!(incomingData instanceof ArrayList)) {
			return new ArrayList();
		}
		ArrayList resultCopy = new ArrayList((List) incomingData);
		try {
			DataSets selectedSet = dataSetsCollection.filterByCodeName(dataSetId).first();
			// An unknown data set code yields no values rather than passing everything through.
			if (selectedSet == null) {
				return new ArrayList();
			}

			CollectionUtils.filter(resultCopy, itemInCollection -> itemsContain(selectedSet, (String) itemInCollection));
		} catch (SQLException e) {
			errorHandler.recordException(e);
			return new ArrayList();
		}
		return resultCopy;
	}

	private static boolean isNotInList(List<String> copy, String itemToRemove) {
		return !copy.contains(itemToRemove);
	}

	private static boolean isInList(List<String> copy, String itemToRetain) {
		return copy.contains(itemToRetain);
	}

	private static boolean itemsContain(DataSets selectedSet, String item) {
		return selectedSet.getItems().contains(item);
	}

	private static boolean isNotInOriginalList(List<String> copy, String itemToRemove) {
		return !copy.contains(itemToRemove);
	}

	@Override
	public JobCallback<Void> getCallback() {
		return new JobCallback<Void>() {
			@Override
			public void onStarted() {
				// Nothing to do
			}

			@Override
			public void onResult(Void result) {
				// Nothing to do
			}
		};
	}

	/**
	 * A null stored value is replaced only by a non-null one, and a null new value always clears a
	 * stored one. Otherwise, forced writes always win; unforced writes win only when the
	 * interaction's finish time matches the stored finish time and the value differs.
	 */
	protected boolean needsUpdate(ClientDataPoint prev, Object newValue) {
		Object oldValue = prev.getValue();
		if (oldValue == null) {
			return newValue != null;
		}
		if (newValue == null) {
			return true;
		}

		if (forced) {
			return true;
		}

		if (TimeAdapter.isSameTime(interaction.getFinishAt(), prev.getFinishAt())) {
			// Same finish time: update only when the value changed
			return !newValue.equals(prev.getValue());
		}
		// A different finish time, earlier or later, never overwrites an existing value unless
		// forced.
		return false;
	}

	@Override
	public Void execute() {
		int clientId = interaction.getClient().getId();
		ClientDataPoints clientDataPoints = clientDataPointsCollection.findById(clientId);
		HashMap dataPoints = clientDataPoints.getDataPoints();

		Collection<Parameter> parameters = interaction.getServiceSpecification().getParameters();

		// With no parameters nothing is saved and no event is posted.
		if (parameters.isEmpty()) {
			return null;
		}

		// A parameter with both flags set is handled only as a single data point.
		for (Parameter parameter : parameters) {
			if (parameter.hasDataPoint()) {
				applyDataPoint(parameter, dataPoints);
			} else if (parameter.hasCombinedMultiDataPoint()) {
				applyCombinedMultiDataPoint(parameter, dataPoints, interaction);
			}
		}
		clientDataPoints.setDataPoints(dataPoints);

		clientDataPointsCollection.save(clientDataPoints, false);
		eventBus.post(new DataPointsUpdatedEvent());

		return null;
	}

	/**
	 * The flag is reset after execute returns so later plain execute calls use the normal
	 * finish-time rule.
	 */
	public void executeWithForce(Boolean force) {
		forced = force;
		execute();
		forced = false;
	}

	/**
	 * Converts a parameter value to the form stored in a data point, chosen by its type string;
	 * unlisted types fall through to the raw coerced value, or null when there is none.
	 */
	protected Object extractValue(ParameterValue parameterValue) {
		if ("file".equals(parameterValue.getType())) {
			Object genericFile = parameterValue.getGenericFile();
			return genericFile;
		}

		if ("signature".equals(parameterValue.getType())) {
			return parameterValue.getCoercedValue().getValue(CoercedSignatureValue.class);
		}
		if ("picture".equals(parameterValue.getType())) {
			if (parameterValue.getCoercedValue() == null) {
				return null;
			}
			return parameterValue.getCoercedValue().getValue(CoercedPictureValue.class);
		}
		// Selection types yield an empty list, not null, when nothing was coerced, so needsUpdate
		// sees a value rather than a cleared one.
		if ("multi".equals(parameterValue.getType())
				|| "person_picker".equals(parameterValue.getType())
				|| "single_selector_search".equals(parameterValue.getType())
				|| "combined_multi_search".equals(parameterValue.getType())
		) {
			if (parameterValue.getCoercedValue() == null) {
				return new ArrayList<>();
			}

			if ("multi".equals(parameterValue.getType()) || "single_selector_search".equals(parameterValue.getType()) || "combined_multi_search".equals(parameterValue.getType())) {
				CoercedMultiValue coercedMultiValue = (CoercedMultiValue) parameterValue.getCoercedValue().getValue(CoercedMultiValue.class);
				// A "yes" answer, matched case-insensitively, or no answer gives the selected
				// values; any other answer is returned as the answer string itself.
				if (coercedMultiValue.getAnswer() != null) {
					if (coercedMultiValue.getAnswer().equalsIgnoreCase("yes")) {
						return coercedMultiValue.getValues();
					} else {
						return coercedMultiValue.getAnswer();
					}
				}
				return coercedMultiValue.getValues();
			} else if ("person_picker".equals(parameterValue.getType())) {
				// An empty raw list short-circuits the typed conversion and returns the values of
				// an empty picker instead.
				if (parameterValue.getCoercedValue().getValue() instanceof ArrayList) {
					if (((ArrayList) parameterValue.getCoercedValue().getValue()).isEmpty()) {
						return new CoercedPersonPickerValue(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), "").getValues();
					}
				}
				CoercedPersonPickerValue coercedMultiValue = (CoercedPersonPickerValue) parameterValue.getCoercedValue().getValue(CoercedPersonPickerValue.class);
				return coercedMultiValue.getValues();
			}
		}

		if (parameterValue.getCoercedValue() == null) {
			return null;
		}
		return parameterValue.getCoercedValue().getValue();
	}

	public void setInteraction(Interaction interaction) {
		this.interaction = interaction;
	}

	/**
	 * Adds each initialValues entry not already stored, then removes each toSave entry, and stores
	 * the result with this interaction's finish time and id. Continuing the mergeValues example,
	 * stored [a,b,x] plus [c] minus [a] becomes [b,x,c].
	 */
	protected void updateDataPoint(HashMap dataPoints, String dfId, List initialValues, List toSave) {
		List valueList = valueListOf((ClientDataPoint) dataPoints.get(dfId));

		for(String initial : (List<String>)initialValues){
			if(!valueList.contains(initial)){
				valueList.add(initial);
			}
		}

		for(String update : (List<String>)toSave){
			if(valueList.contains(update)){
				valueList.remove(update);
			}
		}

		ClientDataPoint dataPoint = new ClientDataPoint(interaction.getFinishAt(), interaction.getId(), valueList);
		dataPoints.put(dfId, dataPoint);
	}

	/**
	 * Both helper lists are built from the stored list before updateDataPoint edits it, so their
	 * copies are unaffected by those edits.
	 */
	protected void applyCombinedMultiDataPoint(Parameter parameter, HashMap dataPoints, Interaction interaction) {
		ParameterValue parameterValue = interaction.getParameterValue(parameter.getId());
		List dataSetItems = new ArrayList<String>();
		// When the config filter is missing, unknown or fails to load, dataSetItems stays empty
		// and mergeValues removes every stored value not reselected, not only those in the filter
		// set.
		if (parameter.hasConfigFilter()) {
			try {
				DataSets selectedSet = dataSetsCollection.filterByCodeName(parameter.getConfigFilter()).first();
				if (selectedSet != null) {
					dataSetItems = selectedSet.getItems();
				}
			} catch (SQLException e) {
				errorHandler.recordException(e);
			}
		}
		if (parameterValue != null
				&& parameterValue.getCoercedValue() != null) {
			Object newDataPointValue;
			newDataPointValue = extractValue(parameterValue);
			List<LinkedTreeMap<String, String>> combinedConfig = parameter.getCombinedConfig();
			for (LinkedTreeMap<String, String> config : combinedConfig) {
				String dfId = config.get("data_point");
				String additionalDataSetId = config.get("data_set");

				ClientDataPoint clientDataPoint = (ClientDataPoint) dataPoints.get(dfId);
				// Each target data point receives only the new values belonging to its own data
				// set.
				List valuesToSave = filterByDataSet(additionalDataSetId, newDataPointValue);
				// A missing point always gets written; valuesToSave is never null here, so
				// needsUpdate cannot take its clearing branch.
				boolean needsUpdate = clientDataPoint == null || needsUpdate(clientDataPoint, valuesToSave);

				if (needsUpdate) {
					List initialValues = valueListOf(clientDataPoint);
					updateDataPoint(dataPoints, dfId, retainNotContained(initialValues, valuesToSave),
							mergeValues(initialValues, valuesToSave, dataSetItems));
				}
			}
		}
	}

	/**
	 * Replaces any existing entry, stamping it with this interaction's finish time and id so later
	 * needsUpdate checks compare against it.
	 */
	protected void putDataPoint(HashMap dataPoints, String dfId, Object randomValue) {
		ClientDataPoint dataPoint = new ClientDataPoint(interaction.getFinishAt(), interaction.getId(), randomValue);
		dataPoints.put(dfId, dataPoint);
	}

	protected void applyDataPoint(Parameter parameter, HashMap dataPoints) {
		ParameterValue parameterValue = interaction.getParameterValues().getParameterValue(parameter.getId());
		// Read-only text parameters and parameters without a recorded value leave the stored data
		// point untouched.
		if (parameterValue == null
				|| "read_only_text".equals(parameterValue.getType())) {
			return;
		}

		String dfId = parameter.getDataPoint();
		ClientDataPoint clientDataPoint = (ClientDataPoint) dataPoints.get(dfId);
		Object newDataPointValue = extractValue(parameterValue);
		if (clientDataPoint == null || needsUpdate(clientDataPoint, newDataPointValue)) {
			putDataPoint(dataPoints, dfId, newDataPointValue);
		}
	}

}
