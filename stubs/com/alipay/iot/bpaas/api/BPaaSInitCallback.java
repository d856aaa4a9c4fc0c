// Stand-in for the Alipay IoT BPaaS SDK init callback, which no registry serves.
package com.alipay.iot.bpaas.api;

public interface BPaaSInitCallback {
    void onSuccess();

    void onFail(String errorMessage);
}
