/*
 * Builds Firebase components that add a LibraryVersion to the set-valued LibraryVersion
 * dependency. library() registers a fixed name and version; fromContext() declares a required
 * Context and, when the container builds the component, asks the extractor for the version from
 * that Context.
 */
package versioninfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import android.content.Context;

public abstract class LibraryComponents {

  public static Component library(final String name, final String version) {
    return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
  }

  public static Component fromContext(
      final String name, final VersionExtractor extractor) {
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(c -> create(name, extractor, c))
        .build();
  }

  private static LibraryVersion create(String name, VersionExtractor extractor, ComponentContainer c) {
    // The Context comes from the container, which is why fromContext declares it as a required
    // dependency.
    Context applicationContext = (Context) c.get(Context.class);
    return LibraryVersion.create(name, extractor.extract(applicationContext));
  }

  public interface VersionExtractor {
    String extract(Object context);
  }
}
