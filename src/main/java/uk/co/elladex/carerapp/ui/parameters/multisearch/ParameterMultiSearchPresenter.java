/*
 * Supplies the data for a multi-search parameter and then hands over to the base presenter.
 * applySearchResult stores the parameter, loads an optional config data set whose items limit
 * which values appear and whose favourites can replace the defaults, builds one
 * CoercedChoiceDataSet from the parameter's multi data sets, and calls initialise. Database errors
 * are reported through the InteractionListener rather than thrown.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import uk.co.elladex.carerapp.data.model.CoercedChoiceDataSet;
import uk.co.elladex.carerapp.data.model.DataSets;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

import app.analytics.InteractionListener;
import org.apache.commons.collections4.CollectionUtils;

public class ParameterMultiSearchPresenter extends BaseMultiSearchPresenter implements MultiSearchCallbacks {

  private final DataSetsQuery repository;
  private final InteractionListener errorHandler;
  /**
   * An empty configItems means no filtering; both lists start empty and change only when
   * loadConfigFilter finds a config data set.
   */
  private List configItems = new ArrayList();
  private Parameter parameter;
  private List configFavourites = new ArrayList();

  public ParameterMultiSearchPresenter(DataSetsQuery repository, InteractionListener listener) {
    this.repository = repository;
    this.errorHandler = listener;
  }

  private CoercedChoiceDataSet buildChoiceDataSet(List codeNames) {
    Collection<NourishModel<Object>> dataSets;
    try {
      // Items and favourites of every matching data set are concatenated; duplicates collapse
      // later in the base presenter's sets.
      dataSets = (Collection) repository.filterByCodeNames(codeNames).all();
      LinkedList favourites = new LinkedList();
      LinkedList items = new LinkedList();
      for (DataSets dataSet : (Collection<DataSets>) (Collection) dataSets) {
        favourites.addAll(filterByConfig(dataSet.getFavourites()));
        items.addAll(filterByConfig(dataSet.getItems()));
      }
      // Config favourites replace the loaded ones, limited to config items and to loaded items;
      // config items [A, B], config favourites [B, C] and items [A, B] leave favourites [B].
      if (CollectionUtils.isNotEmpty(configFavourites)) {
        favourites.clear();
        favourites.addAll(filterByConfig(configFavourites));
        CollectionUtils.filter(favourites, item -> containsItem(items, item));
      }
      return new CoercedChoiceDataSet(favourites, "id", "combined", items);
    } catch (SQLException e) {
      errorHandler.reportError(e);
    }
    // After a failed query the view gets an empty data set, built with "name" rather than
    // "combined" as its third argument.
    return new CoercedChoiceDataSet(new ArrayList(), "id", "name", new ArrayList());
  }

  private Collection filterByConfig(List dataSet) {
    if (configItems.isEmpty()) {
      return dataSet;
    }
    // CollectionUtils.filter removes non-matching entries from the given list itself, so the
    // caller's list changes as well as being returned.
    CollectionUtils.filter(dataSet, value -> isConfigItem((String) value));
    return dataSet;
  }

  /**
   * Check Whether the First Parameter  contains the Second parameter or not ...
   *
   * @param configItems - The list to search in
   * @param item - The item to search for
   * returns - Whether the element is present in the list or not ...
   * */
  private static boolean containsItem(LinkedList configItems, Object item) {
    return configItems.contains(item);
  }

  private boolean isConfigItem(String item) {
    return configItems.contains(item);
  }

  private void loadConfigFilter() {
    if (parameter.hasConfigFilter()) {
      try {
        DataSets configDataSets = (DataSets) repository.filterByCodeName(parameter.getConfigFilter()).first();
        configItems = configDataSets.getItems();
        configFavourites = configDataSets.getFavourites();
      } catch (SQLException e) {
        errorHandler.reportError(e);
      }
    }
  }

  /**
   * Loads the configured filter and initialises the view with the filtered data sets.
   */
  @Override public void applySearchResult(MultiSearchView selectMultiView,
      ParameterValue2 model, Parameter parameter) {
    this.parameter = parameter;
    // The filter must load before buildChoiceDataSet, which reads configItems and
    // configFavourites.
    loadConfigFilter();
    CoercedChoiceDataSet choiceDataSet = buildChoiceDataSet(
        parameter.hasCombinedMultiDataPoint() ? parameter.getMultiDataSets() : new ArrayList());
    super.initialise(selectMultiView, model, parameter.getConfig(), choiceDataSet);
  }
}
