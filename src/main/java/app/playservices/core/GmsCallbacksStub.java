package app.playservices.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.common.BinderStub;
import com.google.android.gms.internal.common.ParcelHelper;

/**
 * The descriptor must match the interface token that the calling side writes.
 */
public abstract class GmsCallbacksStub extends BinderStub implements ClientNameFormatter {
    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 goes to onService, 2 to onStatus and 3 to onPostInit. Any other code returns
        // false, so the binder treats it as unhandled.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                // Reads must follow the order the caller wrote the fields. A change in order
                // corrupts every later read.
                int readInt = data.readInt();
                IBinder binder = data.readStrongBinder();
                ConnectionInfo connectionInfo = (ConnectionInfo) ParcelHelper.readTyped(data, ConnectionInfo.CREATOR);
                ParcelHelper.finishRead(data);
                onPostInit(readInt, binder, connectionInfo);
            } else {
                int readInt = data.readInt();
                Bundle bundle = (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR);
                ParcelHelper.finishRead(data);
                onStatus(readInt, bundle);
            }
        } else {
            int readInt = data.readInt();
            IBinder binder = data.readStrongBinder();
            Bundle bundle = (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR);
            ParcelHelper.finishRead(data);
            onService(readInt, binder, bundle);
        }
        // Written only after a handled code, so the caller's readException finds no error.
        reply.writeNoException();
        return true;
    }
}
