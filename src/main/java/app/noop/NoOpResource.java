/*
 * A do-nothing Closeable: getInstance ignores its arguments and returns one shared instance, whose
 * close has no effect.
 */
package app.noop;

import java.io.Closeable;

public final class NoOpResource implements Closeable {

  private final static NoOpResource EMPTY = new NoOpResource(false, null);

  public static NoOpResource getInstance(boolean enabled, Database database) {
    return EMPTY;
  }

  private NoOpResource(boolean enabled, DatabaseManager dbManager) {}

  @Override
  public final void close() {}
}
