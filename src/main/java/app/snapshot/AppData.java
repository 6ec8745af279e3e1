/*
 * Immutable record of an app's identity and build details. It holds the identifier, version code
 * and name, install UUID, build ID, development platform and its version, plus platform info and a
 * delivery mechanism code.
 */
package app.snapshot;

import com.google.firebase.crashlytics.internal.common.v_2;

public class AppData {

  public final String appIdentifier;
  public final String versionCode;
  public final String versionName;
  public final String installUuid;
  public final v_2 platformInfo;
  public final String developmentPlatform;
  public final String developmentPlatformVersion;
  public final String buildId;
  public final int deliveryMechanism;

  /**
   * Stores each argument as given without null or format checks, so callers supply final values.
   */
  public AppData(
      String appIdentifier,
      String versionCode,
      String versionName,
      String installUuid,
      v_2 platformInfo,
      String developmentPlatform,
      String developmentPlatformVersion,
      String buildId,
      int deliveryMechanism) {
    this.appIdentifier = appIdentifier;
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.installUuid = installUuid;
    this.platformInfo = platformInfo;
    this.developmentPlatform = developmentPlatform;
    this.developmentPlatformVersion = developmentPlatformVersion;
    this.buildId = buildId;
    this.deliveryMechanism = deliveryMechanism;
  }
}
