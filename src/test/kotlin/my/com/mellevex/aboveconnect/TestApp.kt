package my.com.mellevex.aboveconnect

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import my.com.mellevex.aboveconnect.stubs.host.AndroidKeyStoreStandIn
import my.com.mellevex.aboveconnect.stubs.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the tests and the start share: the stand-in server (one for the JVM, since BASE_URL is read
 * once), the setting that points the app at it, and the host's AndroidKeyStore stand-in.
 */
object TestApp {

    val server: StandInServer by lazy {
        AndroidKeyStoreStandIn.install()
        StandInServer().start().also { System.setProperty("aboveconnect.base_url", it.baseUrl) }
    }

    val app: Application
        get() = ApplicationProvider.getApplicationContext()

    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    /**
     * Starts MainActivity as the launcher does, after the user has granted the permissions that
     * the splash asks for.
     */
    fun launch(): ActivityScenario<MainActivity> {
        server
        startProviders()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, MainActivity::class.java)
        return ActivityScenario.launch(intent)
    }

    /**
     * Android creates the manifest's content providers at process start (Facebook's SDK starts
     * from one); Robolectric leaves that to the test.
     */
    private fun startProviders() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().forEach { provider ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(provider.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(provider)
        }
    }
}
