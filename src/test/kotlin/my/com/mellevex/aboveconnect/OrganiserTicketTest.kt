/*
 * Drives the organiser's ticket and token screens from end to end and checks every change in the
 * shared server state. Two helpers sign in and open the organiser menu of either the ticket event
 * or the token event. Each test then opens a tile and exercises the refusal of empty or bad input
 * before a valid submission. Afterwards it reads tickets, ticket types or wallets back under a
 * lock on the state. The four lists that are changed are snapshotted when the test instance is
 * built and restored in the After hook once the app is closed. Sleeps of 600 ms before tapping a
 * list entry wait out the app's navigation debounce.
 */
package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * An event's tickets and tokens in the organiser's hands, reached from the event's organiser
 * menu: the ticket types, creating, editing and deleting one, table assignment, a
 * ticket's info and selling it, picking tickets and transferring them, handing the
 * event's tokens to a user, the event's token history.
 */
@RunWith(AndroidJUnit4::class)
class OrganiserTicketTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val state = TestApp.server.state

    /**
     * The tickets, ticket types, wallets and transactions as seeded: these tests change them, and
     * the other tests expect the seed.
     */
    private val seeded = synchronized(state) {
        // toList copies each list so the seed survives the clear in close. The order must match
        // the list zipped there, since the pairing is by position.
        listOf(state.tickets.toList(), state.ticketTypes.toList(), state.wallets.toList(), state.transactions.toList())
    }

    @After
    fun close() {
        // The app is closed first, so the restore runs only after this test's screens have stopped
        // sending requests.
        TestApp.close()
        synchronized(state) {
            // Each live list is refilled in place from its own snapshot. The cast is needed
            // because the four lists hold different record types.
            listOf(state.tickets, state.ticketTypes, state.wallets, state.transactions).zip(seeded).forEach { (list, seed) ->
                @Suppress("UNCHECKED_CAST")
                (list as MutableList<Any>).apply { clear(); addAll(seed) }
            }
        }
    }

    /**
     * single throws if the serial is missing or repeated, so a broken setup fails here instead of
     * comparing the wrong ticket.
     */
    private fun ticket(serialNo: String) = synchronized(state) { state.tickets.single { it.serialNo == serialNo } }

    /**
     * Looks only at event 103's wallets. The blank user id selects the wallet that the token
     * transfer test draws from, and that wallet falls from 900.00 to 800.00.
     */
    private fun balance(userId: String) = synchronized(state) {
        state.wallets.single { it.eventId == "103" && it.userId == userId }.walletBalance
    }

    @Test
    fun theEventsTicketTypesAreListed() {
        // The first type's price is replaced with a value carrying cents before launch. The form
        // must open it as 20.5, with the trailing zero dropped.
        synchronized(state) { state.ticketTypes[0] = state.ticketTypes[0].copy(ticketPrice = "20.50") }
        openTicketMenu()
        compose.openTile(label = TestApp.string(R.string.ticket_issuance), shows = "Day Pass")
        // The list row shows the type's serial range along with its name.
        compose.waitFor("SCM1-SCM6")

        // A price stored with cents opens with its value.
        Thread.sleep(600)
        compose.tap("Day Pass")
        compose.waitFor(TestApp.string(R.string.ticket_setting))
        compose.waitFor("20.5")
    }

    @Test
    fun aTicketTypeIsCreatedEditedAndDeletedAndABadSerialRangeOrAnEmptyFieldIsRefused() {
        openTicketMenu()
        compose.openTile(label = TestApp.string(R.string.ticket_issuance), shows = "Day Pass")
        compose.tap(TestApp.string(R.string.add_ticket_type))
        compose.waitFor(TestApp.string(R.string.ticket_setting))

        // Submitting the blank form must raise both the name message and the price message.
        compose.scrollAndTap(text = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.ticket_type_name_empty))
        compose.waitFor(TestApp.string(R.string.ticket_price_empty))

        // The fields are filled in order by index: name, prefix, first serial, last serial, price.
        // A last serial of 10 below a first serial of 12 is the bad range.
        listOf("Weekend Pass", "WKP", "12", "10", "35").forEachIndexed { index, text -> compose.field(index).performTextInput(text) }
        compose.waitForSnackbarToGo()
        compose.scrollAndTap(text = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.serial_no_error))
        // The refused range must create nothing, so only the seeded type remains.
        assertEquals(listOf("Day Pass"), synchronized(state) { state.ticketTypes.map { it.typeName } })

        compose.field(3).performTextClearance()
        // With 14 as the last serial, the range 12 to 14 gives 3 tickets. Their serials are the
        // prefix, a dash and the number padded to four digits: WKP-0012 to WKP-0014.
        compose.field(3).performTextInput("14")
        compose.waitForSnackbarToGo()
        compose.scrollAndTap(text = TestApp.string(R.string.submit))
        compose.waitFor("Weekend Pass is created with 3 tickets.")
        compose.waitFor("WKP12-WKP14")
        val created = synchronized(state) { state.ticketTypes.single { it.typeName == "Weekend Pass" } }
        assertEquals("35", created.ticketPrice)
        assertEquals(listOf("WKP-0012", "WKP-0013", "WKP-0014"), synchronized(state) { state.tickets.filter { it.typeId == created.id }.map { it.serialNo } })

        // This sleep waits out the debounce left by the form's return. Without it, the tap on the
        // new row could be dropped.
        Thread.sleep(600)
        compose.tap("Weekend Pass")
        compose.waitFor(TestApp.string(R.string.ticket_setting))
        compose.field(0).performTextClearance()
        compose.field(0).performTextInput("Weekend Pass Plus")
        // Field 4 is the price, so the edit changes the price from 35 to 40 along with the name.
        compose.field(4).performTextClearance()
        compose.field(4).performTextInput("40")
        compose.scrollAndTap(text = TestApp.string(R.string.submit))
        compose.waitFor("Weekend Pass Plus is saved.")
        compose.waitFor("WKP12-WKP14")
        assertEquals("40", synchronized(state) { state.ticketTypes.single { it.id == created.id }.ticketPrice })
        // Renaming the type also renames it on its existing tickets, as checked on one of them.
        assertEquals("Weekend Pass Plus", ticket(serialNo = "WKP-0013").typeName)

        Thread.sleep(600)
        compose.tap("Weekend Pass Plus")
        compose.waitFor(TestApp.string(R.string.ticket_setting))
        // Delete may be below the fold, and it needs the confirm tap that follows.
        compose.scrollAndTap(text = TestApp.string(R.string.delete))
        compose.tap(TestApp.string(R.string.confirm))
        compose.waitFor("Weekend Pass Plus is deleted.")
        assertNull(synchronized(state) { state.ticketTypes.find { it.id == created.id } })
        // Deleting the type removes its tickets as well, leaving none with its id.
        assertEquals(0, synchronized(state) { state.tickets.count { it.typeId == created.id } })
    }

    // A text field in a dialog on a screen wider than 320dp keeps Robolectric's layout from
    // settling (robolectric/robolectric#8460): this test runs on a narrower screen.
    @Config(qualifiers = "+w320dp")
    @Test
    fun selectedTicketsAreTaggedWithATableAndAnEmptyTagIsRefused() {
        openTicketMenu()
        compose.openTile(label = TestApp.string(R.string.table_assignment), shows = "SCM-0001")

        // onNode requires exactly one toggleable node. Switching it on comes before the two
        // serials are tapped, and the confirm label must then show a count of 2.
        compose.onNode(isToggleable()).performClick()
        compose.tap("SCM-0001")
        compose.tap("SCM-0002")
        // The confirm label is built from the count and uppercased to match the button as shown.
        compose.tap(TestApp.string(R.string.confirm_selection, 2).uppercase())
        compose.tap(TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.tag_empty))
        // An empty tag must leave the first selected ticket untagged.
        assertEquals("", ticket(serialNo = "SCM-0001").tableTag)

        compose.field(0).performTextInput("Table7")
        compose.tap(TestApp.string(R.string.submit))
        compose.waitFor("2 tickets are at Table7.")
        assertEquals("Table7", ticket(serialNo = "SCM-0001").tableTag)
        assertEquals("Table7", ticket(serialNo = "SCM-0002").tableTag)
        // SCM-0003 was not selected, so it keeps its empty tag.
        assertEquals("", ticket(serialNo = "SCM-0003").tableTag)
    }

    @Test
    fun aTicketsInfoIsShownAndItIsSoldToAUserAndAnEmptyBuyerIsRefused() {
        openTicketMenu()
        compose.openTile(label = TestApp.string(R.string.table_assignment), shows = "SCM-0003")
        compose.tap("SCM-0003")
        compose.waitFor("Day Pass")
        // The ticket's details open with its type name and its AVAILABLE status.
        compose.waitFor("AVAILABLE")

        // SELL is matched as literal text. With no buyer entered, the sale must be refused.
        compose.scrollAndTap(text = "SELL")
        compose.waitFor(TestApp.string(R.string.recipient_username_empty))
        // The refusal leaves the ticket unsold.
        assertEquals("AVAILABLE", ticket(serialNo = "SCM-0003").status)

        compose.field(0).performTextInput("meilin")
        compose.waitForSnackbarToGo()
        compose.scrollAndTap(text = "SELL")
        compose.waitFor("Ticket SCM-0003 is sold to Mei Lin Tan.")
        compose.waitFor(TestApp.string(R.string.table_setting))
        val sold = ticket(serialNo = "SCM-0003")
        assertEquals("SOLD", sold.status)
        // After the sale the ticket is SOLD, user 3 holds it, and the signed-in organiser's
        // username is recorded as its seller.
        assertEquals("3", sold.holderUserId)
        assertEquals("aina", sold.sellerUserName)
    }

    // A text field in a dialog on a screen wider than 320dp keeps Robolectric's layout from
    // settling (robolectric/robolectric#8460): this test runs on a narrower screen.
    @Config(qualifiers = "+w320dp")
    @Test
    fun aRangeOfPickedTicketsIsTransferredToADistributorAndNoneIsRefused() {
        openTicketMenu()
        compose.openTile(label = TestApp.string(R.string.transfer_ticket), shows = TestApp.string(R.string.transfer))

        // Field 1 is the recipient. It is filled while no tickets are picked, so the transfer must
        // be refused after the Yes confirmation.
        compose.field(1).performTextInput("daniel")
        compose.scrollAndTap(text = TestApp.string(R.string.transfer))
        compose.tap(TestApp.string(R.string.yes))
        compose.waitFor(TestApp.string(R.string.ticket_selection_empty))

        compose.onNodeWithContentDescription("picker").performClick()
        // This sleep waits out the navigation debounce. Waiting for SCM-0006 then ensures the
        // picker list has loaded before a range is chosen.
        Thread.sleep(600)
        compose.waitFor("SCM-0006")
        compose.tap(TestApp.string(R.string.select_range))
        // A range from 2 to 4 picks SCM-0002, SCM-0003 and SCM-0004, which return as one
        // comma-joined text.
        compose.field(1).performTextInput("2")
        compose.field(2).performTextInput("4")
        compose.tap(TestApp.string(R.string.ok))
        compose.tap(TestApp.string(R.string.submit))
        compose.waitFor("SCM-0002,SCM-0003,SCM-0004")

        compose.scrollAndTap(text = TestApp.string(R.string.transfer))
        compose.tap(TestApp.string(R.string.yes))
        compose.waitFor("3 tickets are transferred to Daniel Wong.")
        // Of tickets 1 to 5, only 2, 3 and 4 now have user 2 as holder. Tickets 1 and 5 keep an
        // empty holder.
        assertEquals(listOf("", "2", "2", "2", ""), (1..5).map { ticket(serialNo = "SCM-000$it").holderUserId })
        // A transfer changes the holder but not the status, unlike the sale above, which set SOLD.
        assertEquals("AVAILABLE", ticket(serialNo = "SCM-0003").status)
    }

    @Test
    fun theEventsTokensAreTransferredToAUserAndAnEmptyQuantityIsRefused() {
        openTokenMenu()
        // The tile must show the starting balance of 900.00 before anything is sent.
        compose.openTile(label = TestApp.string(R.string.transfer_token), shows = "900.00")

        // Field 1 is the recipient and field 0 the quantity. Submitting with only the recipient
        // must be refused after the Yes confirmation.
        compose.field(1).performTextInput("meilin")
        compose.scrollAndTap(text = TestApp.string(R.string.submit))
        compose.tap(TestApp.string(R.string.yes))
        compose.waitFor(TestApp.string(R.string.token_quantity_empty))

        compose.field(0).performTextInput("100")
        compose.waitForSnackbarToGo()
        compose.scrollAndTap(text = TestApp.string(R.string.submit))
        compose.tap(TestApp.string(R.string.yes))
        compose.waitFor("100.00 tokens are sent to Mei Lin Tan.")
        compose.waitFor("800.00")
        assertEquals("800.00", balance(userId = ""))
        // The 100.00 sent leaves 800.00 in the event's wallet. User 3's wallet ends at 126.00, so
        // it held 26.00 before.
        assertEquals("126.00", balance(userId = "3"))
    }

    @Test
    fun theEventsTokenHistoryListsATransferThatOpens() {
        openTokenMenu()
        // Only seeded history is read here, and nothing is changed. Tapping the transfer opens its
        // reference number and the event's name.
        compose.openTile(label = TestApp.string(R.string.token_history), shows = "Transfer to Daniel Wong")
        compose.waitFor("-100.00")
        compose.tap("Transfer to Daniel Wong")
        compose.waitFor("TX20250906000009")
        compose.waitFor("Rainforest Music Fair")
    }

    /** Signs Aina in and opens her ticket event's organiser menu from Home. */
    private fun openTicketMenu() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTicketEvent(name = "Sarawak Craft Market")
        compose.waitFor("Old Court House, Kuching")
        compose.openOrganiserMenu()
        // Waiting for text from the event's description ensures the organiser menu is up before
        // the caller taps a tile.
        compose.waitFor("Handmade in Borneo")
    }

    /** Signs Aina in and opens her token event's organiser menu (nothing leads to the list). */
    private fun openTokenMenu() {
        // The scenario is needed because openTokenEvent reaches the token event through it.
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.waitFor("Sarawak Cultural Village, Santubong")
        compose.openOrganiserMenu()
        compose.waitFor("Three days in the park")
    }
}
