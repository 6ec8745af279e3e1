/*
 * Empty abstract base that only adds the ILoggable interface to its subclasses.
 */
package app.jalsano;

public abstract class BaseJalsaNoResult implements com.microsoft.identity.common.java.nativeauth.util.ILoggable {
}
