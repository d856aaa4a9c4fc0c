/*
 * Lets a client ask a PIN pad service, possibly in another process, to collect a PIN and to close
 * the pad. It does this over Android Binder using the same Stub/Proxy pattern as PinPadListener.
 * inputPin sends an optional Bundle of options plus the caller's PinPadListener binder. The
 * service side turns that binder back into a PinPadListener, so it can report results to the
 * caller through the listener's own transactions. Codes 1 and 2 and the argument layout must match
 * on both sides.
 */
package com.kp.ktsdkservice.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PinPadProvider extends IInterface {
   void inputPin(Bundle bundle, PinPadListener listener) throws RemoteException;

   void onClosePinPad() throws RemoteException;

   public abstract static class Stub extends Binder implements PinPadProvider {
      private static final String DESCRIPTOR = "com.kp.ktsdkservice.pinpad.PinPadProvider";
      static final int TRANSACTION_inputPin = 1;
      static final int TRANSACTION_onClosePinPad = 2;

      public Stub() {
         this.attachInterface(this, "com.kp.ktsdkservice.pinpad.PinPadProvider");
      }

      public static PinPadProvider asInterface(IBinder iBinder) {
         if (iBinder == null) {
            return null;
         } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.kp.ktsdkservice.pinpad.PinPadProvider");
            // Returns null for a null binder, the local object when it implements this interface
            // in-process, and otherwise a new Proxy around the binder.
            return iInterface != null && iInterface instanceof PinPadProvider ? (PinPadProvider)iInterface : new Proxy(iBinder);
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            data.enforceInterface("com.kp.ktsdkservice.pinpad.PinPadProvider");
            Bundle bundle;
            // A leading int flags whether a Bundle follows: 0 means the Proxy sent null, and any
            // other value means Bundle data comes next.
            if (0 != data.readInt()) {
               bundle = Bundle.CREATOR.createFromParcel(data);
            } else {
               bundle = null;
            }

            // The caller's listener binder becomes a Proxy when the caller is in another process,
            // so calls on it go back across Binder. A null binder yields a null listener.
            PinPadListener listener = PinPadListener.Stub.asInterface(data.readStrongBinder());
            this.inputPin(bundle, listener);
            reply.writeNoException();
            return true;
         case 2:
            data.enforceInterface("com.kp.ktsdkservice.pinpad.PinPadProvider");
            this.onClosePinPad();
            reply.writeNoException();
            return true;
         case 1598968902:
            // INTERFACE_TRANSACTION: answer with the interface descriptor
            reply.writeString("com.kp.ktsdkservice.pinpad.PinPadProvider");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Same one-time rule as the listener: a null argument returns false, and a second call after
       * a value is stored throws.
       */
      public static boolean setDefaultImpl(PinPadProvider impl) {
         if (PinPadProvider.Stub.Proxy.sDefaultImpl == null) {
            if (impl != null) {
               PinPadProvider.Stub.Proxy.sDefaultImpl = impl;
               return true;
            }
         } else {
            throw new IllegalStateException("setDefaultImpl() called twice");
         }

         return false;
      }

      public static PinPadProvider getDefaultImpl() {
         return PinPadProvider.Stub.Proxy.sDefaultImpl;
      }

      private static class Proxy implements PinPadProvider {
         private IBinder mRemote;
         /**
          * Process-wide fallback shared by all PinPadProvider proxies.
          */
         public static PinPadProvider sDefaultImpl;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.kp.ktsdkservice.pinpad.PinPadProvider";
         }

         /**
          * Writes the token, a presence flag, the Bundle if present, and then the listener binder.
          * This is exactly the order case 1 of onTransact reads.
          */
         public void inputPin(Bundle bundle, PinPadListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.kp.ktsdkservice.pinpad.PinPadProvider");
               if (bundle != null) {
                  data.writeInt(1);
                  bundle.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder listenerBinder;
               if (listener != null) {
                  // Sending the listener's binder rather than the object lets the service call it
                  // back; for a Stub this binder is the listener itself.
                  listenerBinder = listener.asBinder();
               } else {
                  listenerBinder = null;
               }

               data.writeStrongBinder(listenerBinder);
               // A fallback is used only when the remote side did not handle the code; otherwise
               // any exception the remote reported is rethrown here.
               if (this.mRemote.transact(1, data, reply, 0) || PinPadProvider.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               PinPadProvider.Stub.getDefaultImpl().inputPin(bundle, listener);
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void onClosePinPad() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.kp.ktsdkservice.pinpad.PinPadProvider");
               if (this.mRemote.transact(2, data, reply, 0) || PinPadProvider.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               PinPadProvider.Stub.getDefaultImpl().onClosePinPad();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }

   /**
    * No-op provider that ignores every request and has no backing binder.
    */
   public static class Default implements PinPadProvider {
      public void inputPin(Bundle bundle, PinPadListener listener) throws RemoteException {
      }

      public void onClosePinPad() throws RemoteException {
      }

      public IBinder asBinder() {
         return null;
      }
   }
}
