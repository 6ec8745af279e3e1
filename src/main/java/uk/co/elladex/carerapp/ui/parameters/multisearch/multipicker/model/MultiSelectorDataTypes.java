/*
 * Three entry kinds passed with item lists to the multi-selector's adapter.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.model;

public enum MultiSelectorDataTypes {
    TITLE,
    COMMON,
    ALL
}
