/*
 * Callback binder interface that a card-reading side uses to report results: a magnetic card with
 * its CardInfo, an IC or RF card detection, or an error code with a message. It has the same stub
 * and proxy shape as AidlReadCard. The reporting side holds a Proxy that writes arguments under
 * codes 1 to 4, and the receiving side extends Stub, whose onTransact reads them back and
 * dispatches. The codes do not follow declaration order, since onError is 1 and onFindMag is 2, so
 * sender and receiver must agree on these literal numbers. A shared default implementation, set
 * once, takes calls that transact reports as unhandled.
 */
package com.kp.ktsdkservice.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReadCardListener extends IInterface {
    void onFindMag(CardInfo cardInfo) throws RemoteException;

    void onFindIC() throws RemoteException;

    void onFindRF() throws RemoteException;

    void onError(int errorCode, String message) throws RemoteException;

    abstract class Stub extends Binder implements ReadCardListener {
        private static final String DESCRIPTOR = "com.kp.ktsdkservice.card.ReadCardListener";
        /**
         * The numbers are repeated as literals in onTransact and the Proxy methods, and those
         * literals are what the two sides actually match on.
         */
        static final int TRANSACTION_onError = 1;
        static final int TRANSACTION_onFindMag = 2;
        static final int TRANSACTION_onFindIC = 3;
        static final int TRANSACTION_onFindRF = 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * AidlReadCard.Stub.onTransact calls this with the binder read from its Parcel. Inside the
         * process that created the listener it returns the local Stub; elsewhere it returns a
         * Proxy.
         */
        public static ReadCardListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (ReadCardListener) (iin != null && iin instanceof ReadCardListener ? (ReadCardListener) iin : new Stub.Proxy(obj));
            }
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.kp.ktsdkservice.card.ReadCardListener"); // 校验接口是否匹配
                    // An int then a string, the order Proxy.onError writes them.
                    int errorCode = data.readInt();
                    String errorMessage = data.readString();
                    this.onError(errorCode, errorMessage);
                    reply.writeNoException();
                    return true;

                case 2:
                    data.enforceInterface("com.kp.ktsdkservice.card.ReadCardListener");
                    CardInfo cardInfo;
                    // The leading int marks whether a CardInfo follows. Proxy.onFindMag writes 1
                    // and then six strings for an object, or just 0 for null. So a null cardInfo
                    // reads 0 here, consumes nothing more, and reaches onFindMag as null.
                    if (data.readInt() != 0) {
                        // Consumes the six strings in CardInfo's field order.
                        cardInfo = CardInfo.CREATOR.createFromParcel(data);
                    } else {
                        cardInfo = null;
                    }
                    this.onFindMag(cardInfo);
                    reply.writeNoException();
                    return true;

                case 3:
                    // onFindIC and onFindRF carry no payload beyond the interface token.
                    data.enforceInterface("com.kp.ktsdkservice.card.ReadCardListener");
                    this.onFindIC();
                    reply.writeNoException();
                    return true;

                case 4:
                    data.enforceInterface("com.kp.ktsdkservice.card.ReadCardListener");
                    this.onFindRF();
                    reply.writeNoException();
                    return true;

                // The same IBinder.INTERFACE_TRANSACTION value as in AidlReadCard, answering
                // descriptor queries.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }


        /**
         * Same rules as AidlReadCard.Stub.setDefaultImpl, but the stored value lives in this
         * interface's own Proxy field.
         */
        public static boolean setDefaultImpl(ReadCardListener impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ReadCardListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ReadCardListener {
            private IBinder mRemote;
            /**
             * Static, so one default serves every ReadCardListener proxy in the process.
             */
            public static ReadCardListener sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void onError(int errorCode, String errorMessage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.kp.ktsdkservice.card.ReadCardListener");
                    _data.writeInt(errorCode);
                    _data.writeString(errorMessage);

                    // Synchronous call, so the reporting thread blocks until the listener's
                    // onError returns on the other side.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // readException runs only when no fallback was taken. A true status, or a
                    // false status with no default set, both go to readException.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onError(errorCode, errorMessage);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            public void onFindMag(CardInfo cardInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.kp.ktsdkservice.card.ReadCardListener");
                    // The presence flag read by onTransact case 2 comes first. Without it the
                    // receiver could not tell a null CardInfo from one whose first field is null.
                    if (cardInfo != null) {
                        _data.writeInt(1);
                        cardInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onFindMag(cardInfo);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    // Recycling in finally returns both Parcels even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }


            public void onFindIC() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.kp.ktsdkservice.card.ReadCardListener");

                    // No arguments are written, so the Parcel holds only the interface token.
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onFindIC();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            public void onFindRF() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.kp.ktsdkservice.card.ReadCardListener");
                    boolean _status = this.mRemote.transact(4, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onFindRF();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.kp.ktsdkservice.card.ReadCardListener";
            }
        }
    }

    /**
     * Every callback does nothing and asBinder returns null, so it can stand as a listener that
     * ignores all events.
     */
    class Default implements ReadCardListener {
        @Override
        public void onError(int errorCode, String errorMessage) throws RemoteException {

        }

        @Override
        public void onFindMag(CardInfo cardInfo) throws RemoteException {

        }

        @Override
        public void onFindIC() throws RemoteException {

        }

        @Override
        public void onFindRF() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
