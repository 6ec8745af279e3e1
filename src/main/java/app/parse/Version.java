/*
 * Three-part version number that orders, hashes, prints and parcels by major, minor and patch.
 * revision is always set to patch and takes no part in comparison, equality or parceling. The
 * parcel constructor reads the three ints in the same order writeToParcel writes them.
 */
package app.parse;

import android.os.Parcel;
import android.os.Parcelable;

public final class Version implements Comparable, Parcelable {

  public final int major;
  public final int minor;
  public final int patch;
  public final int revision;

  public Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.revision = patch;
  }

  public int compareWith(Version other) {
    // Compares lexicographically: minor only breaks a tie in major, and patch only breaks a tie in
    // minor. For 1.2.3 against 1.3.0 the major difference is 0 and the minor difference gives -1.
    int diff = major - other.major;
    if(diff == 0) {
      diff = minor - other.minor;
      if(diff == 0) {
        diff = patch - other.patch;
      }
    }
    return diff;
  }

  @Override
  public int compareTo(Object other) {
    // A non-Version argument throws ClassCastException.
    return compareWith((Version) other);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    boolean matches;
    if(this == obj) {
      matches = true;
    } else if(obj == null || getClass() != obj.getClass()) {
      matches = false;
    } else {
      Version other = (Version) obj;
      matches = major == other.major && minor == other.minor && patch == other.patch;
    }
    return matches;
  }

  @Override
  public int hashCode() {
    // For 1.2.3 this gives (1*31+2)*31+3 = 1026.
    return ((major * 31 + minor) * 31) + patch;
  }

  @Override
  public String toString() {
    return major + "." + minor + "." + patch;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(major);
    dest.writeInt(minor);
    dest.writeInt(patch);
  }

  public static final Creator<Version> CREATOR =
      new Creator<Version>() {

        @Override
        public Version createFromParcel(Parcel source) {
          return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
          return new Version[size];
        }
      };

  Version(Parcel parcel) {
    major = parcel.readInt();
    minor = parcel.readInt();
    patch = parcel.readInt();
    revision = patch;
  }
}
