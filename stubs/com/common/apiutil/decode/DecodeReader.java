// Stand-in for the Telpo decode reader SDK, which no registry serves: there is no scan head, so no code is ever read.
package com.common.apiutil.decode;

import android.content.Context;

public class DecodeReader {
    private DecodeReaderListener listener;

    public DecodeReader(Context context) {}

    public void setDecodeReaderListener(DecodeReaderListener listener) { this.listener = listener; }

    public void close() { listener = null; }

    public interface DecodeReaderListener {
        void onRecvData(byte[] data);
    }
}
