package versioninfo;

import L3.c_2;
import L3.d_2;
import L3.q_2;

import android.content.Context;

public abstract class LibraryComponents {

  /**
   * Registers a fixed name and version as a LibraryVersion component.
   */
  public static c_2 library(final String name, final String version) {
    return c_2.l(LibraryVersion.create(name, version), LibraryVersion.class);
  }

  /**
   * Registers a LibraryVersion whose version is read from the Context when the component is
   * created, so it depends on Context being available in the container.
   */
  public static c_2 fromContext(
      final String name, final VersionExtractor extractor) {
    return c_2.m(LibraryVersion.class)
        .b(q_2.k(Context.class))
        .f(c -> create(name, extractor, c))
        .d();
  }

  private static LibraryVersion create(String name, VersionExtractor extractor, d_2 c) {
    // The cast assumes the container holds a Context under Context.class.
    Context applicationContext = (Context) c.a(Context.class);
    return LibraryVersion.create(name, extractor.extract(applicationContext));
  }

  public interface VersionExtractor {
    String extract(Object context);
  }
}
