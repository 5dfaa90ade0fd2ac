/*
 * Exercises the profile screens through MainActivity against the shared test server, checking both
 * what is shown and what the server state holds. openProfile logs in, opens Profile from Home's
 * icon and waits out the navigation debounce. It returns the scenario for the test that inspects
 * started activities. Users are copied one by one when the test instance is built and put back
 * after the app is closed, so edits to names, passwords or photos do not reach other test classes.
 * Uploads are checked by decoding the stored bytes and comparing their size, and sharing by
 * reading the chooser intent that the activity started.
 */
package my.com.mellevex.aboveconnect

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.content.IntentCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import my.com.mellevex.aboveconnect.stubs.host.CameraStandIn
import my.com.mellevex.aboveconnect.stubs.host.PhotoPickerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The profile: my profile, the profile photo, my QR and sharing the app, personal info
 * and the password, through MainActivity and the stand-in server.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class ProfileTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads TestApp.server again rather than keeping the instance found when
     * the test object was built.
     */
    private val server get() = TestApp.server

    /**
     * The users as seeded: these tests change them, and the other test classes expect the seed.
     */
    private val seededUsers = server.state.users.map { it.copy() }

    @After
    fun close() {
        TestApp.close()
        // The users are restored only after the app is closed. Clearing and refilling the list
        // keeps the same list instance in the server state.
        server.state.users.clear()
        server.state.users.addAll(seededUsers)
    }

    /**
     * first throws if no user has this email. Each call reads the live list, so it sees edits that
     * the app has saved.
     */
    private fun user(email: String) = server.state.users.first { it.email == email }

    /**
     * Logs in and opens Profile from Home's profile icon, once Profile shows the user's mobile and
     * has come to rest.
     */
    private fun openProfile(email: String, password: String): ActivityScenario<MainActivity> {
        val scenario = TestApp.launch()
        compose.logIn(email, password)
        // Waiting for the full name and then the mobile confirms that Home and then Profile have
        // loaded. The idle wait and the sleep let the test's next tap count.
        compose.waitFor(user(email).fullName)
        compose.onNodeWithContentDescription(TestApp.string(R.string.profile_icon_desc)).performClick()
        compose.waitFor(user(email).mobileNo)
        compose.waitForIdle()
        waitOutNavigationDebounce()
        return scenario
    }

    /**
     * Navigation drops a move within 500 ms of the last one by System.currentTimeMillis(), which in
     * the app's classes is the JVM's own clock (Robolectric shadows it in Android's classes only).
     */
    private fun waitOutNavigationDebounce() = Thread.sleep(600)

    /**
     * The round profile photo beside the name and mobile: the one button there without a text that
     * is not the QR button.
     */
    private fun photo(mobileNo: String): SemanticsNodeInteraction =
        compose.onNode(
            hasClickAction() and hasAnySibling(hasText(mobileNo)) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
                !hasContentDescription(TestApp.string(R.string.qr_code_icon_desc))
        )

    /** The photo the server now holds for the user, as width × height. */
    private fun storedPhotoSize(email: String): Pair<Int, Int> {
        // The last path segment of the stored photo URL is the key into the server's uploads map.
        val name = user(email).coverPhotoUrl.substringAfterLast("/")
        // checkNotNull fails the test if nothing is stored under that key. ImageIO decodes the
        // bytes, so the size reflects the stored image itself.
        val image = ImageIO.read(ByteArrayInputStream(checkNotNull(server.state.uploads[name])))
        return image.width to image.height
    }

    @Test
    fun profileShowsTheNameMobileAndQrButton() {
        openProfile("aina@example.com", "Aina@2024")

        compose.waitFor("Aina Rahman")
        compose.waitFor("+60123456701")
        compose.onNodeWithContentDescription(TestApp.string(R.string.qr_code_icon_desc)).assertExists()
    }

    @Test
    fun aPickedPhotoAndACameraPictureAreUploadedAndRemoveClearsThePhoto() {
        val email = "aina@example.com"
        openProfile(email, "Aina@2024")
        // This matcher finds the shown photo. It exists only while the user has one.
        val profilePhoto = hasContentDescription(TestApp.string(R.string.profile))

        photo(user(email).mobileNo).performClick()
        compose.tap(TestApp.string(R.string.photo_library))
        compose.waitForIdle()
        // A 40 by 30 picture is picked, and the stored image must keep those exact dimensions.
        PhotoPickerStandIn.pick(width = 40, height = 30)
        compose.waitFor("Your profile photo has been updated.")
        assertEquals(40 to 30, storedPhotoSize(email))
        // The photo with the profile description must appear once the new image is shown.
        compose.waitUntilAtLeastOneExists(profilePhoto, 10_000)

        compose.waitForSnackbarToGo()
        photo(user(email).mobileNo).performClick()
        // The second time, the camera is reached through the upload entry and then the camera
        // option.
        compose.tap(TestApp.string(R.string.upload_lower))
        compose.tap(TestApp.string(R.string.camera_option))
        compose.waitForIdle()
        CameraStandIn.takePicture(width = 30, height = 40)
        compose.waitFor("Your profile photo has been updated.")
        assertEquals(30 to 40, storedPhotoSize(email))
        // The 30 by 40 size shows that the camera picture replaced the picked one. A single upload
        // means the earlier file is no longer stored.
        assertEquals(1, server.state.uploads.size)

        compose.waitForSnackbarToGo()
        photo(user(email).mobileNo).performClick()
        compose.tap(TestApp.string(R.string.remove_photo_lower))
        compose.waitFor("Your profile photo has been removed.")
        compose.waitUntilDoesNotExist(profilePhoto, 10_000)
        assertEquals("", user(email).coverPhotoUrl)
        // Removal clears the URL to an empty string and leaves no stored upload.
        assertTrue(server.state.uploads.isEmpty())
    }

    @Test
    fun theQrDialogShowsMyCodeAndShareAppSendsTheAppsText() {
        val scenario = openProfile("aina@example.com", "Aina@2024")

        compose.onNodeWithContentDescription(TestApp.string(R.string.qr_code_icon_desc)).performClick()
        compose.waitUntilAtLeastOneExists(hasContentDescription(TestApp.string(R.string.qr_code)), 10_000)
        // The QR dialog is closed first, so Share App can be tapped on Profile.
        compose.tap(TestApp.string(R.string.close))

        compose.tap(TestApp.string(R.string.share_app))
        var chooser: Intent? = null
        // The intent is read on the activity's thread through Robolectric's shadow.
        // nextStartedActivity takes the started intent that has not yet been read.
        scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT. IntentCompat reads it with a
        // type check, and checkNotNull fails the test if it is absent.
        val send = checkNotNull(IntentCompat.getParcelableExtra(chooser!!, Intent.EXTRA_INTENT, Intent::class.java))
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(text, text.startsWith(TestApp.string(R.string.share_app_message)))
        // The text begins with the app's share message and ends with the download path on the test
        // server's base URL.
        assertTrue(text, text.endsWith("${server.baseUrl}/download"))
    }

    @Test
    fun personalInfoIsSavedAndReadBackAndAnEmptyNameIsRefused() {
        val email = "daniel@example.com"
        openProfile(email, "Daniel@2024")
        compose.tap(TestApp.string(R.string.user_info))
        // Matching an editable node that holds the name waits until the form has been filled with
        // the stored data.
        compose.waitUntilAtLeastOneExists(hasSetTextAction() and hasText("Daniel Wong"), 10_000)

        compose.field(0).performTextClearance()
        compose.tap(TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.name_empty))
        // The empty name is refused with its message, and the stored name stays unchanged.
        assertEquals("Daniel Wong", user(email).fullName)

        compose.field(0).performTextInput("Daniel Wong Kah Ho")
        compose.waitForSnackbarToGo()
        compose.tap(TestApp.string(R.string.submit))
        compose.waitFor("Your information has been saved.")
        // After saving, the app is back on Profile, shown by the mobile, and it displays the new
        // name.
        compose.waitFor(user(email).mobileNo)
        compose.waitFor("Daniel Wong Kah Ho")
        assertEquals("Daniel Wong Kah Ho", user(email).fullName)

        compose.waitForIdle()
        // Profile is let settle and the debounce waited out, otherwise the tap reopening the form
        // could be dropped.
        waitOutNavigationDebounce()
        compose.tap(TestApp.string(R.string.user_info))
        // Reopening the form must show the saved name, read back rather than left over in the
        // form.
        compose.waitUntilAtLeastOneExists(hasSetTextAction() and hasText("Daniel Wong Kah Ho"), 10_000)
    }

    @Test
    fun aWrongOldPasswordIsRefusedAndTheRightOneChangesThePassword() {
        val email = "meilin@example.com"
        openProfile(email, "Mei@2024")
        compose.tap(TestApp.string(R.string.account_info))
        compose.waitFor(TestApp.string(R.string.old_password))

        // Fields 0 to 2 are the old password, the new one and its confirmation. A wrong old
        // password must be refused.
        compose.field(0).performTextInput("Mei@2023")
        compose.field(1).performTextInput("Mei@2025")
        compose.field(2).performTextInput("Mei@2025")
        compose.tap(TestApp.string(R.string.update))
        compose.waitFor("The old password is incorrect.")

        compose.field(0).performTextClearance()
        // Only the old password is replaced. The new password and its confirmation are kept from
        // the first attempt.
        compose.field(0).performTextInput("Mei@2024")
        compose.waitForSnackbarToGo()
        compose.tap(TestApp.string(R.string.update))
        compose.waitFor("Your password has been changed.")

        waitOutNavigationDebounce()
        // The back tap goes through the navigation debounce, so the sleep above is needed first.
        compose.onNodeWithContentDescription(TestApp.string(R.string.back_icon_desc)).performClick()
        compose.waitForSnackbarToGo()
        compose.tap(TestApp.string(R.string.logout))
        compose.waitFor(TestApp.string(R.string.logout_confirmation))
        // The first Logout tap opens the confirmation, and this one confirms it.
        compose.tap(TestApp.string(R.string.logout))
        compose.logIn(email, "Mei@2025")
        // Logging in with the new password and reaching Home shows that the change was stored on
        // the server.
        compose.waitFor("Mei Lin Tan")
    }
}
