/*
 * Exercises the distributor menus against the shared test server: tests log in as a seeded user,
 * open a token or ticket event's page through the helpers at the bottom, tap menu tiles, and check
 * both what the screen shows and what the server's lists hold. Server users are known by ids "1"
 * to "3" and events by "102" and "103", matching what the tests log in as and open. The five lists
 * a test can change are copied when the instance is created and put back in close after the app is
 * closed, so each test sees the same data.
 */
package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.stubs.server.EventRoleRecord
import my.com.mellevex.aboveconnect.stubs.server.TransactionRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * An event's distributor menus, reached from the event's page: a token event's menu (no
 * sub-distributor tile for a sub-distributor), a ticket event's menu, my distributor info,
 * my QR code, adding and approving sub-distributors, transferring tokens, my token
 * history, the reports page.
 */
@RunWith(AndroidJUnit4::class)
class DistributorMenuTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Read once per instance rather than through a getter; every check and every restore locks on
     * this object.
     */
    private val state = TestApp.server.state

    /**
     * The data these tests change, as it was: the other tests expect it.
     */
    private val before = synchronized(state) {
        // Each list is copied with toList, in the same order as the list in close, because the two
        // are paired by position.
        listOf(state.eventRoles, state.distributorInfo, state.distributorApplications, state.wallets, state.transactions)
            .map { it.toList() }
    }

    @After
    fun close() {
        TestApp.close()
        synchronized(state) {
            // zip pairs each live list with its copy by position; the lists hold different record
            // types, hence the unchecked cast to refill them.
            @Suppress("UNCHECKED_CAST")
            listOf(state.eventRoles, state.distributorInfo, state.distributorApplications, state.wallets, state.transactions)
                .zip(before)
                .forEach { (list, saved) -> (list as MutableList<Any>).apply { clear(); addAll(saved) } }
        }
    }

    @Test
    fun aTokenEventsDistributorMenuShowsItsTilesButNoSubDistributorTileToASubDistributor() {
        val scenario = TestApp.launch()
        compose.logIn("daniel@example.com", "Daniel@2024")
        compose.waitFor("Daniel Wong")
        openTokenEventsDistributorMenu(scenario = scenario)
        // Each tile's text is scrolled into view in turn, covering every tile the token menu
        // offers a distributor.
        listOf(
            R.string.transfer_token, R.string.token_history, R.string.manage_sub_distributors,
            R.string.reports, R.string.display_qr_code
        ).forEach { compose.scrollListTo(TestApp.string(it)) }
        // The first session is closed so the app can be launched again for the other user.
        TestApp.close()

        // Aina distributes the event as Daniel's sub-distributor.
        val other = TestApp.launch()
        compose.logOutAndIn(from = "Daniel Wong", email = "aina@example.com", password = "Aina@2024", name = "Aina Rahman")
        openTokenEventsDistributorMenu(scenario = other)
        // The first and the last tile show at once, so every tile between them is on the screen.
        compose.scrollListTo(TestApp.string(R.string.display_qr_code))
        compose.waitFor(TestApp.string(R.string.distributor_setting))
        // No node with the manage-sub-distributors text exists for the sub-distributor.
        assertTrue(compose.onAllNodesWithText(TestApp.string(R.string.manage_sub_distributors)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aTicketEventsDistributorMenuShowsItsTiles() {
        TestApp.launch()
        compose.logIn("daniel@example.com", "Daniel@2024")
        compose.waitFor("Daniel Wong")
        openTicketEventsDistributorMenu(name = "Sarawak Craft Market")

        compose.waitFor("Handmade in Borneo")
        listOf(
            R.string.my_tickets, R.string.transfer_ticket, R.string.sell_ticket, R.string.manage_sub_distributors,
            R.string.display_qr_code, R.string.edit_distributor_info, R.string.reports
        ).forEach { compose.scrollListTo(TestApp.string(it)) }
    }

    @Test
    fun myDistributorInfoIsSavedAndReadBackAndAnInvalidEmailIsRefused() {
        val scenario = TestApp.launch()
        compose.logIn("daniel@example.com", "Daniel@2024")
        compose.waitFor("Daniel Wong")
        openTokenEventsDistributorMenu(scenario = scenario)
        compose.tapTile(text = TestApp.string(R.string.distributor_setting))
        compose.waitFor("Event promoter")

        val save = TestApp.string(R.string.save_setting).uppercase()
        // Field 2 is the email field, as the email is what the save changes on the server.
        compose.field(2).performTextClearance()
        compose.field(2).performTextInput("daniel-at-example")
        compose.scrollAndTap(text = save)
        compose.waitFor(TestApp.string(R.string.email_invalid))
        // The refused save leaves user "2"'s stored email as it was.
        assertEquals("daniel@example.com", info(userId = "2").email)

        compose.field(2).performTextClearance()
        compose.field(2).performTextInput("sales@example.com")
        compose.waitForSnackbarToGo()
        compose.scrollAndTap(text = save)
        compose.waitFor("Your distributor info is saved.")
        assertEquals("sales@example.com", info(userId = "2").email)

        // Saving returns to the menu; the app drops a navigation within 500 ms of the last one.
        Thread.sleep(600)
        // Reopening the setting reads the info back, so the new email must come from the saved
        // record.
        compose.tapTile(text = TestApp.string(R.string.distributor_setting))
        compose.waitFor("sales@example.com")
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun myQrCodeShowsMyNameAndMyCode() {
        val scenario = TestApp.launch()
        compose.logIn("daniel@example.com", "Daniel@2024")
        compose.waitFor("Daniel Wong")
        openTokenEventsDistributorMenu(scenario = scenario)
        compose.tapTile(text = TestApp.string(R.string.display_qr_code))

        compose.waitFor(TestApp.string(R.string.my_qr_code))
        compose.waitFor("Daniel Wong")
        // The code is found by its content description, waiting up to 10 s.
        compose.waitUntilAtLeastOneExists(hasContentDescription(TestApp.string(R.string.qr_code)), 10_000)
    }

    @Test
    @OptIn(ExperimentalTestApi::class)
    fun subDistributorsAreApprovedAndAddedAndAnEmptyUserNameIsRefused() {
        TestApp.launch()
        compose.logIn("daniel@example.com", "Daniel@2024")
        compose.waitFor("Daniel Wong")
        // This event is "102" in the server checks at the end of the test.
        openTicketEventsDistributorMenu(name = "Borneo Jazz Night")
        compose.tapTile(text = TestApp.string(R.string.manage_sub_distributors))

        // Aina's application names Daniel as her referral.
        compose.waitFor("Aina Rahman")
        compose.tap("Aina Rahman")
        compose.waitFor("I run the school's music club.")
        compose.scrollAndTap(text = TestApp.string(R.string.approve))
        compose.waitFor("Aina Rahman is approved.")

        val addSubDistributor = TestApp.string(R.string.add_sub_distributor)
        compose.waitForSnackbarToGo()
        // The approval screen goes back to the list once its snackbar is gone; the button stays
        // disabled while the list reloads, and the app drops a navigation within 500 ms of that one.
        compose.waitUntilAtLeastOneExists(hasText(addSubDistributor) and isEnabled(), 10_000)
        Thread.sleep(600)
        compose.tap(addSubDistributor)
        compose.waitFor(TestApp.string(R.string.distributor_username))
        // Add with the username empty must show the empty-username error.
        compose.tap(TestApp.string(R.string.add))
        compose.waitFor(TestApp.string(R.string.distributor_username_empty))
        // One username field, beside the scan button.
        compose.onAllNodesWithText(TestApp.string(R.string.distributor_username)).assertCountEquals(1)
        // A username typed into the single field; the snackbar must go before the next tap.
        compose.field(0).performTextInput("meilin")
        compose.waitForSnackbarToGo()
        compose.tap(TestApp.string(R.string.add))
        compose.waitFor("Mei Lin Tan is now your sub-distributor.")
        compose.waitFor("Aina Rahman")
        compose.waitFor("Mei Lin Tan")

        synchronized(state) {
            // User "1"'s application is approved, and users "1" and "3" both become distributors
            // of event "102" with user "2", the logged-in one, as their referral.
            assertEquals("APPROVED", state.distributorApplications.single { it.eventId == "102" && it.userId == "1" }.status)
            listOf("1", "3").forEach { userId ->
                assertTrue(EventRoleRecord(eventId = "102", userId = userId, role = "DISTRIBUTOR") in state.eventRoles)
                assertEquals("2", state.distributorInfo.single { it.eventId == "102" && it.userId == userId }.referralUserId)
            }
        }
    }

    @Test
    fun transferringTokensMovesThemToTheRecipientAndNeedsAQuantity() {
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        openTokenEventsDistributorMenu(scenario = scenario)
        compose.tapTile(text = TestApp.string(R.string.transfer_token))
        // The sender's balance of 20.00 shows on the transfer screen.
        compose.waitFor("20.00")
        // The recipient's balance is read first, so the check below adds to whatever it held.
        val received = balance(userId = "3")

        val transfer = TestApp.string(R.string.transfer_token).uppercase()
        // Transfer, confirmed with Yes while the quantity is empty, must be refused and move
        // nothing.
        compose.scrollAndTap(text = transfer)
        compose.tap(TestApp.string(R.string.yes))
        compose.waitFor(TestApp.string(R.string.token_quantity_empty))
        assertEquals("20.00", balance(userId = "1"))

        // Field 0 is the quantity and field 1 the recipient's username.
        compose.field(0).performTextInput("5")
        compose.field(1).performTextInput("meilin")
        compose.waitForSnackbarToGo()
        compose.scrollAndTap(text = transfer)
        compose.tap(TestApp.string(R.string.yes))
        compose.waitFor("You transferred 5.00 tokens to Mei Lin Tan.")
        compose.waitFor("15.00")
        assertEquals("15.00", balance(userId = "1"))
        // For example, the sender goes 20.00 - 5 = 15.00; a recipient holding "10.00" goes to
        // 10.00 + 5 = 15.00, and setScale(2) keeps two decimals so the text matches the server's
        // form.
        assertEquals((received.toBigDecimal() + 5.toBigDecimal()).setScale(2).toPlainString(), balance(userId = "3"))
    }

    @Test
    fun aTransferIsListedInMyTokenHistoryAndOpens() {
        synchronized(state) {
            // Added before launch so the history finds it; close restores the transactions list
            // afterwards.
            state.transactions.add(
                TransactionRecord(
                    id = "42", eventId = "103", eventName = "Rainforest Music Fair", userId = "1", transactWithUserId = "3",
                    transactionDate = "2025-09-15", module = "TRANSFER", description = "Transferred to Mei Lin Tan",
                    referenceNo = "TX20250915000042", amount = "-5.00", amountBefore = "25.00", amountAfter = "20.00",
                    createdDate = "2025-09-15 18:30:00"
                )
            )
        }
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        openTokenEventsDistributorMenu(scenario = scenario)
        compose.tapTile(text = TestApp.string(R.string.token_history))

        compose.waitFor("15 Sep 2025")
        compose.waitFor("-5.00")
        compose.tap("Transferred to Mei Lin Tan")
        compose.waitFor("TX20250915000042")
        // createdDate's 18:30 shows as 06:30 PM in the detail, on a 12-hour clock.
        compose.waitFor("15 Sep 2025, 06:30 PM")
        compose.waitFor("Rainforest Music Fair")
    }

    @Test
    fun reportsOpenTheServersReportPageOfTheEventForMe() {
        val scenario = TestApp.launch()
        compose.logIn("daniel@example.com", "Daniel@2024")
        compose.waitFor("Daniel Wong")
        openTokenEventsDistributorMenu(scenario = scenario)
        compose.tapTile(text = TestApp.string(R.string.reports))

        // Waits up to 10 s until webView(scenario) finds a WebView that the reports tile put on
        // screen.
        compose.waitUntil(10_000) { webView(scenario = scenario) != null }
        compose.waitForIdle()
        // The session key is the last session entry whose value is user "2", the one logged in.
        val session = synchronized(state) { state.sessions.entries.last { it.value == "2" }.key }
        // The WebView's last loaded URL, read through Robolectric's shadow, must be the server's
        // report page with u the user, s the session and e the event.
        assertEquals(
            "${TestApp.server.url}html_distributor_report_menu.php?u=2&s=$session&e=103",
            shadowOf(webView(scenario = scenario)).lastLoadedUrl
        )
    }

    /**
     * The user's distributor info at event "103", the token event the menu opens.
     */
    private fun info(userId: String) = synchronized(state) {
        state.distributorInfo.single { it.eventId == "103" && it.userId == userId }
    }

    /** The user's token balance at the token event, as the server holds it. */
    private fun balance(userId: String) = synchronized(state) {
        state.wallets.single { it.eventId == "103" && it.userId == userId }.walletBalance
    }

    /** Nothing in the app leads to the token events list; from there, the event's page and its menu tile. */
    private fun openTokenEventsDistributorMenu(scenario: ActivityScenario<MainActivity>) {
        // The token event is opened by name through the scenario, and its place line confirms the
        // page.
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.waitFor("Sarawak Cultural Village, Santubong")
        compose.tapTile(text = TestApp.string(R.string.distributor_menu))
        compose.waitFor(TestApp.string(R.string.distributor_setting))
        // The menu's heading shows the event's tagline once the server has answered.
        compose.waitForIdle()
        compose.waitFor("Three days in the park")
    }

    /** From Home's ticket tile, the event's page in the ticket events list, and its menu tile. */
    private fun openTicketEventsDistributorMenu(name: String) {
        // Opens the ticket event by name and then its distributor menu tile; the edit-info tile
        // confirms the ticket menu.
        compose.openTicketEvent(name = name)
        compose.tapTile(text = TestApp.string(R.string.distributor_menu))
        compose.waitFor(TestApp.string(R.string.edit_distributor_info))
    }
}
