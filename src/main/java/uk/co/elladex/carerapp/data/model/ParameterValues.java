/*
 * Holds a collection of ParameterValue entries together with a separate set of parameter ids
 * marked hidden. Lookups scan the values by parameter id, generic file or type. The hidden set has
 * no effect on the values until removeHiddenParameterValues is called, which then clears the
 * coerced value of each hidden entry.
 */
package uk.co.elladex.carerapp.data.model;

import org.apache.commons.collections4.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A ParameterValue container
 */
public class ParameterValues implements Serializable {
  /**
   * Starts as an empty list, but setValues can replace it with any collection, null included,
   * which only some methods guard against.
   */
  private Collection<ParameterValue> values = new ArrayList<>();
  /**
   * Ids are kept apart from the values, so hiding a parameter leaves its value in place until it
   * is explicitly cleared.
   */
  private Set<Integer> notVisibleParameters = new HashSet<>();

  public void addHiddenParameter(int parameterId) {
    notVisibleParameters.add(parameterId);
  }

  /**
   * Calls equals on the given file, so it must be non-null; entries without a file can never
   * match.
   */
  public boolean containsGenericFile(GenericFile genericFile) {
    if (CollectionUtils.isNotEmpty(values)) {
      for (ParameterValue parameterValue : values) {
        if (genericFile.equals(parameterValue.getGenericFile())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Files keep the order of the values, entries without a file are skipped, and the result is
   * never null.
   */
  public ArrayList<GenericFile> getGenericFiles() {
    ArrayList<GenericFile> generisFiles = new ArrayList<>();
    if (CollectionUtils.isEmpty(values)) {
      return generisFiles;
    } else {
      for (ParameterValue parameterValue : values) {
        if (parameterValue.getGenericFile() != null) {
          generisFiles.add(parameterValue.getGenericFile());
        }
      }
      return generisFiles;
    }
  }

  public ParameterValues() {
  }

  /**
   * Linear scan that returns the first entry with a matching id, or null when there is none.
   */
  public ParameterValue getParameterValue(int parameterId) {
    for (ParameterValue value : getValues()) {
      if (value.getParameterId() == parameterId) {
        return value;
      }
    }
    return null;
  }


  /**
   * Copies the given values, creating a new ParameterValue for each one.
   */
  public ParameterValues(ParameterValues values) {
    // An empty or null source keeps the default empty list. The hidden-id set is not copied, so
    // the copy starts with nothing hidden.
    if (CollectionUtils.isNotEmpty(values.getValues())) {
      this.values = new ArrayList<>();
      for (final ParameterValue parameterValue : values.getValues()) {
        this.values.add(new ParameterValue(parameterValue));
      }
    }
  }

  public Collection<ParameterValue> getValues() {
    return this.values;
  }

  public boolean hasPictureParameter() {
    for (ParameterValue parameterValue : values) {
      if ("picture".equals(parameterValue.getType())) {
        return true;
      }
    }
    return false;
  }

  public boolean hasValues() {
    for (ParameterValue parameterValue : values) {
      if (parameterValue.getCoercedValue() != null) {
        return true;
      }
    }
    return false;
  }

  public boolean isParameterHidden(int parameterId) {
    return notVisibleParameters.contains(parameterId);
  }


  public void removeHiddenParameter(int parameterId) {
    notVisibleParameters.remove(parameterId);
  }

  /**
   * Entries are nulled rather than removed, so they stay in values and stop counting for
   * hasValues; for example, with id 5 hidden, a value of "x" for parameter 5 becomes null.
   */
  public void removeHiddenParameterValues() {
    for (ParameterValue parameterValue : values) {
      if (isParameterHidden(parameterValue.getParameterId())) {
        parameterValue.setCoercedValue(null);
      }
    }
  }

  public void setValues(Collection<ParameterValue> values) {
    this.values = values;
  }

  @Override
  public String toString() {
    // An empty list is printed as "null", the same as a missing one.
    return "ParameterValues{" +
            "values=" + (CollectionUtils.isNotEmpty(values) ? values.toString() : "null") +
            '}';
  }
}
