package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Start-up with no stored user: the splash fetches general_profile.php once the permissions
 * are granted, then opens the login screen; a closed connection leaves it on its failed state.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class StartUpTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun openConnection() {
        // The connection is opened again before closing, so that no later test starts with it
        // closed.
        TestApp.server.state.connectionOpen = true
        TestApp.close()
    }

    @Test
    fun withNoStoredUserTheSplashEndsOnTheLoginScreen() {
        TestApp.launch()

        compose.waitUntilExactlyOneExists(hasText(TestApp.string(R.string.forgot_password)), 10_000)
        // Once the login screen is up, the sign-up entry needs only a short wait.
        compose.waitUntilExactlyOneExists(hasText(TestApp.string(R.string.sign_up)), 1_000)
    }

    @Test
    fun aClosedConnectionShowsTheFailedStateAndTheServersMessage() {
        TestApp.server.state.connectionOpen = false

        TestApp.launch()

        compose.waitUntilExactlyOneExists(hasText(TestApp.server.state.connectionMessage), 10_000)
        // The failed state shows the offline icon along with the server's connection message.
        compose.waitUntilExactlyOneExists(hasContentDescription(TestApp.string(R.string.offline_icon_desc)), 1_000)
        // The login screen must stay absent while the failed state is shown.
        compose.waitUntilDoesNotExist(hasText(TestApp.string(R.string.forgot_password)), 1_000)
    }
}
