package versioninfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * A UserAgentPublisher which obtains the library version data.
 */
public class LibraryVersionPublisher implements UserAgentPublisher {

  /** The user agent string used when there is no heart beat data. */
  private final String baseUserAgent;

  /** Heart beat data to be added into the user agent string. */
  private final GlobalLibraryVersionRegistrar heartBeatInfo;

  /**
   * The current implementation takes in a single dependency, which must contain all the libraries
   * to be published in the user agent string.
   *
   * @param libraries the set of {@link LibraryVersion} entries each containing the name and version
   *     of a library made available in the container.
   * @param heartBeatInfo the heart beat data that will be combined in the user agent string.
   */
  LibraryVersionPublisher(Set<LibraryVersion> libraries, GlobalLibraryVersionRegistrar heartBeatInfo) {
    // The base string is built once here, so libraries added to the set afterwards never appear in
    // the user agent.
    this.baseUserAgent = formatLibraries(libraries);
    this.heartBeatInfo = heartBeatInfo;
  }

  /** Returns a component that provides the UserAgentPublisher. */
  public static Component component() {
    return Component.builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(container -> create(container))
        .build();
  }

  /**
   * Reads the set of every LibraryVersion registered in the container; the library set comes from
   * the container, the heart beat data from a shared instance.
   */
  private static UserAgentPublisher create(ComponentContainer container) {
    return new LibraryVersionPublisher(
        container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }

  /**
   * Joins entries as "name/version" separated by single spaces with no trailing space; for example
   * {a 1.0, b 2.1} gives "a/1.0 b/2.1". An empty set gives an empty string. Order follows the
   * set's iterator.
   */
  private static String formatLibraries(Set<LibraryVersion> libraries) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = libraries.iterator(); iterator.hasNext(); ) {
      LibraryVersion libraryVersion = iterator.next();
      builder.append(libraryVersion.getLibraryName()).append('/').append(libraryVersion.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  /**
   * Returns the user agent string: each library as name/version, separated by spaces.
   *
   * @return the user agent string.
   */
  @Override
  public String getUserAgent() {
    String userAgent;
    // Heart beats are read on every call, so the result can change between calls while the library
    // part stays fixed.
    if (heartBeatInfo.getRegisteredVersions().isEmpty()) {
      userAgent = baseUserAgent;
    } else {
      // Heart beat entries are formatted like libraries and appended after one space, for example
      // "a/1.0 b/2.1 hb/3".
      userAgent = baseUserAgent + " " + formatLibraries(heartBeatInfo.getRegisteredVersions());
    }

    return userAgent;
  }
}
