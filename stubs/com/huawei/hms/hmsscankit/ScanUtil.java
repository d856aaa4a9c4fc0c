// Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit), which no registry serves: the scan kit is never available here.
package com.huawei.hms.hmsscankit;

import android.content.Context;

public class ScanUtil {
    public static boolean isScanAvailable(Context context) { return false; }
}
