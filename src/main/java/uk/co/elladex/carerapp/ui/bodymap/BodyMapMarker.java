/*
 * Declares no methods, so implementing it adds only a type.
 */
package uk.co.elladex.carerapp.ui.bodymap;

public interface BodyMapMarker {
}
