package my.com.mellevex.aboveconnect

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import my.com.mellevex.aboveconnect.core.util.Screen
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

/**
 * Taps the last node showing the text (a dialog's button is drawn after the screen's), once it
 * takes taps: a screen's buttons are disabled while it loads.
 */
fun ComposeTestRule.tap(text: String) {
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().lastOrNull()?.let { SemanticsProperties.Disabled !in it.config } == true }
    waitUntil(10_000) { !loadingShown() }
    onAllNodesWithText(text).onLast().performClick()
    // The app drops a navigation within 500 ms of the last one, by the wall clock.
    Thread.sleep(500)
}

/** Whether a screen's loading overlay swallows taps: a bare clickable layer as wide as the window. */
fun ComposeTestRule.loadingShown(): Boolean {
    val width = onAllNodes(isRoot()).fetchSemanticsNodes()[0].size.width
    return onAllNodes(hasClickAction()).fetchSemanticsNodes().any { node ->
        node.size.width == width && node.config.none { it.key in listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.Role) }
    }
}

/** Logs in from the login screen with e-mail and password, as a person would. */
fun ComposeTestRule.logIn(email: String, password: String) {
    waitFor(TestApp.string(R.string.forgot_password))
    field(0).performTextInput(email)
    field(1).performTextInput(password)
    tap(TestApp.string(R.string.login))
}

/** From Home, where the signed-in user's name shows, logs out and in as another user. */
fun ComposeTestRule.logOutAndIn(from: String, email: String, password: String, name: String) {
    waitFor(from)
    onNodeWithContentDescription(TestApp.string(R.string.profile_icon_desc)).performClick()
    waitFor(TestApp.string(R.string.logout))
    Thread.sleep(600)
    tap(TestApp.string(R.string.logout))
    waitFor(TestApp.string(R.string.logout_confirmation))
    tap(TestApp.string(R.string.logout))
    logIn(email, password)
    waitFor(name)
}

/** Scrolls a form to its button and taps it. */
fun ComposeTestRule.scrollAndTap(text: String) {
    waitFor(text)
    onAllNodesWithText(text).onLast().performScrollTo()
    tap(text)
}

/** An event's card (or a page's tile) takes taps on its picture; the name is written under it. */
fun ComposeTestRule.tapPictureAbove(text: String) {
    tapAbove { onAllNodesWithText(text)[0].fetchSemanticsNode().boundsInRoot }
}

/** Scrolls a page's list to a text once the list holds it: a page adds tiles as its data loads. */
fun ComposeTestRule.scrollListTo(text: String) {
    waitUntil(10_000) { runCatching { onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(text)) }.isSuccess }
    waitFor(text)
}

/** Scrolls a page or menu to a tile, once it has loaded, and taps its icon above the label. */
fun ComposeTestRule.tapTile(text: String) {
    // The page can grow above the tile as it loads, so it is scrolled to again until the tap.
    tapAbove {
        scrollListTo(text)
        onAllNodesWithText(text).onLast().fetchSemanticsNode().boundsInRoot
    }
}

/**
 * Taps 30 dp above a label once what is there takes taps: a menu's tiles are disabled until its
 * event has loaded, and the loaded header can move them, so the label is found again each time.
 */
private fun ComposeTestRule.tapAbove(bounds: () -> Rect) {
    var point = Offset.Unspecified
    waitUntil(10_000) {
        point = bounds().let { Offset(x = it.center.x, y = it.top - with(density) { 30.dp.toPx() }) }
        onAllNodes(hasClickAction()).fetchSemanticsNodes().none { it.boundsInRoot.contains(point) && SemanticsProperties.Disabled in it.config } && !loadingShown()
    }
    onRoot().performTouchInput { click(point) }
    Thread.sleep(600)
}

/** From Home's ticket tile, taps the event's picture in the ticket events list. */
fun ComposeTestRule.openTicketEvent(name: String) {
    onNodeWithContentDescription(TestApp.string(R.string.ticket_home_icon_desc)).performClick()
    Thread.sleep(600)
    waitFor(name)
    tapPictureAbove(text = name)
}

/** Nothing in the app leads to the token events list; from there, taps the event's picture. */
fun ComposeTestRule.openTokenEvent(scenario: ActivityScenario<MainActivity>, name: String) {
    scenario.open(route = Screen.TokenHomeScreen)
    waitFor(name)
    tapPictureAbove(text = name)
}

/** From the event's page, taps its Organiser Menu tile. */
fun ComposeTestRule.openOrganiserMenu() {
    val organiserMenu = TestApp.string(R.string.organiser_menu)
    scrollListTo(organiserMenu)
    tapPictureAbove(text = organiserMenu)
}

/** On an organiser menu, taps a tile and waits for its screen. */
fun ComposeTestRule.openTile(label: String, shows: String) {
    scrollListTo(label)
    // The app drops a navigation within 500 ms of the last one (to the menu, or the form's return).
    Thread.sleep(600)
    tapPictureAbove(text = label)
    waitFor(shows)
}

/** The WebView the activity shows, if any. */
fun webView(scenario: ActivityScenario<MainActivity>): WebView? {
    var found: WebView? = null
    scenario.onActivity { activity -> found = find(view = activity.window.decorView) }
    return found
}

private fun find(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view = view.getChildAt(it)) }
    else -> null
}
