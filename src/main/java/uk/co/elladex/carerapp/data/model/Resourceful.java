/*
 * Names a model's resource; SyncRequest appends "s" to find its group.
 */
package uk.co.elladex.carerapp.data.model;

public interface Resourceful {
    String resourceName();
}
