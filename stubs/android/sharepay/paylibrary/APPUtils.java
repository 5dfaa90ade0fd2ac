/*
 * Stand-in for the SPay wallet's client library (sharepay.paylibrary), which no package registry
 * serves: only the members the app calls.
 */
package sharepay.paylibrary;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class APPUtils {

    /**
     * True when the package manager knows the package; the wallet app is not installed here, so
     * its check is false and a payment ends unpaid.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
