/*
 * Single callback through which the file presenter writes the displayed file name.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

public interface ParameterFileContract {
    void setFileName(String fileName);
}
