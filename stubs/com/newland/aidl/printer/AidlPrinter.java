// Stand-in for the Newland printer AIDL, which no registry serves: only a binder of this same process is accepted.
package com.newland.aidl.printer;

import android.os.IBinder;
import android.os.IInterface;

public interface AidlPrinter extends IInterface {
    abstract class Stub {
        public static AidlPrinter asInterface(IBinder obj) {
            IInterface i = obj == null ? null : obj.queryLocalInterface("com.newland.aidl.printer.AidlPrinter");
            return i instanceof AidlPrinter ? (AidlPrinter) i : null;
        }
    }
}
