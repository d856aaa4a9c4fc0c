// Stand-in for the Alipay IoT BPaaS SDK service callback, which no registry serves.
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

public interface BPaaSCallback {
    void onResponse(BPaaSResponse response);

    void onEvent(String eventId, String data, Bundle extra);
}
