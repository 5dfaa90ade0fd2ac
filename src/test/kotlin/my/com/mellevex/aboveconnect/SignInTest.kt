package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.stubs.host.FacebookLoginStandIn
import my.com.mellevex.aboveconnect.stubs.host.FcmTokenStandIn
import my.com.mellevex.aboveconnect.stubs.host.GoogleSignInStandIn
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/**
 * Signing in from the login screen, through MainActivity and the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
class SignInTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server get() = TestApp.server

    @After
    fun close() = TestApp.close()

    @Test
    fun logInOpensHomeWithTheUsersNameAndSendsThePushToken() {
        TestApp.launch()
        // The device already holds its push token, as after an earlier start: the app's login
        // screen asks for it only as it leaves.
        val token = FirebaseMessaging.getInstance().token
        // Firebase completes the token task through the main looper, which Robolectric only runs
        // when it is idled, so each poll idles the looper before checking the task.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); token.isComplete }
        compose.logIn("aina@example.com", "Aina@2024")

        compose.waitFor("Aina Rahman")
        compose.waitFor(server.state.welcomeMessage)
        compose.waitUntil(10_000) {
            // The token arrives through Firebase's task listeners on the main looper.
            ShadowLooper.idleMainLooper()
            server.state.users.first { it.email == "aina@example.com" }.fcmToken == FcmTokenStandIn.TOKEN
        }
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndEmptyFieldsShowBothErrors() {
        TestApp.launch()
        compose.logIn("aina@example.com", "wrong")
        compose.waitFor("The e-mail or password is incorrect.")

        // With both fields cleared, the login tap is refused with one message per empty field.
        compose.field(0).performTextClearance()
        compose.field(1).performTextClearance()
        compose.tap(TestApp.string(R.string.login))
        compose.waitFor(TestApp.string(R.string.email_empty))
        compose.waitFor(TestApp.string(R.string.password_empty))
    }

    @Test
    fun aGoogleAccountReachesHomeThroughLoginWith() {
        TestApp.launch()
        compose.waitFor(TestApp.string(R.string.forgot_password))
        // Both login-with icons carry the same description; index 0 is the Google one and index 1
        // the Facebook one.
        compose.onAllNodesWithContentDescription(TestApp.string(R.string.login_icon_desc))[0].performClick()
        compose.waitFor("${GoogleSignInStandIn.GIVEN_NAME} ${GoogleSignInStandIn.FAMILY_NAME}")
        assertTrue(server.state.users.any { it.email == GoogleSignInStandIn.EMAIL && it.platform == "GOOGLE" })
    }

    @Test
    fun aFacebookAccountReachesHomeThroughLoginWith() {
        TestApp.launch()
        compose.waitFor(TestApp.string(R.string.forgot_password))
        compose.onAllNodesWithContentDescription(TestApp.string(R.string.login_icon_desc))[1].performClick()
        compose.waitForIdle()
        FacebookLoginStandIn.approve()
        compose.waitFor(FacebookLoginStandIn.NAME)
        assertTrue(server.state.users.any { it.email == FacebookLoginStandIn.EMAIL && it.platform == "FACEBOOK" })
    }

    @Test
    fun signUpInThreeStagesThenLogInWithTheNewAccount() {
        TestApp.launch()
        compose.waitFor(TestApp.string(R.string.sign_up))
        compose.tap(TestApp.string(R.string.sign_up))

        compose.waitFor(TestApp.string(R.string.user_info))
        compose.field(0).performTextInput("Farah Lim")
        compose.field(1).performTextInput("0123456789")
        // Field 2 opens a picker that is closed with Confirm, while fields 3 and 4 open lists from
        // which an entry is chosen.
        compose.field(2).performClick()
        compose.waitFor("Confirm")
        compose.tap("Confirm")
        compose.field(3).performClick()
        compose.tap("Female")
        compose.field(4).performClick()
        compose.tap("Malaysian")
        // Next moves from the user-info stage to the account-info stage.
        compose.tap(TestApp.string(R.string.next).uppercase())

        compose.waitFor(TestApp.string(R.string.account_info))
        compose.field(0).performTextInput("farah@example.com")
        compose.field(1).performTextInput("Farah@2024")
        compose.field(2).performTextInput("Farah@2025")
        compose.tap(TestApp.string(R.string.create))
        // Mismatched passwords are caught before anything is sent, so the server holds no user
        // with this e-mail.
        compose.waitFor(TestApp.string(R.string.password_not_match))
        assertFalse(server.state.users.any { it.email == "farah@example.com" })

        compose.field(2).performTextClearance()
        compose.field(2).performTextInput("Farah@2024")
        compose.waitForSnackbarToGo()
        compose.tap(TestApp.string(R.string.create))
        // The third stage welcomes the new user by full name, and Next on it leads back to the
        // login screen.
        compose.waitFor(TestApp.string(R.string.welcome_user, "Farah Lim"))
        compose.tap(TestApp.string(R.string.next))

        compose.logIn("farah@example.com", "Farah@2024")
        compose.waitFor("Farah Lim")
    }

    @Test
    fun resetPasswordAnswersKnownAndUnknownEmails() {
        TestApp.launch()
        compose.waitFor(TestApp.string(R.string.forgot_password))
        compose.tap(TestApp.string(R.string.forgot_password))

        compose.waitFor(TestApp.string(R.string.registered_email))
        compose.field(0).performTextInput("nobody@example.com")
        compose.tap(TestApp.string(R.string.proceed).uppercase())
        // An unknown e-mail is answered with the server's message.
        compose.waitFor("No account uses this e-mail.")
        compose.waitForSnackbarToGo()

        compose.field(0).performTextClearance()
        compose.field(0).performTextInput("daniel@example.com")
        compose.tap(TestApp.string(R.string.proceed).uppercase())
        compose.waitFor("A link to reset your password has been sent to daniel@example.com.")
        // The reset list holds only the known e-mail, so the unknown one left no entry behind.
        assertEquals(listOf("daniel@example.com"), server.state.passwordResets)
    }
}
