// Stand-in for the Sunmi printerx SDK, which no registry serves: there is no built-in printer, so no printer is ever reported.
package com.sunmi.printerx;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class PrinterSdk {
    private static final PrinterSdk INSTANCE = new PrinterSdk();

    public static PrinterSdk getInstance() { return INSTANCE; }

    public void getPrinter(Context context, PrinterListen listen) {
        listen.onDefPrinter(null);
        listen.onPrinters(new ArrayList<>());
    }

    public void destroy() {}

    public interface PrinterListen {
        void onDefPrinter(Printer printer);
        void onPrinters(List<Printer> printers);
    }

    public static class Printer {
        public CommandApi commandApi() { return null; }
    }

    public static class CommandApi {
        public void sendEscCommand(byte[] data) { throw new IllegalStateException("no Sunmi printer"); }
    }
}
