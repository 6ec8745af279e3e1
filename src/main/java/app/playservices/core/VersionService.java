/*
 * Binder interface exposing an integer version and a wrapped context. Either call can throw
 * RemoteException.
 */
package app.playservices.core;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface VersionService extends IInterface {
    int getVersion() throws RemoteException;

    IObjectWrapper getWrappedContext() throws RemoteException;
}
