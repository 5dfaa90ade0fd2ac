package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.stubs.server.TicketRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A distributor's tickets of a ticket event, from the event's distributor menu: my ticket
 * stock, selling one ticket from it, transferring and selling tickets picked in bulk.
 */
@RunWith(AndroidJUnit4::class)
// Under Robolectric a text field in a dialog never lets Compose idle on screens wider than 320 dp
// (robolectric/robolectric#8460); the ticket picker's range dialog has two.
@Config(qualifiers = "+w320dp")
class DistributorTicketTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val state = TestApp.server.state

    /**
     * The tickets as seeded: these tests move them, and the other tests expect the seed.
     */
    private val seededTickets = synchronized(state) { state.tickets.toList() }

    @After
    fun close() {
        TestApp.close()
        synchronized(state) {
            state.tickets.clear()
            state.tickets.addAll(seededTickets)
        }
    }

    private fun ticket(serialNo: String): TicketRecord = synchronized(state) { state.tickets.first { it.serialNo == serialNo } }

    @Test
    fun myTicketStockListsTheTicketsIHoldAndThoseISold() {
        openTicketMenu()
        compose.tapTile(text = TestApp.string(R.string.my_tickets))

        compose.waitFor("Day Pass (5)")
        compose.waitFor("SCM-1001")
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText("SCM-1007"))
        compose.waitFor("SOLD")
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText("SCM-1006"))
        compose.waitFor("Weekend Pass (2)")
    }

    @Test
    fun aTicketFromMyStockIsSoldToTheBuyerTypedAndAnEmptyBuyerIsRefused() {
        openTicketMenu()
        compose.tapTile(text = TestApp.string(R.string.my_tickets))
        compose.waitFor("SCM-1002")
        compose.tap("SCM-1002")
        compose.waitFor("Day Pass")

        val sell = TestApp.string(R.string.sell)
        compose.scrollAndTap(text = sell)
        compose.waitFor(TestApp.string(R.string.recipient_username_empty))
        assertEquals("AVAILABLE", ticket(serialNo = "SCM-1002").status)

        compose.onNode(hasSetTextAction()).performTextInput("meilin")
        compose.waitForSnackbarToGo()
        compose.tap(sell)
        compose.waitFor("1 ticket(s) sold to Mei Lin Tan.")
        with(ticket(serialNo = "SCM-1002")) {
            assertEquals("SOLD", status)
            assertEquals("3", holderUserId)
            assertEquals("3", purchaserUserId)
            assertEquals("2", sellerUserId)
        }
    }

    @Test
    fun pickedTicketsAreTransferredAndSoldAndNonePickedIsRefused() {
        openTicketMenu()
        compose.tapTile(text = TestApp.string(R.string.transfer_ticket))
        val transfer = TestApp.string(R.string.transfer_ticket)
        compose.waitFor(TestApp.string(R.string.transfer_message))

        // Nothing picked: refused before any request.
        enterRecipient(name = "aina")
        compose.scrollAndTap(text = transfer)
        compose.tap(TestApp.string(R.string.yes))
        compose.waitFor(TestApp.string(R.string.ticket_selection_empty))
        assertEquals("2", ticket(serialNo = "SCM-1001").holderUserId)

        // SCM-1001 to SCM-1003, picked as a range, go to Aina and stay available.
        compose.waitForSnackbarToGo()
        openPicker()
        compose.tap(TestApp.string(R.string.select_range))
        // The dialog's Start and End fields are the last two.
        compose.waitFor(TestApp.string(R.string.enter_ticket_range))
        val fields = compose.onAllNodes(hasSetTextAction())
        val count = fields.fetchSemanticsNodes().size
        fields[count - 2].performTextInput("1001")
        fields[count - 1].performTextInput("1003")
        compose.tap(TestApp.string(R.string.ok))
        compose.tap(TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.total_ticket, "3"))
        compose.scrollAndTap(text = transfer)
        compose.waitFor("Transfer 3 ticket(s) to aina?")
        compose.tap(TestApp.string(R.string.yes))
        compose.waitFor("3 ticket(s) transferred to Aina Rahman.")
        listOf("SCM-1001", "SCM-1002", "SCM-1003").map { ticket(serialNo = it) }.forEach {
            assertEquals("1", it.holderUserId)
            assertEquals("AVAILABLE", it.status)
        }
        assertEquals("2", ticket(serialNo = "SCM-1004").holderUserId)

        // SCM-1005, picked by a tap, is sold to Mei Lin.
        compose.onNodeWithContentDescription(TestApp.string(R.string.back_icon_desc)).performClick()
        Thread.sleep(600)
        compose.tapTile(text = TestApp.string(R.string.sell_ticket))
        compose.waitFor(TestApp.string(R.string.sell_message))
        openPicker()
        compose.tap("SCM-1005")
        compose.tap(TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.total_ticket, "1"))
        enterRecipient(name = "meilin")
        val sell = TestApp.string(R.string.sell_ticket)
        compose.scrollAndTap(text = sell)
        compose.tap(TestApp.string(R.string.yes))
        compose.waitFor("1 ticket(s) sold to Mei Lin Tan.")
        with(ticket(serialNo = "SCM-1005")) {
            assertEquals("SOLD", status)
            assertEquals("3", holderUserId)
        }
    }

    /** Signs Daniel in and opens Sarawak Craft Market's distributor menu from the event's page. */
    private fun openTicketMenu() {
        TestApp.launch()
        compose.logIn("daniel@example.com", "Daniel@2024")
        compose.waitFor("Daniel Wong")
        compose.openTicketEvent(name = "Sarawak Craft Market")
        compose.tapTile(text = TestApp.string(R.string.distributor_menu))
        compose.waitFor(TestApp.string(R.string.edit_distributor_info))
        // The tiles take taps once the event has loaded, when the menu shows its tagline (the
        // page, which shows it too, has gone by then).
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Old Court House, Kuching").fetchSemanticsNodes().isEmpty() }
        compose.waitFor("Handmade in Borneo")
    }

    /** On the transfer screen, opens the ticket picker with the button beside the selection. */
    private fun openPicker() {
        compose.waitUntil(10_000) { !compose.loadingShown() }
        val selection = compose.field(0).fetchSemanticsNode().boundsInRoot
        val button = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst {
            it.boundsInRoot.left >= selection.right && it.boundsInRoot.top < selection.bottom && it.boundsInRoot.bottom > selection.top
        }
        compose.onAllNodes(hasClickAction())[button].performClick()
        Thread.sleep(600)
        compose.waitFor("SCM-1004")
    }

    /** On the transfer screen, types the recipient in the field under the ticket selection. */
    private fun enterRecipient(name: String) {
        compose.field(1).performTextInput(name)
    }
}
