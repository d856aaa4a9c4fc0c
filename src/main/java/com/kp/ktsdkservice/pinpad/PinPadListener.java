/*
 * Carries PIN pad outcomes (an error, an online PIN block, an offline PIN result or a cancel) from
 * one process to another over Android Binder. A holder of an IBinder calls Stub.asInterface to get
 * a PinPadListener. When the object lives in another process this is a Proxy, which packs each
 * call's arguments into a Parcel and sends it under transaction codes 1 to 4. On the receiving
 * side Stub.onTransact unpacks them in the same order and calls the local implementation, so both
 * sides must agree on codes and argument order. A single process-wide fallback, set once through
 * setDefaultImpl, handles calls the remote side reports as not handled.
 */
package com.kp.ktsdkservice.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PinPadListener extends IInterface {
   void onError(int code, String message) throws RemoteException;

   void onlinePinResult(byte[] pinBlock) throws RemoteException;

   void offlinePinResult(boolean success) throws RemoteException;

   void onCancel() throws RemoteException;

   public abstract static class Stub extends Binder implements PinPadListener {
      private static final String DESCRIPTOR = "com.kp.ktsdkservice.pinpad.PinPadListener";
      static final int TRANSACTION_onError = 1;
      static final int TRANSACTION_onlinePinResult = 2;
      static final int TRANSACTION_offlinePinResult = 3;
      static final int TRANSACTION_onCancel = 4;

      public Stub() {
         // Registering this object under the descriptor lets queryLocalInterface in asInterface
         // find it when caller and implementation share a process.
         this.attachInterface(this, "com.kp.ktsdkservice.pinpad.PinPadListener");
      }

      /**
       * A null binder gives null. A binder whose local interface is a PinPadListener is returned
       * as is, so in-process calls skip parceling. Any other binder is wrapped in a new Proxy.
       */
      public static PinPadListener asInterface(IBinder iBinder) {
         if (iBinder == null) {
            return null;
         } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.kp.ktsdkservice.pinpad.PinPadListener");
            return iInterface != null && iInterface instanceof PinPadListener ? (PinPadListener)iInterface : new Proxy(iBinder);
         }
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Each handled case first checks the interface token the Proxy wrote, then reads arguments
       * in the order the Proxy wrote them, and writes no-exception to the reply before returning
       * true. Unknown codes go to Binder's own handling.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            data.enforceInterface("com.kp.ktsdkservice.pinpad.PinPadListener");
            this.onError(data.readInt(), data.readString());
            reply.writeNoException();
            return true;
         case 2:
            data.enforceInterface("com.kp.ktsdkservice.pinpad.PinPadListener");
            // A null array sent by the Proxy arrives here as null, so implementations must accept
            // a null pin block.
            this.onlinePinResult(data.createByteArray());
            reply.writeNoException();
            return true;
         case 3:
            data.enforceInterface("com.kp.ktsdkservice.pinpad.PinPadListener");
            // The boolean travels as an int, so any nonzero value counts as true: 1 gives true and
            // 0 gives false.
            this.offlinePinResult(data.readInt() != 0);
            reply.writeNoException();
            return true;
         case 4:
            data.enforceInterface("com.kp.ktsdkservice.pinpad.PinPadListener");
            this.onCancel();
            reply.writeNoException();
            return true;
         case 1598968902:
            // INTERFACE_TRANSACTION: answer with the interface descriptor
            reply.writeString("com.kp.ktsdkservice.pinpad.PinPadListener");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * May set the fallback only once. A first call with null returns false and leaves it unset,
       * so a later call can still set it. Any call after a non-null value is stored throws
       * IllegalStateException.
       */
      public static boolean setDefaultImpl(PinPadListener impl) {
         if (PinPadListener.Stub.Proxy.sDefaultImpl == null) {
            if (impl != null) {
               PinPadListener.Stub.Proxy.sDefaultImpl = impl;
               return true;
            }
         } else {
            throw new IllegalStateException("setDefaultImpl() called twice");
         }

         return false;
      }

      public static PinPadListener getDefaultImpl() {
         return PinPadListener.Stub.Proxy.sDefaultImpl;
      }

      private static class Proxy implements PinPadListener {
         private IBinder mRemote;
         /**
          * Static, so one fallback is shared by every Proxy of this interface in the process.
          */
         public static PinPadListener sDefaultImpl;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.kp.ktsdkservice.pinpad.PinPadListener";
         }

         public void onError(int code, String message) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.kp.ktsdkservice.pinpad.PinPadListener");
               data.writeInt(code);
               data.writeString(message);
               // transact returns false when the remote side did not handle the code. Only then,
               // and only if a fallback exists, is the call rerun locally. Otherwise readException
               // rethrows any exception the remote wrote into the reply.
               if (this.mRemote.transact(1, data, reply, 0) || PinPadListener.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               PinPadListener.Stub.getDefaultImpl().onError(code, message);
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void onlinePinResult(byte[] pinBlock) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.kp.ktsdkservice.pinpad.PinPadListener");
               data.writeByteArray(pinBlock);
               if (this.mRemote.transact(2, data, reply, 0) || PinPadListener.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               PinPadListener.Stub.getDefaultImpl().onlinePinResult(pinBlock);
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void offlinePinResult(boolean success) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.kp.ktsdkservice.pinpad.PinPadListener");
               // Written as 1 or 0 to match the int the Stub reads for code 3.
               data.writeInt(success ? 1 : 0);
               if (this.mRemote.transact(3, data, reply, 0) || PinPadListener.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               PinPadListener.Stub.getDefaultImpl().offlinePinResult(success);
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void onCancel() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               // onCancel carries no arguments, so only the token is sent.
               data.writeInterfaceToken("com.kp.ktsdkservice.pinpad.PinPadListener");
               if (this.mRemote.transact(4, data, reply, 0) || PinPadListener.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               PinPadListener.Stub.getDefaultImpl().onCancel();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }

   /**
    * No-op implementation whose methods all ignore their input; asBinder returns null because no
    * Binder object stands behind it.
    */
   public static class Default implements PinPadListener {
      public void onError(int code, String message) throws RemoteException {
      }

      public void onlinePinResult(byte[] pinBlock) throws RemoteException {
      }

      public void offlinePinResult(boolean success) throws RemoteException {
      }

      public void onCancel() throws RemoteException {
      }

      public IBinder asBinder() {
         return null;
      }
   }
}
