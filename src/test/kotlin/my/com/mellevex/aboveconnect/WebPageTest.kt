package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.stubs.server.SlideRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A page of the server shown in the WebView screen. Robolectric's WebView loads nothing; it
 * records the URL it was asked to load.
 */
@RunWith(AndroidJUnit4::class)
class WebPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() {
        TestApp.close()
        // The seed has no slides.
        synchronized(TestApp.server.state) { TestApp.server.state.slides.clear() }
    }

    @Test
    fun aboutOnProfileOpensTheServersAboutPage() {
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.onNodeWithContentDescription(TestApp.string(R.string.profile_icon_desc)).performClick()
        // The 500 ms navigation debounce reads System.currentTimeMillis, which Robolectric leaves
        // on the wall clock here: let it pass before the next tap navigates.
        Thread.sleep(600)

        val about = TestApp.string(R.string.about_app)
        compose.waitFor(about)
        compose.tap(about)

        compose.waitUntil(10_000) { webView(scenario = scenario) != null }
        compose.waitForIdle()
        compose.onNodeWithText(about).assertIsDisplayed()
        assertEquals(
            "${TestApp.server.url}html_about_app.php",
            shadowOf(webView(scenario = scenario)).lastLoadedUrl
        )
    }

    @Test
    fun aSlideOnHomeOpensItsPageForTheSignedInUser() {
        synchronized(TestApp.server.state) { TestApp.server.state.slides.add(SlideRecord(id = "7", title = "Festival Week")) }
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Festival Week")
        // Home loads again on the way back from Profile.
        Thread.sleep(600)
        compose.onNodeWithContentDescription(TestApp.string(R.string.profile_icon_desc)).performClick()
        compose.waitFor(TestApp.string(R.string.about_app))
        Thread.sleep(600)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitFor("Festival Week")
        Thread.sleep(600)
        compose.tap("Festival Week")

        compose.waitUntil(10_000) { webView(scenario = scenario) != null }
        val token = synchronized(TestApp.server.state) { TestApp.server.state.sessions.entries.last { it.value == "1" }.key }
        assertEquals(
            "${TestApp.server.url}html_slide_info.php?u=1&s=$token&id=7",
            shadowOf(webView(scenario = scenario)).lastLoadedUrl
        )
    }
}
