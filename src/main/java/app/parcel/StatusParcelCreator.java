/*
 * Rebuilds a StatusParcel from a Parcel, reading field headers in any order until the recorded
 * end. Ids 1 to 4 fill enabled, label, mode and level; any other id is skipped. Absent fields keep
 * false, null or 0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean enabled = false;
        int mode = 0;
        int level = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                mode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                level = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading ended anywhere but the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusParcel(enabled, str, mode, level);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StatusParcel[size];
    }
}
