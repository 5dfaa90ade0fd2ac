/*
 * Host stand-in for the SPay wallet app (package my.gov.sarawak.paybills), which is not installed
 * here: once a test installs it, it is the app SarawakAPI opens with an order's data (its
 * InitActivity, with extras orderInfo, payFlag and pkgName). The person pays in it or not; a paid
 * order is told to SPay's side (the stand-in server's State.spayPayments), and the wallet answers
 * the app by its broadcast, as the wallet does. Only a test's call pays.
 */
package my.com.mellevex.aboveconnect.stubs.host

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import my.com.mellevex.aboveconnect.stubs.server.StandInServer
import org.robolectric.Shadows.shadowOf

object SPayWalletStandIn {

    const val PACKAGE = "my.gov.sarawak.paybills"

    /**
     * Installs the wallet app: the package manager knows its package from now on.
     */
    fun install(app: Application) {
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply {
                packageName = PACKAGE
                applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
            }
        )
    }

    /**
     * The wallet the app opened takes the order: the app is paused while the wallet shows, the
     * person pays or leaves, the wallet broadcasts the outcome, and the person comes back to the
     * app. Returns the order's data the app handed over.
     */
    fun answer(app: Application, scenario: ActivityScenario<*>, server: StandInServer, pay: Boolean): String {
        val started = checkNotNull(shadowOf(app).nextStartedActivity) { "The wallet was not opened" }
        check(started.action == "$PACKAGE.login.InitActivity" && started.getStringExtra("payFlag") == "sharePay") {
            "The started activity is not the wallet's: $started"
        }
        val order = checkNotNull(started.getStringExtra("orderInfo")) { "The wallet was given no order" }
        scenario.moveToState(Lifecycle.State.STARTED)
        if (pay) {
            synchronized(server.state) { server.state.spayPayments.add(order) }
        }
        app.sendBroadcast(
            Intent("sharepay.paylibrary")
                .putExtra("flag", if (pay) "success" else "cancel")
                .putExtra("state", if (pay) 0 else 1)
        )
        scenario.moveToState(Lifecycle.State.RESUMED)
        return order
    }
}
