/*
 * Rebuilds a SafeParcelable from raw bytes by loading them into a pooled Parcel and handing that
 * to the given creator; readFromIntentExtra first fetches the bytes from an Intent extra.
 */
package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class ParcelReader {
  public static SafeParcelable unmarshall(byte[] bytes, Parcelable.Creator creator) {
    Preconditions.checkNotNull(creator);
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    // Parcel.unmarshall leaves the read position at the end of the data, so it is rewound before
    // the creator reads.
    parcel.setDataPosition(0);
    SafeParcelable data = (SafeParcelable) creator.createFromParcel(parcel);
    parcel.recycle();
    return data;
  }

  public static SafeParcelable readFromIntentExtra(Intent intent, String extraName, Parcelable.Creator creator) {
    byte[] bytes = intent.getByteArrayExtra(extraName);
    // A missing extra yields null here instead of reaching unmarshall, which reads bytes.length.
    if (bytes == null) {
      return null;
    }
    return unmarshall(bytes, creator);
  }
}
