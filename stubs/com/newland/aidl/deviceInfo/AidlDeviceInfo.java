// Stand-in for the Newland device-info AIDL, which no registry serves: only a binder of this same process is accepted.
package com.newland.aidl.deviceInfo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlDeviceInfo extends IInterface {
    String getSn() throws RemoteException;

    abstract class Stub {
        public static AidlDeviceInfo asInterface(IBinder obj) {
            IInterface i = obj == null ? null : obj.queryLocalInterface("com.newland.aidl.deviceInfo.AidlDeviceInfo");
            return i instanceof AidlDeviceInfo ? (AidlDeviceInfo) i : null;
        }
    }
}
