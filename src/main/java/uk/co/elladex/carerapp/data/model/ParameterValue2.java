/*
 * Contract for a parameter value that can be read as a typed primitive or as a string, set through
 * coercion, and cleared.
 */
package uk.co.elladex.carerapp.data.model;

public interface ParameterValue2 {
    public String getType();
    public CoercedValue getCoercedValue();
    public GenericFile getGenericFile();
    public boolean isArray();
    public boolean isComputed();
    public boolean isStyled();

    public void clearValues();
    public <T> T primitiveValue();
    public void setCoercedValue(Object val);
    public String primitiveValueAsString();
}
