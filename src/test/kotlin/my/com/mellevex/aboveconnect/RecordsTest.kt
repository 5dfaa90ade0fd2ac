package my.com.mellevex.aboveconnect

import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.stubs.host.FcmPushStandIn
import my.com.mellevex.aboveconnect.stubs.server.InboxRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A user's own records: a push notification opens the inbox, the inbox, the
 * transaction history and one transaction.
 */
@RunWith(AndroidJUnit4::class)
class RecordsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server get() = TestApp.server

    @After
    fun close() = TestApp.close()

    @Test
    fun tappingAPushNotificationOpensTheInboxWithTheNewMessage() {
        TestApp.launch()
        compose.logIn("daniel@example.com", "Daniel@2024")
        compose.waitFor("Daniel Wong")
        val manager = checkNotNull(TestApp.app.getSystemService(NotificationManager::class.java))

        // The app is open: the tap brings the inbox up.
        push(
            userEmail = "daniel@example.com",
            title = "Payment received",
            content = "Aina Rahman paid you 12.00 tokens."
        )
        assertEquals(1, manager.activeNotifications.size)
        pause()
        FcmPushStandIn.tap(app = TestApp.app, title = "Payment received")
        compose.waitFor("Aina Rahman paid you 12.00 tokens.")

        // The app was closed after the push came: the tap starts it, past the splash, on the
        // inbox.
        push(
            userEmail = "daniel@example.com",
            title = "Ticket sold",
            content = "Your Standard ticket was sold."
        )
        TestApp.close()
        FcmPushStandIn.tap(app = TestApp.app, title = "Ticket sold")!!.use {
            compose.waitFor("Your Standard ticket was sold.")
        }
    }

    @Test
    fun theInboxListsTheUsersMessages() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        pause()
        compose.tap(TestApp.string(R.string.inbox))

        compose.waitFor("Tokens received")
        compose.waitFor("Daniel Wong sent you 50.00 tokens for Kuching Food Festival 2025.")
        compose.waitFor("03 Sep 2025")
        compose.waitFor("Ticket ready")
    }

    @Test
    fun historyListsTheTransactionsAndOneOpens() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        pause()
        compose.onNodeWithContentDescription(TestApp.string(R.string.profile_icon_desc)).performClick()
        compose.waitFor(TestApp.string(R.string.history))
        pause()
        compose.tap(TestApp.string(R.string.history))

        compose.waitFor("02 Sep 2025")
        compose.waitFor("Received from Daniel Wong")
        compose.waitFor("01:40 PM")
        pause()
        compose.tap("Paid at Laksa Corner")

        compose.waitFor(TestApp.string(R.string.reference_no))
        compose.waitFor("TX20250902000004")
        compose.waitFor("Kuching Food Festival 2025")
        compose.waitFor("02 Sep 2025, 01:40 PM")
        compose.waitFor("-5.00")
    }

    /**
     * The server keeps a new inbox message for the user and sends it as a push, which the device
     * delivers to the app.
     */
    private fun push(userEmail: String, title: String, content: String) {
        synchronized(server.state) {
            val user = server.state.users.first { it.email == userEmail }
            server.state.inbox.add(
                InboxRecord(
                    id = (server.state.inbox.size + 1).toString(),
                    userId = user.id,
                    messageTitle = title,
                    messageContent = content,
                    isRead = "NO",
                    createdDate = "2025-09-06 12:00:00"
                )
            )
        }
        FcmPushStandIn.deliver(app = TestApp.app, title = title, body = content)
    }

    /**
     * Navigation drops a move within 500 ms of the last one, timed by System.currentTimeMillis,
     * which Robolectric leaves on the wall clock in the app's own classes: wait as a person would.
     */
    private fun pause() = Thread.sleep(600)
}
