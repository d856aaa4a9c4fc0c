// Stand-in for Huawei ScanKit's camera scan view, which no registry serves: an empty view that has no camera and so reports no result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;
import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private OnResultCallback resultCallback;
    private OnErrorCallback errorCallback;

    RemoteView(Activity activity) { super(activity); }

    public void setOnResultCallback(OnResultCallback callback) { resultCallback = callback; }

    public void setOnErrorCallback(OnErrorCallback callback) { errorCallback = callback; }

    public void onCreate(Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() { resultCallback = null; errorCallback = null; }

    public void pauseContinuouslyScan() {}

    public void resumeContinuouslyScan() {}

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnErrorCallback {
        void onError(int errorCode);
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) { this.activity = activity; return this; }

        /**
         * These setters ignore their arguments in this stub, whereas ScanKit's builder applies the
         * scan box, continuous scanning and formats.
         */
        public Builder setBoundingBox(Rect rect) { return this; }

        public Builder setContinuouslyScan(boolean continuously) { return this; }

        public Builder setFormat(int format) { return this; }

        public RemoteView build() { return new RemoteView(activity); }
    }
}
