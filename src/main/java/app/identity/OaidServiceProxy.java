/*
 * Client-side proxy for a remote OAID service. It sends one transaction that registers a result
 * callback binder. The remote side delivers the result later through that callback.
 */
package app.identity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OaidServiceProxy extends Binder implements IInterface {
    public final IBinder remote;

    public OaidServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    /**
     * Blocks until the remote call returns. The last argument, 0, makes it a two-way call, and the
     * reply is checked for an exception.
     */
    public final void registerCallback(OaidResultCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must match the descriptor that the remote service checks, or the call is
            // rejected.
            data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
            data.writeStrongBinder(callback);
            this.remote.transact(2, data, reply, 0);
            // An exception written by the service is rethrown here as a local exception.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Returns the remote binder, not this object.
     */
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
