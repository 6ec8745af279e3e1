/*
 * Rebuilds a ContextBindingParcel from a Parcel written by its writeToParcel. It reads field
 * headers until the recorded end, in any order, storing each known id 1 to 6 and skipping any
 * other id. Fields absent from the parcel keep their defaults, false for flags and null for the
 * account name and binder.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ContextBindingParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object, taken from the header written by
        // beginObjectHeader and finishObjectHeader.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enableLogging = false;
        boolean enableSync = false;
        boolean verbose = false;
        boolean debug = false;
        String str = null;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated id overwrites the earlier value, so the last one read wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    enableLogging = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    enableSync = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    verbose = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    debug = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their recorded size, so parcels carrying extra
                    // fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ended anywhere but the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ContextBindingParcel(str, enableLogging, enableSync, iBinder, verbose, debug);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ContextBindingParcel[size];
    }
}
