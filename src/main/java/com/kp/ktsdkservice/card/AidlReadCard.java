/*
 * Binder interface for starting and cancelling a card read, in the usual AIDL stub and proxy
 * shape. On the calling side, asInterface wraps a remote IBinder in Proxy, which writes the
 * arguments into a Parcel in a fixed order and sends transaction code 1 or 2. On the service side,
 * Stub.onTransact reads them back in the same order and calls the implementation. The listener
 * travels as a binder, so the service can call back through ReadCardListener. A process-wide
 * default implementation, set once, takes calls that transact reports as unhandled.
 */
package com.kp.ktsdkservice.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AidlReadCard extends IInterface {
    /**
     * Returns nothing itself. readCardListener is the channel through which read outcomes can
     * reach the caller.
     */
    void readCard(int mode, int tSCnt, ReadCardListener readCardListener) throws RemoteException;

    int cancelReadCard() throws RemoteException;

    abstract class Stub extends Binder implements AidlReadCard {
        /**
         * The token written by the proxy must equal the one checked in onTransact, or
         * enforceInterface throws SecurityException.
         */
        private static final String DESCRIPTOR = "com.kp.ktsdkservice.card.AidlReadCard";
        /**
         * These constants go unused because onTransact and Proxy use the literals 1 and 2, and
         * those literals are what both sides must agree on.
         */
        static final int TRANSACTION_readCard = 1;
        static final int TRANSACTION_cancelReadCard = 2;

        public Stub() {
            // Registering the stub under the descriptor lets queryLocalInterface return this
            // object directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }


        public static AidlReadCard asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // In the same process this yields the Stub itself, so calls skip Parcel
                // marshalling. Otherwise a Proxy sends every call through transact.
                IInterface iin = obj.queryLocalInterface("com.kp.ktsdkservice.card.AidlReadCard");
                return (AidlReadCard) (iin != null && iin instanceof AidlReadCard ? (AidlReadCard) iin : new AidlReadCard.Stub.Proxy(obj));
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.kp.ktsdkservice.card.AidlReadCard");
                    // The reads go mode, count, then listener, mirroring the write order in
                    // Proxy.readCard. Reordering either side would hand the implementation the
                    // wrong arguments.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    ReadCardListener _arg2;
                    // A null binder written by the proxy becomes a null listener here.
                    _arg2 = ReadCardListener.Stub.asInterface(data.readStrongBinder());
                    this.readCard(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.kp.ktsdkservice.card.AidlReadCard");
                    int _result = this.cancelReadCard();
                    reply.writeNoException();
                    // The result goes after writeNoException because Proxy.cancelReadCard calls
                    // readException before readInt.
                    reply.writeInt(_result);
                    return true;
                // This value equals IBinder.INTERFACE_TRANSACTION, the system query that asks a
                // binder for its descriptor.
                case 1598968902:
                    reply.writeString("com.kp.ktsdkservice.card.AidlReadCard");
                    return true;
                default:
                    // Codes this stub does not handle fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Throws if a default is already stored, and returns false without storing anything when
         * impl is null. The value lives in Proxy's static field, so every proxy in the process
         * shares it.
         */
        public static boolean setDefaultImpl(AidlReadCard impl) {
            if (AidlReadCard.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                AidlReadCard.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static AidlReadCard getDefaultImpl() {
            return AidlReadCard.Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements AidlReadCard {
            private IBinder mRemote;
            public static AidlReadCard sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void readCard(int mode, int cnt, ReadCardListener readCardListener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.kp.ktsdkservice.card.AidlReadCard");
                    _data.writeInt(mode);
                    _data.writeInt(cnt);
                    // A null listener is sent as a null binder, which the stub turns back into
                    // null.
                    _data.writeStrongBinder(readCardListener != null ? readCardListener.asBinder() : null);
                    // Flag 0 makes the call synchronous, so this thread waits for the reply
                    // Parcel.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // A false status means the remote did not handle code 1. The call then goes to
                    // the default implementation if one is set, and otherwise continues to
                    // readException.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().readCard(mode, cnt, readCardListener);
                        return;
                    }
                    // Rethrows on this side any exception the remote recorded in the reply, and
                    // returns quietly after writeNoException.
                    _reply.readException();
                } finally {
                    // Both Parcels go back to the pool on every path, including the early return
                    // and any thrown exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }


            public int cancelReadCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.kp.ktsdkservice.card.AidlReadCard");
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().cancelReadCard();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.kp.ktsdkservice.card.AidlReadCard";
            }
        }
    }

    class Default implements AidlReadCard {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void readCard(int mode, int tSCnt, ReadCardListener readCardListener) throws RemoteException {

        }

        @Override
        public int cancelReadCard() throws RemoteException {
            return 0;
        }
    }
}
