package my.com.mellevex.aboveconnect

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.RenderNode
import android.net.Uri
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.stubs.server.ContactRequestRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sun.misc.Unsafe

/**
 * Taking part in an event, from its page: asking a distributor to contact me, my
 * wallet transactions, my tickets, handing a ticket to another user, sharing it
 * as an image, joining as distributor with a referral, joining a token event as
 * merchant.
 */
@RunWith(AndroidJUnit4::class)
class TakingPartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server get() = TestApp.server

    @After
    fun close() = TestApp.close()

    @Test
    fun askingADistributorToContactMeNeedsOneChosenAndReachesThem() {
        val scenario = TestApp.launch()
        compose.logIn("meilin@example.com", "Mei@2024")
        compose.waitFor("Mei Lin Tan")
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.tapTile(text = TestApp.string(R.string.how_to_buy_token))

        // The tile opens the event's buying guide, with a form to ask a distributor to contact the
        // user.
        compose.waitFor("Buy tokens from a distributor at the gate, or ask one to contact you.")
        // Submitting with no distributor chosen is refused with a message, and no request for user
        // 3 reaches the server.
        compose.tap(TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.select_distributor_empty))
        assertTrue(server.state.contactRequests.none { it.userId == "3" })

        compose.waitForSnackbarToGo()
        // Field 0 is the distributor picker, and choosing a name from its list fills it.
        compose.field(0).performClick()
        compose.tap("Daniel Wong")
        compose.tap(TestApp.string(R.string.submit))
        compose.waitFor("Your request has been sent. Daniel Wong will contact you soon.")
        // The request records the event, the asking user and the chosen distributor, all by id.
        assertTrue(ContactRequestRecord(eventId = "103", userId = "3", distributorUserId = "2") in server.state.contactRequests)
    }

    @Test
    fun myWalletTransactionsOfAnEventAreListedByDayAndOneOpens() {
        val scenario = TestApp.launch()
        compose.logIn("meilin@example.com", "Mei@2024")
        compose.waitFor("Mei Lin Tan")
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.tapTile(text = TestApp.string(R.string.wallet_transaction))

        // Each day is a heading over its transactions; payments show a negative amount and
        // purchases a positive one.
        compose.waitFor("12 Sep 2025")
        compose.waitFor("Paid at Daniel's Satay Corner")
        compose.waitFor("-4.00")
        compose.waitFor("10 Sep 2025")
        compose.waitFor("Bought from Daniel Wong")
        compose.waitFor("30.00")

        compose.tap("Paid at Daniel's Satay Corner")
        // Opening a transaction shows its reference number, its date and time, and its event.
        compose.waitFor("TX20250912000007")
        compose.waitFor("12 Sep 2025, 07:45 PM")
        compose.waitFor("Rainforest Music Fair")

        // The copy button beside the reference number puts it on the clipboard.
        compose.onNodeWithContentDescription("copy_icon").performClick()
        val clipboard = TestApp.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip is null until something is copied, so a missed copy fails as a mismatch
        // against null rather than as a crash.
        assertEquals("TX20250912000007", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun myTicketsOfAnEventAreListedByTypeAndOneOpensWithItsQrCode() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTicketEvent(name = "Borneo Jazz Night")
        compose.tapTile(text = TestApp.string(R.string.my_ticket))

        // Tickets are grouped under their type with the count in brackets; this user holds one
        // Standard ticket and one VIP ticket.
        compose.waitFor("Standard (1)")
        compose.waitFor("VIP (1)")
        compose.waitFor("BJN-0001")
        compose.tap("BJN-0002")

        compose.waitFor("Table 4")
        compose.waitFor("Aina Rahman")
        // The scanned string is formatted with the scan count, which is 0 for a ticket that has
        // not been scanned.
        compose.waitFor(TestApp.string(R.string.scanned, "0"))
        compose.waitUntilAtLeastOneExists(hasContentDescription(TestApp.string(R.string.qr_code)), 10_000)
    }

    @Test
    fun sharingMyTicketHandsAnImageOfItToTheShareSheet() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTicketEvent(name = "Borneo Jazz Night")
        compose.tapTile(text = TestApp.string(R.string.my_ticket))
        compose.waitFor("BJN-0002")
        compose.tap("BJN-0002")
        compose.waitFor("Table 4")

        // The share icon sits at the end of the title bar, after the back arrow.
        compose.onAllNodesWithContentDescription(TestApp.string(R.string.back_icon_desc)).onLast().performClick()
        compose.waitFor(TestApp.string(R.string.share))
        // The dialog is drawn before the tap so that the layers the shared picture is taken from
        // have content to snapshot.
        drawLatestDialog()
        compose.tap(TestApp.string(R.string.share))

        // The picture is written on a background thread; the app starts the share sheet after.
        compose.waitUntil(10_000) { compose.waitForIdle().let { shadowOf(TestApp.app).peekNextStartedActivity() != null } }
        val chooser = shadowOf(TestApp.app).nextStartedActivity
        // The app starts a chooser that wraps a send intent for a PNG, served through the app's
        // content provider authority.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("my.com.mellevex.aboveconnect.provider", image.authority)
        // The picture is read back through the content resolver; decodeStream returns null for
        // data it can't read, which fails the size check.
        val bitmap = TestApp.app.contentResolver.openInputStream(image).use { BitmapFactory.decodeStream(it) }
        assertTrue(bitmap.width > 0 && bitmap.height > 0)
    }

    @Test
    fun handingMyTicketToAnotherUserNeedsAKnownRecipientAndMovesIt() {
        TestApp.launch()
        compose.logIn("meilin@example.com", "Mei@2024")
        compose.waitFor("Mei Lin Tan")
        compose.openTicketEvent(name = "Borneo Jazz Night")
        compose.tapTile(text = TestApp.string(R.string.my_ticket))
        compose.waitFor("BJN-0003")
        compose.tap("BJN-0003")
        compose.waitFor("Mei Lin Tan")

        val transferNow = TestApp.string(R.string.transfer_now)
        compose.scrollAndTap(text = transferNow)
        // Transfer with no recipient is refused on the device with the empty-recipient message.
        compose.waitFor(TestApp.string(R.string.recipient_username_empty))
        compose.waitForSnackbarToGo()

        compose.field(0).performTextInput("nobody")
        compose.scrollAndTap(text = transferNow)
        // An unknown user name is refused by name, and the server still has user 3 holding the
        // ticket.
        compose.waitFor("No user has the user name nobody.")
        assertEquals("3", ticket(serialNo = "BJN-0003").holderUserId)
        compose.waitForSnackbarToGo()

        compose.field(0).performTextClearance()
        compose.field(0).performTextInput("daniel")
        compose.scrollAndTap(text = transferNow)
        compose.waitFor("Ticket BJN-0003 has been transferred to Daniel Wong.")
        // The ticket is no longer hers: the screen closes.
        waitUntilGone(text = transferNow)
        // The recipient is found by user name, and the server now holds the ticket under that
        // user's id and user name.
        assertEquals("2", ticket(serialNo = "BJN-0003").holderUserId)
        assertEquals("daniel", ticket(serialNo = "BJN-0003").holderUserName)
    }

    @Test
    fun joiningAsDistributorNeedsAReferralChosenFromTheEventsDistributors() {
        TestApp.launch()
        compose.logIn("meilin@example.com", "Mei@2024")
        compose.waitFor("Mei Lin Tan")
        compose.openTicketEvent(name = "Borneo Jazz Night")
        compose.tapTile(text = TestApp.string(R.string.join_as_distributor))

        // Her name, number and e-mail are filled in; the referral and occupation are not.
        compose.waitFor("meilin@example.com")
        compose.scrollAndTap(text = TestApp.string(R.string.join))
        compose.waitFor(TestApp.string(R.string.referral_person_empty))
        compose.waitFor(TestApp.string(R.string.occupation_empty))
        assertTrue(server.state.distributorApplications.none { it.userId == "3" })
        compose.waitForSnackbarToGo()
        // The e-mail input is found as the one node with a text action and that text; onNode fails
        // if none or several match.
        compose.onNode(hasSetTextAction() and hasText("meilin@example.com")).performTextReplacement("meilin.tan@example.com")

        // The button beside the referral field opens the event's distributors; the edited e-mail
        // is still there on the way back.
        compose.onNode(referralButton).performClick()
        Thread.sleep(500)
        compose.waitFor("Daniel Wong")
        // Choosing a distributor returns to the form, where the edited e-mail must still be shown.
        compose.tap("Daniel Wong")

        compose.waitFor("meilin.tan@example.com")
        // Field 4 is the occupation, one of the two fields left empty by the refused try.
        compose.field(4).performTextInput("Teacher")
        compose.waitFor("Daniel Wong")
        compose.scrollAndTap(text = TestApp.string(R.string.join))
        compose.waitFor("Your application has been sent. It is waiting for the organiser's approval.")
        waitUntilGone(text = TestApp.string(R.string.join))
        // The ticket event opened here is event 102 on the server; the referral is stored by the
        // distributor's user name, next to the profile's full name, the edited e-mail and a
        // pending status.
        val application = server.state.distributorApplications.single { it.userId == "3" }
        assertEquals("102", application.eventId)
        assertEquals("daniel", application.referralUserName)
        assertEquals("Mei Lin Tan", application.fullName)
        assertEquals("meilin.tan@example.com", application.email)
        assertEquals("Teacher", application.occupation)
        assertEquals("PENDING", application.status)
    }

    @Test
    fun joiningATokenEventAsMerchantNeedsEveryFieldAndWaitsForApproval() {
        val scenario = TestApp.launch()
        compose.logIn("meilin@example.com", "Mei@2024")
        compose.waitFor("Mei Lin Tan")
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.tapTile(text = TestApp.string(R.string.join_as_merchant))

        compose.waitFor("meilin@example.com")
        // An empty submit is refused with messages for the empty fields, and no merchant
        // application for user 3 reaches the server.
        compose.scrollAndTap(text = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.organisation_name_empty))
        compose.waitFor(TestApp.string(R.string.product_details_empty))
        assertTrue(server.state.merchantApplications.none { it.userId == "3" })
        compose.waitForSnackbarToGo()

        // Contact person, mobile number and e-mail (fields 2 to 4) come filled in.
        listOf(
            0 to "Mei Lin Bakes",
            1 to "12 Jalan Padungan, Kuching",
            5 to "Owner",
            6 to "Maybank",
            7 to "5140123456",
            8 to "Mei Lin Tan",
            9 to "Kek lapis and pineapple tarts"
        ).forEach { (n, text) ->
            compose.field(n).performScrollTo()
            // Each pair is a field index and its text, and each field is scrolled into view before
            // text is typed into it.
            compose.field(n).performTextInput(text)
        }
        // With every field holding text, the submit goes through and the form closes.
        compose.scrollAndTap(text = TestApp.string(R.string.submit))
        compose.waitFor("Your application has been sent. It is waiting for the organiser's approval.")
        waitUntilGone(text = TestApp.string(R.string.submit))
        val application = server.state.merchantApplications.single { it.userId == "3" }
        // The application sits under event 103, the token event, with the contact person taken
        // from the pre-filled field and a pending status.
        assertEquals("103", application.eventId)
        assertEquals("Mei Lin Bakes", application.organisationName)
        assertEquals("Mei Lin Tan", application.contactPerson)
        assertEquals("5140123456", application.bankAccountNo)
        assertEquals("Kek lapis and pineapple tarts", application.productDescription)
        assertEquals("PENDING", application.status)
    }

    /**
     * Robolectric never draws a dialog's window, and under Robolectric Compose snapshots a layer
     * through a software canvas, which can't draw a layer's render node: draws the dialog into a
     * render node, as the window's renderer would, and has layers snapshotted as on a device.
     */
    private fun drawLatestDialog() {
        // Lets the dialog compose and lay out first, so that the decor view has the size the
        // render node takes.
        compose.waitForIdle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val node = RenderNode("dialog").apply { setPosition(0, 0, root.width, root.height) }
        // Drawing into the node's recording canvas records the whole decor view, as the window's
        // renderer would on a device.
        root.draw(node.beginRecording())
        node.endRecording()
        // SnapshotImpl is a static field of GraphicsLayer that sets how layers are snapshotted.
        val snapshot = GraphicsLayer::class.java.getDeclaredField("SnapshotImpl")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val onDevice = Class.forName("androidx.compose.ui.graphics.layer.LayerSnapshotV28").getField("INSTANCE").get(null)
        // The field is written through Unsafe's static base and offset, not Field.set, and it is
        // given the LayerSnapshotV28 singleton.
        unsafe.putObject(unsafe.staticFieldBase(snapshot), unsafe.staticFieldOffset(snapshot), onDevice)
    }

    /** The ticket as the server holds it now. */
    private fun ticket(serialNo: String) = synchronized(server.state) {
        // single fails the test if no ticket has the serial number, or if more than one does.
        server.state.tickets.single { it.serialNo == serialNo }
    }

    /** A button that shows neither text nor a description: the one beside the referral field. */
    private val referralButton = SemanticsMatcher("is the referral button") { node ->
        node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            SemanticsProperties.Text !in node.config && SemanticsProperties.ContentDescription !in node.config
    }

    /** Waits until no node shows the text: the screen that showed it has closed. */
    private fun waitUntilGone(text: String) {
        // fetchSemanticsNodes returns an empty list instead of failing when nothing matches, so
        // the poll ends once the text is gone, and the test fails after 10 seconds.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    }
}
