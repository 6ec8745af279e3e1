/*
 * Binder stub that decodes incoming IGmsCallbacks transactions and calls the matching callback
 * method, which subclasses implement. Each branch reads its arguments in the exact order the
 * sender wrote them.
 */
package app.playservices.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

public abstract class GmsCallbacksStub extends zzb implements IGmsCallbacks {
    public GmsCallbacksStub() {
        // The descriptor names the interface this stub answers for.
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 goes to onPostInitComplete, 2 to zzb and 3 to zzc. Any other code returns
        // false, so the binder treats it as unhandled.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                // Code 3 carries an int, a binder and a zzk parcelable instead of a bundle.
                int readInt = data.readInt();
                IBinder binder = data.readStrongBinder();
                zzk connectionInfo = (zzk) zzc.zza(data, zzk.CREATOR);
                zzc.zzb(data);
                zzc(readInt, binder, connectionInfo);
            } else {
                // Code 2 carries only an int and a bundle, with no binder.
                int readInt = data.readInt();
                Bundle bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
                zzc.zzb(data);
                zzb(readInt, bundle);
            }
        } else {
            int readInt = data.readInt();
            IBinder binder = data.readStrongBinder();
            Bundle bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
            zzc.zzb(data);
            onPostInitComplete(readInt, binder, bundle);
        }
        // Writing no exception marks success, so the caller's readException returns normally.
        reply.writeNoException();
        return true;
    }
}
