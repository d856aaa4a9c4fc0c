/*
 * Binds the app to the DeviceService component in the com.kp.ktsdkservice package and reads SN and
 * IMEI through the AidlBase interface it receives. All state is static and shared. connect stores
 * the application context and a new connection, onServiceConnected fills aidlBase and sets
 * isBound, and disconnect or onServiceDisconnected clear them again. getSn and getIMEI return null
 * until onServiceConnected has run, so callers should read only after Callback.onConnected.
 */
package com.kp.ktsdkservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.kp.ktsdkservice.devicebasic.AidlBase;

/**
 * 服务绑定管理工具类
 */
public class ConnectService {
    private static final String TAG = "ConnectService";

    /**
     * Holds the application context rather than the caller's, so this static field does not keep a
     * shorter-lived component such as an Activity alive.
     */
    private static Context appContext;
    private static ServiceConnection serviceConnection;
    private static AidlBase aidlBase;
    private static boolean isBound = false;

    /**
     * 连接服务
     */
    public static void connect(Context context, Callback callback) {
        // A second call while bound reports onConnected at once and does not bind again. A call
        // made while a bind is still pending releases that pending bind and binds again, because
        // isBound is only set in onServiceConnected.
        if (isBound && aidlBase != null) {
            callback.onConnected();
            return;
        }
        // Releasing the previous connection first keeps at most one ServiceConnection registered
        // with appContext.
        disconnect();

        appContext = context.getApplicationContext();
        Intent intent = new Intent();
        // An explicit component name targets one service class in one package. If the system
        // cannot find that service, bindService returns false and the error branch below runs.
        intent.setClassName("com.kp.ktsdkservice",
                "com.kp.ktsdkservice.service.DeviceService");

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                isBound = true;
                aidlBase = com.kp.ktsdkservice.devicebasic.AidlBase.Stub.asInterface(service);
                Log.d(TAG, "onServiceConnected: " + name);
                callback.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Android calls this when the service's process goes away, but the binding stays
                // registered. serviceConnection is kept here, so a later disconnect can still
                // unbind it.
                isBound = false;
                aidlBase = null;
                Log.d(TAG, "onServiceDisconnected: " + name);
                callback.onDisconnected();
            }
        };

        // A true result only means the bind request was accepted. aidlBase is usable once
        // onServiceConnected runs on the main thread, and until then the getters return null.
        boolean success = appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (!success) {
            Log.e(TAG, "bindService failed");
            callback.onError("bindService failed");
        } else {
            Log.d(TAG, "bindService success");
        }
    }

    /**
     * 断开连接
     */
    public static void disconnect() {
        if (serviceConnection != null && appContext != null) {
            try {
                appContext.unbindService(serviceConnection);
                Log.d(TAG, "unbindService success");
            } catch (Exception e) {
                Log.e(TAG, "unbindService error: " + e.getMessage(), e);
            } finally {
                isBound = false;
                aidlBase = null;
                serviceConnection = null;
            }
        } else {
            Log.d(TAG, "unbindService skipped: not bound or context null");
        }
    }

    /**
     * 获取 SN
     */
    public static String getSn() {
        // Returns null both when not connected and when the remote call fails with
        // RemoteException, so callers cannot tell the two cases apart from the result.
        if (aidlBase == null) {
            return null;
        } else {
            try {
                return aidlBase.getSn();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取 IMEI
     */
    public static String getIMEI() {
        if (aidlBase == null) {
            return null;
        } else {
            try {
                return aidlBase.getIMEI();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * 接口回调
     */
    public interface Callback {
        void onConnected();

        void onDisconnected();

        void onError(String msg);
    }
}
