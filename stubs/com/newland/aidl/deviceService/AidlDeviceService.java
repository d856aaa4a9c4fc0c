// Stand-in for the Newland device service AIDL, which no registry serves: only a binder of this same process is accepted.
package com.newland.aidl.deviceService;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlDeviceService extends IInterface {
    IBinder getPrinter() throws RemoteException;

    IBinder getDeviceInfo() throws RemoteException;

    abstract class Stub {
        public static AidlDeviceService asInterface(IBinder obj) {
            IInterface i = obj == null ? null : obj.queryLocalInterface("com.newland.aidl.deviceService.AidlDeviceService");
            return i instanceof AidlDeviceService ? (AidlDeviceService) i : null;
        }
    }
}
