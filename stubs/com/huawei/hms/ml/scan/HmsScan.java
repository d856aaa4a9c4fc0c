// Stand-in for Huawei ScanKit's scan result (com.huawei.hms.ml.scan), which no registry serves.
package com.huawei.hms.ml.scan;

public class HmsScan {
    private final String originalValue;

    public HmsScan(String originalValue) { this.originalValue = originalValue; }

    public String getOriginalValue() { return originalValue; }
}
