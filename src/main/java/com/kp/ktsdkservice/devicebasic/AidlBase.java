/*
 * Binder interface that serves two strings across processes, getSn and getIMEI. Stub is the
 * service side: it registers itself under DESCRIPTOR, and onTransact maps transaction code 1 to
 * getSn and code 2 to getIMEI. asInterface returns the object itself when the binder is in the
 * same process. Otherwise it wraps the binder in Proxy, which sends those same codes. Both sides
 * must agree on DESCRIPTOR and on the code numbers, or the token check fails or the wrong getter
 * runs.
 */
package com.kp.ktsdkservice.devicebasic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AidlBase extends IInterface {
    String getSn() throws RemoteException;

    String getIMEI() throws RemoteException;

    abstract class Stub extends Binder implements AidlBase {
        private static final String DESCRIPTOR = "com.kp.ktsdkservice.devicebasic.AidlBase";

        public Stub() {
            // Lets queryLocalInterface on this binder return this object, which is how asInterface
            // skips the Proxy in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static AidlBase asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof AidlBase ? (AidlBase) iin : new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                case 2:
                    // Throws a SecurityException if the caller's token is not DESCRIPTOR, so a
                    // parcel written for another interface is rejected before either getter runs.
                    data.enforceInterface(DESCRIPTOR);
                    String _result = code == 1 ? this.getSn() : this.getIMEI();
                    // The exception header must be written before the string, because Proxy.call
                    // reads it with readException before it reads the string.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                case 1598968902:
                    // For this code the reply is the descriptor alone, with no exception header in
                    // front of it.
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements AidlBase {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getSn() throws RemoteException {
                return call(1);
            }

            public String getIMEI() throws RemoteException {
                return call(2);
            }

            /**
             * Both getters share this method. The parcels are recycled in finally, even when
             * transact or readException throws.
             */
            private String call(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
