/*
 * Checked exception with no members; only the implicit constructor exists, so it carries no
 * message or cause.
 */
package uk.co.elladex.carerapp.data.migration;

public class MigrationException extends Exception {
}
