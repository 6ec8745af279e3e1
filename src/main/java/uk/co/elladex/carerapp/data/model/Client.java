/*
 * Subclass of Person that adds no fields or behaviour of its own.
 */
package uk.co.elladex.carerapp.data.model;

public class Client extends Person {
}
