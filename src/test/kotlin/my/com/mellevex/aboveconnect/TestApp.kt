package my.com.mellevex.aboveconnect

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import my.com.mellevex.aboveconnect.stubs.host.AndroidKeyStoreStandIn
import my.com.mellevex.aboveconnect.stubs.host.FcmTokenStandIn
import my.com.mellevex.aboveconnect.stubs.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the tests and the start share: the stand-in server (one for the JVM, since BASE_URL is read
 * once), the setting that points the app at it, and the host's stand-ins (AndroidKeyStore, and the
 * Firebase Installations one that FirebaseApp needs at start).
 */
object TestApp {

    val server: StandInServer by lazy {
        AndroidKeyStoreStandIn.install()
        StandInServer().start().also { System.setProperty("aboveconnect.base_url", it.baseUrl) }
    }

    val app: Application
        get() = ApplicationProvider.getApplicationContext()

    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    private var scenario: ActivityScenario<MainActivity>? = null

    /**
     * Starts MainActivity as the launcher does, after the user has granted the permissions that
     * the splash asks for.
     */
    fun launch(): ActivityScenario<MainActivity> {
        server
        FcmTokenStandIn.install(app = app)
        startProviders()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, MainActivity::class.java)
        return ActivityScenario.launch<MainActivity>(intent).also { scenario = it }
    }

    /**
     * Ends the activity; a screen left open (Home never idles) would hang the next test's start.
     */
    fun close() {
        scenario?.close()
        scenario = null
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

/** Waits for a text on the screen. */
@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.waitFor(text: String, timeoutMillis: Long = 10_000) =
    waitUntilAtLeastOneExists(hasText(text), timeoutMillis)

/** Waits until the snackbar has gone: it covers the buttons at the foot of a screen. */
@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.waitForSnackbarToGo() =
    waitUntilDoesNotExist(SemanticsMatcher.keyIsDefined(SemanticsProperties.LiveRegion), 10_000)

/** The n-th text field (typed or picked), in layout order. */
fun ComposeTestRule.field(n: Int) = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))[n]

/** Taps the last node showing the text (a dialog's button is drawn after the screen's). */
fun ComposeTestRule.tap(text: String) {
    onAllNodesWithText(text).onLast().performClick()
    // The app drops a navigation within 500 ms of the last one, by the wall clock.
    Thread.sleep(500)
}

/** Logs in from the login screen with e-mail and password, as a person would. */
fun ComposeTestRule.logIn(email: String, password: String) {
    waitFor(TestApp.string(R.string.forgot_password))
    field(0).performTextInput(email)
    field(1).performTextInput(password)
    tap(TestApp.string(R.string.login))
}
