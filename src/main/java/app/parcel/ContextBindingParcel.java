/*
 * Carries an account name, four flags and an Android Context through a Parcel in the SafeParcel
 * format. The Context travels as the binder from ObjectWrapper.wrap and is unwrapped back to a
 * Context in the constructor. writeToParcel writes field ids 1 to 6, and
 * ContextBindingParcelCreator reads the same ids into the package-private constructor, so ids and
 * types must stay in step on both sides.
 */
package app.parcel;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ContextBindingParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContextBindingParcel> CREATOR = new ContextBindingParcelCreator();
    private final String accountName;
    private final Context context;
    private final boolean debug;
    private final boolean enableLogging;
    private final boolean enableSync;
    private final boolean verbose;

    ContextBindingParcel(String accountName, boolean enableLogging, boolean enableSync, IBinder contextBinder, boolean verbose, boolean debug) {
        this.accountName = accountName;
        this.enableLogging = enableLogging;
        this.enableSync = enableSync;
        // The binder must wrap a Context, or the cast throws ClassCastException.
        this.context = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(contextBinder));
        this.verbose = verbose;
        this.debug = debug;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader later writes the object's length at this position, which lets the
        // reader find the end and skip unknown fields.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false a null account name omits field 1, and the reader leaves it null.
        SafeParcelWriter.writeString(parcel, 1, this.accountName, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enableLogging);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enableSync);
        // ObjectWrapper is a binder stub, which is why the wrapper can be cast to IBinder.
        SafeParcelWriter.writeIBinder(parcel, 4, (IBinder) ObjectWrapper.wrap(this.context), false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.verbose);
        SafeParcelWriter.writeBoolean(parcel, 6, this.debug);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
