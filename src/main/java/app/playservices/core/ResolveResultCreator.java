/*
 * Rebuilds a ResolveResult from a safe parcel, reading fields by id until the object's recorded
 * end and leaving defaults for any absent field.
 */
package app.playservices.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder serviceBinder = null;
        ConnectionResult connectionResult = null;
        // Absent booleans stay false. Example: a parcel with only field 3 yields version 0, both
        // flags false and a null binder, so getServiceInterface returns null.
        boolean allowDisconnect = false;
        boolean confirmed = false;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Field 2 is read as a raw binder, while field 3 goes through
                    // ConnectionResult.CREATOR.
                    serviceBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    allowDisconnect = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    confirmed = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unrecognised ids are skipped, so extra fields do not stop parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position is not exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveResult(versionCode, serviceBinder, connectionResult, allowDisconnect, confirmed);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveResult[size];
    }
}
