package versioninfo;

/** Get version information for the Kotlin SDK used in the application. */
public abstract class KotlinVersions {

  /**
   * @return the Kotlin runtime version or null if Kotlin isn't detected.
   */
  public static String getVersion() {
    // Touching the Kotlin class throws NoClassDefFoundError when the runtime is absent, which is
    // caught so callers get null instead of a crash.
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null; // Kotlin is not on the classpath.
    }
  }
}
