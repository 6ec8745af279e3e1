/*
 * Client-side proxy that sends a GetServiceRequest, together with a callbacks binder, to a remote
 * IGmsServiceBroker in a single binder transaction.
 */
package app.playservices.core;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

final class ServiceBrokerProxy implements IGmsServiceBroker {
    private final IBinder remote;

    ServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void getService(IGmsCallbacks clientNameFormatter, GetServiceRequest interactionPresenter) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The interface token lets the remote side check which interface the call is for.
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                IBinder iBinder = null;
                if (clientNameFormatter != null) {
                    iBinder = clientNameFormatter.asBinder();
                }
                // A null callbacks object is sent as a null binder.
                data.writeStrongBinder(iBinder);
                if (interactionPresenter != null) {
                    // A leading 1 tells the reader that a request follows, and 0 that it is
                    // absent.
                    data.writeInt(1);
                    interactionPresenter.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Transaction code 46 with flags 0 is a blocking call that waits for the reply.
                // readException rethrows any exception the remote side wrote.
                this.remote.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool whether or not the call threw.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones from transact(), without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
