/*
 * Base type whose subclasses supply a Throwable through extractThrowable.
 */
package app.error;

public abstract class ThrowableProvider {
    protected ThrowableProvider() {}

    protected abstract Throwable extractThrowable();
}
