/*
 * Client side of a Binder interface to a remote service that returns an id string and whether it
 * is supported. asInterface returns the in-process object when the binder has one registered under
 * the descriptor, and otherwise returns a Proxy that sends each call as a transaction. Each proxy
 * call writes the descriptor token, transacts synchronously, rethrows any remote exception and
 * then reads the result.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    abstract class Stub extends Binder implements DeviceIdService {

        /**
         * A null binder gives null rather than a proxy, so callers must check the result.
         */
        public static DeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localIInterface =
                    binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if ((localIInterface != null) && ((localIInterface instanceof DeviceIdService))) {
                return (DeviceIdService) localIInterface;
            }
            return (DeviceIdService) new Proxy(binder);
        }

        private static class Proxy implements DeviceIdService {
            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Transaction code 1 and the token must match what the service side expects. Both
             * parcels are recycled in finally, even when transact or readException throws.
             */
            @Override
            public String getId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // Uses transaction code 3. The reply's int is read as a boolean, with any
                    // nonzero value meaning true.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}
