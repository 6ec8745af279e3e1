/*
 * Read-only view of a service specification's notes, parameters, files and display settings. Most
 * flags are boxed Booleans, so a caller may get null, as SubscribedService returns when it has no
 * specification.
 */
package uk.co.elladex.carerapp.data.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface ServiceSpecificationAccess {
    List getCancelNotes();
    ArrayList getComputedParameters();
    Collection getGenericFiles();
    Boolean getNeedsStart();
    Collection<Parameter> getParameters();
    Collection getParametersNotArchived();
    List getPublicNotes();
    int getShowLastNDaysInteractions();
    int getShowLastNInteractions();
    Boolean hasCalculateNumericValues();
    boolean hasComputedParameters();
    Boolean isAssessment();
    Boolean isNonAdHoc();
    Boolean isPrefill();
    Boolean showAverage();
    Boolean showTotal();
    Boolean showTotalPerDayAverage();
}
