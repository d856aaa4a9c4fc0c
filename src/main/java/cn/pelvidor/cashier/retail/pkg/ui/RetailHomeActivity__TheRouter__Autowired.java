/*
 * Fills the fromLogin string field of a RetailHomeActivity target by asking each parser registered
 * with TheRouter in turn. Every non-null result overwrites the field, so the last parser in the
 * list that returns a value wins. A parser that throws is skipped, and its stack trace is printed
 * only in debug mode.
 */
package cn.pelvidor.cashier.retail.pkg.ui;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class RetailHomeActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        // Any other target type is ignored, so the call is a no-op for it.
        if(target instanceof cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity) {
            cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity myTarget = (cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity)target;
            String result = null;
            for(AutowiredParser item : TheRouter.getParserList()) {
                try {
                    result = (String)item.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "fromLogin", 0, "", "cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity", "fromLogin", false, "No desc."));
                    if (result != null) {
                        // A null result leaves the field as it was, so an earlier parser's value
                        // or the field's default survives.
                        myTarget.fromLogin = result;
                    }
                }catch (Exception e) {
                    if(TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }

    }
    }
}
