/*
 * Client side of a Binder interface with one call that sends a Bundle to a remote service.
 * asInterface returns the in-process object when one is registered under the descriptor, and
 * otherwise returns a Proxy that marshals the bundle into a synchronous transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {
    void sendBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements McsSdkService{

        /**
         * Zero doubles as the transaction flags, meaning a blocking two-way call, and as the
         * writeToParcel flags.
         */
        public static final int NO_TRANSACTION = 0;
        static final int TRANSACTION_sendBundleJson = 1;

        public static McsSdkService asInterface(IBinder binder){
            if(binder == null){
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.mcs.aidl.IMcsSdkService");
            if(localInterface == null||!(localInterface instanceof McsSdkService)){
                return new Proxy(binder);
            }else{
                return (McsSdkService)localInterface;
            }

        }

        private static class Proxy implements McsSdkService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }


            @Override
            public void sendBundle(Bundle bundle) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                        // The 1 marks a non-null parcelable ahead of its data, so bundle must not
                        // be null here.
                        data.writeInt(NO_TRANSACTION +1);
                        bundle.writeToParcel(data,NO_TRANSACTION);
                        if (!this.remote.transact(TRANSACTION_sendBundleJson, data, reply, NO_TRANSACTION)) {
                            int msg = NO_TRANSACTION;
                        }
                        // Rethrows an exception written by the service before the parcels are
                        // recycled.
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }

            }
        }
    }
}
