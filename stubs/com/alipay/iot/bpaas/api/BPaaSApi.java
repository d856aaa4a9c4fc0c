// Stand-in for the Alipay IoT BPaaS SDK, which no registry serves: the BPaaS service is not on this device, so init and calls answer that it is unavailable.
package com.alipay.iot.bpaas.api;

import android.content.Context;
import android.os.Bundle;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;

public class BPaaSApi {
    private static final BPaaSApi INSTANCE = new BPaaSApi();
    private static final String UNAVAILABLE = "BPaaS service unavailable";

    public static BPaaSApi getInstance() { return INSTANCE; }

    public void init(Context context, String appId, String version, Bundle options, BPaaSInitCallback callback) {
        callback.onFail(UNAVAILABLE);
    }

    public void startBPaaSService(String appId, String serviceName, Bundle params, BPaaSCallback callback) {
        callback.onResponse(new BPaaSResponse(-1, "UNAVAILABLE", UNAVAILABLE, null));
    }
}
