/*
 * Reads nine tagged fields (ints, longs and strings) and passes them in id order to the
 * MethodInvocation constructor. newArray supplies MethodInvocation arrays.
 */
package app.playservices.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds a MethodInvocation from a safe parcel. Fields are matched by id, so their order
 * within the parcel does not matter.
 */
public final class RoundView implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int field1 = 0;
        // Gives the position where this object's fields end, and the loop reads until it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field2 = 0;
        long field4 = 0;
        long field5 = 0;
        String field6 = null;
        String field7 = null;
        int field3 = 0;
        int field8 = 0;
        // Field 9 defaults to -1, while every other absent int is 0. Example: a parcel with only
        // fields 1 and 2 yields MethodInvocation(f1, f2, 0, 0, 0, null, null, 0, -1).
        int field9 = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    // Ids 4 and 5 hold longs and 6 and 7 hold strings; all the others are ints.
                    field4 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so extra fields do
                    // not break parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not finish exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
