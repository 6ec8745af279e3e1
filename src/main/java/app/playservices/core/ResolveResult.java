/*
 * Parcelable answer holding a ConnectionResult, an optional service binder and two flags, in
 * safe-parcel format. ResolveResultCreator reads back the five field ids that writeToParcel uses.
 * Equality is judged on the connection result and on the IAccountAccessor built from the binder.
 */
package app.playservices.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolveResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveResult> CREATOR = new ResolveResultCreator();
    final int versionCode;
    private final ConnectionResult connectionResult;
    private final boolean allowDisconnect;
    private final boolean confirmed;
    /**
     * May be null, in which case getServiceInterface returns null.
     */
    final IBinder serviceBinder;

    ResolveResult(int versionCode, IBinder serviceBinder, ConnectionResult connectionResult, boolean allowDisconnect, boolean confirmed) {
        this.versionCode = versionCode;
        this.serviceBinder = serviceBinder;
        this.connectionResult = connectionResult;
        this.allowDisconnect = allowDisconnect;
        this.confirmed = confirmed;
    }

    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    @Override
    public final boolean equals(Object other) {
        // The version code and both flags take no part in equality.
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolveResult)) {
            return false;
        }
        ResolveResult resolveResult = (ResolveResult) other;
        // connectionResult is dereferenced here, so it must be non-null on this object.
        // Objects.equal handles a null accessor on either side.
        return this.connectionResult.equals(resolveResult.connectionResult) && Objects.equal(getServiceInterface(), resolveResult.getServiceInterface());
    }

    public final IAccountAccessor getServiceInterface() {
        IBinder iBinder = this.serviceBinder;
        if (iBinder == null) {
            return null;
        }
        return IAccountAccessor.Stub.asInterface(iBinder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        // Fields 1 to 5 must match the ids read by ResolveResultCreator. With writeNull false, a
        // null binder or result is left out.
        SafeParcelWriter.writeIBinder(dest, 2, this.serviceBinder, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.connectionResult, flags, false);
        SafeParcelWriter.writeBoolean(dest, 4, this.allowDisconnect);
        SafeParcelWriter.writeBoolean(dest, 5, this.confirmed);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
