/*
 * Holds a label and its count, both set once in the constructor.
 */
package uk.co.elladex.carerapp.ui.view.custom;

public class LabelCountPair {
    private String label;
    private int count;

    public LabelCountPair(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
