/*
 * Checks a session after sign-in in three cases: relaunching with a stored user, logging out from
 * the profile, and a session the server has dropped. Each test launches the app and signs in
 * through the login screen. Two of them then reach the profile through openProfile, and they read
 * the server's sessions map directly to tie the app's session to the server.
 */
package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The session after sign-in: with a stored user, log out, a session the server no longer
 * knows.
 */
@RunWith(AndroidJUnit4::class)
class SessionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server get() = TestApp.server

    @After
    fun close() = TestApp.close()

    private fun openProfile() {
        // Home slides in, and the app drops a navigation within 500 ms of the last one.
        Thread.sleep(600)
        compose.onNodeWithContentDescription(TestApp.string(R.string.profile_icon_desc)).performClick()
    }

    @Test
    fun withAStoredUserTheSplashEndsOnHome() {
        TestApp.launch()
        compose.logIn("daniel@example.com", "Daniel@2024")
        compose.waitFor("Daniel Wong")
        // Closing and launching again keeps the stored user, so the second launch reaches home
        // without passing through the login screen.
        TestApp.close()

        TestApp.launch()
        compose.waitFor("Daniel Wong")
    }

    @Test
    fun logOutFromProfileEndsTheSessionAndOpensLogin() {
        TestApp.launch()
        // The sessions that exist before sign-in are noted, so the one this login creates is the
        // set difference; single fails if the login made none or more than one.
        val earlier = server.state.sessions.keys.toSet()
        compose.logIn("meilin@example.com", "Mei@2024")
        compose.waitFor("Mei Lin Tan")
        val session = (server.state.sessions.keys - earlier).single()
        openProfile()

        compose.waitFor(TestApp.string(R.string.logout))
        compose.tap(TestApp.string(R.string.logout))
        compose.waitFor(TestApp.string(R.string.logout_confirmation))
        // The second tap on the logout text is the one in the confirmation dialog.
        compose.tap(TestApp.string(R.string.logout))

        compose.waitFor(TestApp.string(R.string.forgot_password))
        assertTrue(session !in server.state.sessions)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsShowsTheExpiredMessageAndLogin() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        // With every session removed on the server, the next request the app makes, on opening the
        // profile, carries a session the server no longer knows.
        server.state.sessions.clear()
        openProfile()

        compose.waitFor("Your session has expired. Please log in again.")
        compose.waitFor(TestApp.string(R.string.forgot_password))
    }
}
