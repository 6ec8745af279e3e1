/*
 * Target subtype that adds no fields or behaviour of its own.
 */
package uk.co.elladex.carerapp.data.model.targets;

public class NotActiveTarget extends Target {
    public NotActiveTarget() {
    }

}
