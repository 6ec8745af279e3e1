/*
 * Abstract loggable result that declares four string accessors for subclasses to implement.
 */
package app.jalsano;

public abstract class JalsaNoResult implements com.microsoft.identity.common.java.nativeauth.util.ILoggable
{
    public abstract String getSignInName();

    public abstract String getChallengeType();

    public abstract String getContinuationToken();

    public abstract String getError();
}
