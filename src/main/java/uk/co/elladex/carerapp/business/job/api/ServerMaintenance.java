/*
 * A checked exception type with no members of its own.
 */
package uk.co.elladex.carerapp.business.job.api;

public class ServerMaintenance extends Exception{
}
