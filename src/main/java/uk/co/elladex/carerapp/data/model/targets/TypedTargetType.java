/*
 * Integer start and end pair that can be set but has no getters.
 */
package uk.co.elladex.carerapp.data.model.targets;

public class TypedTargetType {
    int end;
    int start;

    public void setStart(int value) {
        this.start = value;
    }

    public void setEnd(int value) {
        this.end = value;
    }
}
