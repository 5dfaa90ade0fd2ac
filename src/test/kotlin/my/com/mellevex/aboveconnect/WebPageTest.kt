package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * J2: a page of the server shown in the WebView screen. Robolectric's WebView loads nothing; it
 * records the URL it was asked to load.
 */
@RunWith(AndroidJUnit4::class)
class WebPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() = TestApp.close()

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
}
