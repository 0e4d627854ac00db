/*
 * Client-side binder proxy that reports a task result to a remote INetworkTaskCallback.
 */
package gcm.task;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class NetworkTaskCallbackProxy implements IInterface {
    public NetworkTaskCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends result as transaction code 2 with the interface token first, as the receiving stub
     * expects; readException rethrows any exception the remote side wrote, and both parcels are
     * recycled even when transact fails.
     */
    public final void notifyResult(int result) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.gcm.INetworkTaskCallback");
        parcel.writeInt(result);
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(2, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    public final IBinder remote;
}
