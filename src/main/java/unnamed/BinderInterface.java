/*
 * Declares an IInterface type with an abstract Binder-based Stub, whose nested Proxy2 wraps a
 * remote IBinder and hands it back from asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface BinderInterface extends IInterface {
    abstract public static class Stub extends Binder implements BinderInterface {
        public static final int transactionCode = 0;
        static class Proxy2 implements BinderInterface {
            public IBinder remote;
            /**
             * The given binder is stored as is, and asBinder returns that same reference, so a
             * null passed in comes back as null.
             */
            public Proxy2(IBinder remote) {
                this.remote = remote;
            }
            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
