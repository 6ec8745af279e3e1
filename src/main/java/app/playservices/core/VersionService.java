package app.playservices.core;

import android.os.IInterface;
import android.os.RemoteException;

import app.playservices.wrapper.ObjectWrapper;

/**
 * Each call crosses a binder and can throw RemoteException.
 */
public interface VersionService extends IInterface {
    int getVersion() throws RemoteException;

    ObjectWrapper getWrappedContext() throws RemoteException;
}
