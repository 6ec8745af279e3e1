/*
 * Contract for a value with an integer id, optional position and numeric flag.
 */
package uk.co.elladex.carerapp.data.model;

public interface PositionedValue {
    int getIntId();
    Integer getPosition();
    boolean isNumberType();
}
