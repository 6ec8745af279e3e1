/*
 * Adds to the multi-search presenter contract one call that applies a search result to a view and
 * its parameter.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch;

import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface MultiSearchCallbacks extends MultiSearchPresenterContract {

    void applySearchResult(MultiSearchView multiSearchView, ParameterValue2
            parameter, Parameter param);

}
