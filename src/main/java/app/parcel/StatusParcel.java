/*
 * Parcelable status record of an enabled flag, a label and two int codes, in the SafeParcel
 * format. The constructor stores ModeType.a(mode) - 1 and ResourceNamed.a(level) - 1, and getMode
 * and getLevel pass those stored codes back through the same methods. writeToParcel writes the
 * stored codes as ids 3 and 4, and StatusParcelCreator passes those ints into the constructor's
 * mode and level parameters.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusParcel> CREATOR = new StatusParcelCreator();
    private final boolean enabled;
    private final String label;
    private final int levelCode;
    private final int typeCode;

    StatusParcel(boolean enabled, String label, int mode, int level) {
        this.enabled = enabled;
        this.label = label;
        this.typeCode = ModeType.a(mode) - 1;
        this.levelCode = ResourceNamed.a(level) - 1;
    }

    public final int getMode() {
        return ModeType.a(this.typeCode);
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getLevel() {
        return ResourceNamed.a(this.levelCode);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        // A null label omits field 2, so it reads back as null.
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeInt(parcel, 3, this.typeCode);
        SafeParcelWriter.writeInt(parcel, 4, this.levelCode);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
