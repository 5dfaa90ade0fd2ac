/*
 * Drives an event's team screens through the UI and checks each result both on screen and in the
 * shared server state. Each test launches the app, logs in and opens a tile from the event's
 * organiser menu. It then submits forms through a confirm dialog and reads role and application
 * records back under a lock on that state. The four lists these tests change are snapshotted when
 * the test instance is built. The After hook closes the app, then restores those lists in the same
 * order, so later test classes still see the seed.
 */
package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.stubs.server.DistributorApplicationRecord
import my.com.mellevex.aboveconnect.stubs.server.MerchantApplicationRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * An event's team, from its organiser menu: its distributors, adding one, approving an
 * application; the same for merchants; its ticket checkers, adding one;
 * the admission scanning results.
 */
@RunWith(AndroidJUnit4::class)
class OrganiserTeamTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The same state object is shared with every test class through TestApp. Every read and write
     * in this class synchronizes on it, so the app's requests and these checks see whole lists.
     */
    private val state = TestApp.server.state

    /**
     * What these tests change, as it was: the other tests expect it so.
     */
    private val seeded = synchronized(state) {
        // toList copies each list, so the snapshot keeps the seed after the live lists are
        // cleared. The order must match the list built in close, because the two are zipped by
        // position.
        listOf(state.eventRoles.toList(), state.merchants.toList(), state.distributorApplications.toList(), state.merchantApplications.toList())
    }

    @After
    fun close() {
        // The app is closed before the restore, so the lists are put back only once no screen of
        // this test can send further requests.
        TestApp.close()
        synchronized(state) {
            // zip pairs each live list with its snapshot by position. The unchecked cast is needed
            // because the lists hold different record types. clear followed by addAll refills the
            // same list instances that the server state holds.
            listOf(state.eventRoles, state.merchants, state.distributorApplications, state.merchantApplications)
                .zip(seeded)
                .forEach { (list, items) ->
                    @Suppress("UNCHECKED_CAST")
                    (list as MutableList<Any>).apply { clear(); addAll(items) }
                }
        }
    }

    /**
     * Checks the server outcome rather than only the message on screen: it is true only if one
     * role record matches the event, the user and the role at once.
     */
    private fun hasRole(eventId: String, userId: String, role: String) = synchronized(state) {
        state.eventRoles.any { it.eventId == eventId && it.userId == userId && it.role == role }
    }

    @Test
    fun aDistributorIsAddedByUsernameAndAnApplicationIsApproved() {
        // Removes any application by user 3 for event 104 before adding a PENDING one, so exactly
        // one such application exists whatever the seed held.
        synchronized(state) {
            state.distributorApplications.removeAll { it.eventId == "104" && it.userId == "3" }
            state.distributorApplications.add(
                DistributorApplicationRecord(
                    eventId = "104", userId = "3", referralUserId = "2", referralUserName = "daniel",
                    fullName = "Mei Lin Tan", mobileNo = "+6591234503", email = "meilin@example.com",
                    occupation = "Weaver", remark = "I sell at the Saturday market.", status = "PENDING"
                )
            )
        }
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTicketEvent(name = "Sarawak Craft Market")
        compose.waitFor("Old Court House, Kuching")
        compose.openOrganiserMenu()
        // The quota starts at 2 here. The two successful additions below lower it to 1 and then to
        // 0, and each step is awaited on screen.
        compose.openTile(label = TestApp.string(R.string.manage_distributors), shows = TestApp.string(R.string.remaining_quota, "2"))
        compose.waitFor("Mei Lin Tan")
        compose.waitFor("Daniel Wong")

        compose.tap(TestApp.string(R.string.add_new_distributor).uppercase())
        compose.waitFor(TestApp.string(R.string.distributor_username))
        // Submitting with the username field empty must be refused with the empty-username
        // message.
        submitAndConfirm(label = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.distributor_username_empty))
        compose.field(0).performTextInput("nobody")
        // The earlier snackbar is left to disappear first, so the next waitFor cannot match text
        // left from the previous refusal.
        compose.waitForSnackbarToGo()
        submitAndConfirm(label = TestApp.string(R.string.submit))
        compose.waitFor("No user goes by the username \"nobody\".")
        // An unknown username must create no role. User 1 is the one the next submission adds, so
        // this also proves the role was absent beforehand.
        assertTrue(!hasRole(eventId = "104", userId = "1", role = "DISTRIBUTOR"))

        // The field is cleared before typing, otherwise the new text would be appended to the
        // rejected username.
        compose.field(0).performTextClearance()
        compose.field(0).performTextInput("aina")
        compose.waitForSnackbarToGo()
        submitAndConfirm(label = TestApp.string(R.string.submit))
        compose.waitFor("Aina Rahman is now a distributor of this event.")
        compose.waitFor(TestApp.string(R.string.remaining_quota, "1"))
        // The addition shows on screen, lowers the quota from 2 to 1 and writes a DISTRIBUTOR role
        // for user 1 on event 104.
        assertTrue(hasRole(eventId = "104", userId = "1", role = "DISTRIBUTOR"))

        // The pending application opens with the applicant's details.
        openCard(name = "Mei Lin Tan")
        compose.waitFor("Weaver")
        // scrollAndTap is used because Approve can sit below the applicant's details.
        compose.scrollAndTap(text = TestApp.string(R.string.approve))
        compose.waitFor("The application of Mei Lin Tan is approved.")
        compose.waitFor(TestApp.string(R.string.remaining_quota, "0"))
        assertTrue(hasRole(eventId = "104", userId = "3", role = "DISTRIBUTOR"))
        // last picks the most recent application for event 104. That is the one added at the start
        // of this test, since it was appended after the removeAll.
        assertEquals("APPROVED", synchronized(state) { state.distributorApplications.last { it.eventId == "104" }.status })
    }

    @Test
    fun aMerchantIsAddedByUsernameAndAnApplicationIsApproved() {
        // Same preparation as the distributor test: a single PENDING merchant application by user
        // 3, this time for event 103.
        synchronized(state) {
            state.merchantApplications.removeAll { it.eventId == "103" && it.userId == "3" }
            state.merchantApplications.add(
                MerchantApplicationRecord(
                    eventId = "103", userId = "3", organisationName = "Mei Lin Bakes",
                    organisationAddress = "12 Jalan Padungan, Kuching", contactPerson = "Mei Lin Tan",
                    mobileNo = "+6591234503", email = "meilin@example.com", position = "Owner", bankName = "Maybank",
                    bankAccountNo = "5140123456", bankAccountHolderName = "Mei Lin Tan",
                    productDescription = "Kek lapis and pineapple tarts", status = "PENDING"
                )
            )
        }
        // The scenario is kept because openTokenEvent needs it to reach the token event.
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.waitFor("Sarawak Cultural Village, Santubong")
        compose.openOrganiserMenu()
        // The merchant quota also starts at 2, then drops to 1 after the username addition and to
        // 0 after the approval.
        compose.openTile(label = TestApp.string(R.string.manage_merchants), shows = TestApp.string(R.string.remaining_quota, "2"))
        compose.waitFor("Mei Lin Tan")
        compose.waitFor("Daniel Wong")

        compose.tap(TestApp.string(R.string.create_new_merchant))
        compose.waitFor(TestApp.string(R.string.merchant_username))
        // The merchant form's button is labelled Add rather than Submit. An empty username must be
        // refused before anything is saved.
        submitAndConfirm(label = TestApp.string(R.string.add))
        compose.waitFor(TestApp.string(R.string.merchant_username_empty))
        compose.field(0).performTextInput("aina")
        compose.waitForSnackbarToGo()
        submitAndConfirm(label = TestApp.string(R.string.add))
        compose.waitFor("Aina Rahman is now a merchant of this event.")
        compose.waitFor(TestApp.string(R.string.remaining_quota, "1"))
        assertTrue(hasRole(eventId = "103", userId = "1", role = "MERCHANT"))

        openCard(name = "Mei Lin Tan")
        compose.waitFor("Mei Lin Bakes")
        compose.scrollAndTap(text = TestApp.string(R.string.approve))
        compose.waitFor("The application of Mei Lin Bakes is approved.")
        compose.waitFor(TestApp.string(R.string.remaining_quota, "0"))
        // Approval grants the MERCHANT role to the applicant, user 3.
        assertTrue(hasRole(eventId = "103", userId = "3", role = "MERCHANT"))
        // An approved merchant can be paid at its own QR code.
        assertEquals("Mei Lin Bakes", synchronized(state) { state.merchants.single { it.eventId == "103" && it.userId == "3" }.organisationName })
    }

    @Test
    fun aTicketCheckerIsAddedByUsername() {
        // No records are prepared here. The checker tile opens already listing a seeded checker,
        // which openTile waits for.
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTicketEvent(name = "Sarawak Craft Market")
        compose.waitFor("Old Court House, Kuching")
        compose.openOrganiserMenu()
        compose.openTile(label = TestApp.string(R.string.manage_ticket_checker), shows = "Mei Lin Tan")

        compose.tap(TestApp.string(R.string.add_ticket_checker))
        compose.waitFor(TestApp.string(R.string.checker_username))
        compose.field(0).performTextInput("daniel")
        submitAndConfirm(label = TestApp.string(R.string.submit))
        compose.waitFor("Daniel Wong is now a ticket checker of this event.")
        compose.waitFor("Daniel Wong")
        // The addition is checked as a CHECKER role for user 2 on event 104, beyond the name
        // appearing in the list.
        assertTrue(hasRole(eventId = "104", userId = "2", role = "CHECKER"))
    }

    @Test
    fun theAdmissionResultsListTheAttendedTickets() {
        // The scenario is kept because the admission screen is opened by route through it rather
        // than through a control.
        val scenario = TestApp.launch()
        compose.logIn("meilin@example.com", "Mei@2024")
        compose.waitFor("Mei Lin Tan")
        // No control in the app leads to the admission results.
        scenario.open(route = Screen.OrganiserViewAdmissionScreen(json = """{"id":"105","event_type":"TICKET"}"""))

        compose.waitFor(TestApp.string(R.string.attended))
        // The attended label, the 1/2 count and the grouped entry must all appear before the
        // serials are checked.
        compose.waitFor("1/2")
        compose.waitFor("Riverside (1)")
        compose.waitFor("KWC-0001")
        // onAllNodes returns at once without waiting. An empty result proves that KWC-0002 is not
        // listed, while KWC-0001 is.
        assertTrue(compose.onAllNodes(hasText("KWC-0002")).fetchSemanticsNodes().isEmpty())
    }

    /** Taps a card of the list the form returned to. */
    private fun openCard(name: String) {
        // The app drops a navigation within 500 ms of the last one (the form's return).
        Thread.sleep(600)
        // Tapped only after the sleep above, otherwise the debounce would drop the navigation to
        // the card's details.
        compose.tap(name)
    }

    /** Taps the form's button, then Yes in the dialog that asks to confirm. */
    private fun submitAndConfirm(label: String) {
        // The form's button may be off screen, hence scrollAndTap. Waiting for Yes before tapping
        // it keeps the tap from running before the confirm dialog has appeared.
        compose.scrollAndTap(text = label)
        compose.waitFor(TestApp.string(R.string.yes))
        compose.tap(TestApp.string(R.string.yes))
    }
}
