/*
 * Enum with two constants, RELATION and CARER, whose ordinals are 0 and 1.
 */
package uk.co.elladex.carerapp.common;

public enum SelectorType {
    RELATION,
    CARER;
}
