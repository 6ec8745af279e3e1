/*
 * Static access to a provider's protected extractThrowable from this package.
 */
package app.error;

public abstract class ThrowableUnwrapper {
    public static Throwable unwrap(ThrowableProvider provider) {
        return provider.extractThrowable();
    }
}
