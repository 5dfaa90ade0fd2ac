/*
 * Tests the merchant menu and the ticket checker, with the camera classes swapped for shadows so a
 * scan can be fed in through ScannerCameraStandIn. Some tests seed the stub server's state first
 * (a scan record, or a payment sent over HTTP) and then launch the app and navigate to the screen.
 * The others act in the UI and afterwards read the server state, under its lock, to check what the
 * app's requests changed. Six state lists are copied when the test instance is built and restored
 * in close, so the tests leave the seed as they found it. Taps wait for tiles and buttons to
 * become enabled and sleep past the app's 500 ms navigation debounce.
 */
package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.stubs.host.ScannerCameraStandIn
import my.com.mellevex.aboveconnect.stubs.host.ShadowImageAnalysis
import my.com.mellevex.aboveconnect.stubs.host.ShadowProcessCameraProvider
import my.com.mellevex.aboveconnect.stubs.host.ShadowProcessCameraProviderCompanion
import my.com.mellevex.aboveconnect.stubs.server.TicketScanRecord
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The merchant's menu, reached from Profile: the menu and switching event, the QR code,
 * the sales, the merchant info, the reports. The ticket checker's, from a ticket event's
 * page: scanning tickets at the door, a checked ticket, the scan log.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowProcessCameraProviderCompanion::class, ShadowProcessCameraProvider::class, ShadowImageAnalysis::class])
class MerchantCheckerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Read on every use rather than stored, so it always goes through TestApp.server at that
     * moment.
     */
    private val state get() = TestApp.server.state

    /**
     * What these tests change, as it was before: restored after each one.
     */
    private val before = synchronized(state) {
        // JUnit builds a new instance for each test, so this copy is taken afresh before every
        // test; the list order here must match the order in close, since zip pairs them by
        // position.
        listOf(state.merchants, state.merchantForms, state.transactions, state.wallets, state.tickets, state.ticketScans)
            .map { it.toList() }
    }

    @After
    fun close() {
        // The app is closed before the lists are put back under the state lock.
        TestApp.close()
        synchronized(state) {
            // The six lists hold different record types; treating each as a MutableList of Any
            // lets one loop clear and refill them all.
            @Suppress("UNCHECKED_CAST")
            listOf(state.merchants, state.merchantForms, state.transactions, state.wallets, state.tickets, state.ticketScans)
                .zip(before)
                .forEach { (list, saved) -> (list as MutableList<Any>).apply { clear(); addAll(saved) } }
        }
    }

    @Test
    fun theMerchantMenuShowsItsEventAndSwitchesToTheMerchantsOtherEvent() {
        TestApp.launch()
        openMerchantMenu(event = "Rainforest Music Fair")
        compose.waitFor("Three days in the park")

        compose.tap(TestApp.string(R.string.view_other_events))
        compose.waitFor("Miri Coffee Week")
        // Picking the other event must replace the menu's tagline, which the next two lines check
        // both ways.
        compose.tap("Miri Coffee Week")

        compose.waitFor("Local roasts by the sea")
        assertTrue(compose.onAllNodesWithText("Three days in the park").fetchSemanticsNodes().isEmpty())
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theMerchantsQrCodeIsShownUnderItsName() {
        TestApp.launch()
        openMerchantMenu(event = "Rainforest Music Fair")
        tapTile(description = TestApp.string(R.string.qr_code_icon_desc))

        compose.waitFor(TestApp.string(R.string.merchant_name))
        compose.waitFor("Daniel's Satay Corner")
        // The QR code is an image, found by its content description rather than by text.
        compose.waitUntilAtLeastOneExists(hasContentDescription(TestApp.string(R.string.qr_code)), 10_000)
    }

    @Test
    fun aPaymentToTheMerchantIsListedInItsSalesAndOpens() {
        // Seeds a payment before launch: 250 hundredths from user "3" to the merchant's QR code of
        // event "103", which the payer's record shows as -2.50.
        payMerchant(userId = "3", eventId = "103", qrCode = "MERCHANT-103-2", hundredths = "250")
        val payment = synchronized(state) { state.transactions.last() }
        // The sales figure is taken from the server's merchant record, so the screen is checked
        // against whatever the server holds.
        val sales = synchronized(state) { state.merchants.single { it.qrCode == "MERCHANT-103-2" }.sales }
        assertEquals("-2.50", payment.amount)

        TestApp.launch()
        openMerchantMenu(event = "Rainforest Music Fair")
        tapTile(description = TestApp.string(R.string.token_icon_desc))
        compose.waitFor(sales)
        compose.waitFor("2.50")
        // More than one row can carry this text; the first is opened.
        compose.onAllNodesWithText("Received from Mei Lin Tan")[0].performClick()
        // Sleeps past the navigation debounce before the detail page is checked.
        Thread.sleep(600)

        compose.waitFor(TestApp.string(R.string.reference_no))
        compose.waitFor(payment.referenceNo)
        compose.waitFor("Received from Mei Lin Tan")
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theMerchantInfoIsSavedAndReadBackAndAnEmptyFieldIsRefused() {
        TestApp.launch()
        openMerchantMenu(event = "Rainforest Music Fair")
        val setting = TestApp.string(R.string.profile_setting_icon_desc)
        tapTile(description = setting)
        // Waits for the form to show the merchant's name already filled in, which means the saved
        // info has loaded.
        compose.waitUntilAtLeastOneExists(hasSetTextAction() and hasText("Daniel's Satay Corner"), 10_000)

        // The address, position, bank details and products are not filled in yet.
        compose.scrollAndTap(text = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.organisation_address_empty))
        // The refused submit must not have stored any form for user "2".
        assertTrue(synchronized(state) { state.merchantForms.none { it.userId == "2" } })
        // Lets the refusal's snackbar leave before the fields are filled.
        compose.waitForSnackbarToGo()

        // Indices count text fields from the top of the form; 0 holds the prefilled name and 2 to
        // 4 are left as they are.
        listOf(
            1 to "Stall 12, Sarawak Cultural Village",
            5 to "Owner",
            6 to "RHB Bank",
            7 to "2120456789",
            8 to "Daniel Wong",
            9 to "Chicken and beef satay"
        ).forEach { (n, text) ->
            compose.field(n).performScrollTo()
            // Each field is scrolled into view before typing, since the form is longer than the
            // screen.
            compose.field(n).performTextInput(text)
        }
        compose.scrollAndTap(text = TestApp.string(R.string.submit))
        compose.waitFor("Your merchant info has been saved.")
        // single fails if the save stored no form for user "2" or more than one.
        val form = synchronized(state) { state.merchantForms.single { it.userId == "2" } }
        assertEquals("103", form.eventId)
        assertEquals("Stall 12, Sarawak Cultural Village", form.organisationAddress)
        assertEquals("2120456789", form.bankAccountNo)

        compose.waitFor(TestApp.string(R.string.display_qr_code))
        Thread.sleep(600)
        // Reopening the form checks that the saved values are read back from the server.
        tapTile(description = setting)
        compose.waitUntilAtLeastOneExists(hasSetTextAction() and hasText("Chicken and beef satay"), 10_000)
        compose.waitFor("Stall 12, Sarawak Cultural Village")
    }

    @Test
    fun theReportsOpenTheMerchantsReportPageOfTheEvent() {
        val scenario = TestApp.launch()
        openMerchantMenu(event = "Rainforest Music Fair")
        tapTile(description = TestApp.string(R.string.report_icon_desc))

        // Waits until the report screen's WebView exists before reading what it loaded.
        compose.waitUntil(10_000) { webView(scenario = scenario) != null }
        compose.waitForIdle()
        // Robolectric's shadow records the last URL the WebView was told to load.
        val url = shadowOf(webView(scenario = scenario)).lastLoadedUrl
        // Takes the value between "&s=" and the next "&": for "...?u=2&s=abc&e=103" the token is
        // "abc".
        val token = Regex("&s=([^&]*)&").find(url)?.groupValues?.get(1)
        // Passing the URL as the message prints it when the assertion fails.
        assertTrue(url, url.startsWith("${TestApp.server.url}html_merchant_report_menu.php?u=2&s="))
        assertTrue(url, url.endsWith("&e=103"))
        // The token in the URL must be an open server session belonging to user "2".
        assertEquals("2", synchronized(state) { state.sessions[token] })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aTicketScansOnceAndASecondScanIsRefused() {
        TestApp.launch()
        openTicketChecker()
        compose.waitFor(TestApp.string(R.string.total_scanned_by_me))

        scanTicket(serialNo = "BJN-0003")
        compose.waitFor(TestApp.string(R.string.scan_count))
        compose.waitFor("BJN-0003")
        compose.waitFor("Mei Lin Tan")
        // The server keeps the scan count as a string.
        assertEquals("1", synchronized(state) { state.tickets.single { it.serialNo == "BJN-0003" }.scanningCount })

        Thread.sleep(600)
        compose.onNodeWithContentDescription(TestApp.string(R.string.back_icon_desc)).performClick()
        // The same ticket scanned again must be refused, with the log still holding the single
        // first scan.
        scanTicket(serialNo = "BJN-0003")
        compose.waitUntilAtLeastOneExists(hasText("This ticket was already scanned at", substring = true), 10_000)
        assertEquals(1, synchronized(state) { state.ticketScans.size })
    }

    @Test
    fun aCheckedTicketShowsItsDetails() {
        // The scan is seeded before launch so the checker reads it when the event loads.
        scanned(serialNo = "BJN-0002", at = "2028-05-13 19:05:00")
        TestApp.launch()
        openTicketChecker()
        // The label is upper-cased to match how the button shows it.
        tapWhenEnabled(text = TestApp.string(R.string.view_scanning_history).uppercase())
        tapWhenEnabled(text = "BJN-0002")

        compose.waitFor(TestApp.string(R.string.scan_count))
        compose.waitFor("VIP")
        compose.waitFor("Table 4")
        compose.waitFor("daniel")
        compose.waitFor("Aina Rahman")
        // The count is the "1" that scanned writes into the ticket.
        compose.waitFor("1")
    }

    @Test
    fun myScanLogListsTheTicketsIScannedNewestFirst() {
        scanned(serialNo = "BJN-0001", at = "2028-05-13 19:02:00")
        // The second scan is eight minutes later, so it is the newer of the two.
        scanned(serialNo = "BJN-0003", at = "2028-05-13 19:10:00")
        TestApp.launch()
        openTicketChecker()
        tapWhenEnabled(text = TestApp.string(R.string.view_scanning_history).uppercase())

        compose.waitFor("BJN-0001")
        compose.waitFor("BJN-0003")
        // The later scan's time shows in 12-hour form.
        compose.waitFor("07:10 PM")
        val top = { serialNo: String -> compose.onAllNodesWithText(serialNo)[0].fetchSemanticsNode().boundsInRoot.top }
        // A smaller top lies higher on screen, so the newer serial must come first.
        assertTrue(top("BJN-0003") < top("BJN-0001"))
    }

    /** Daniel, a merchant of two token events, opens the merchant menu of one from Profile. */
    private fun openMerchantMenu(event: String) {
        compose.logIn("daniel@example.com", "Daniel@2024")
        compose.waitFor("Daniel Wong")
        compose.onNodeWithContentDescription(TestApp.string(R.string.profile_icon_desc)).performClick()
        Thread.sleep(600)
        val merchantMenu = TestApp.string(R.string.merchant_menu)
        compose.waitFor(merchantMenu)
        compose.scrollAndTap(text = merchantMenu)
        compose.waitFor(event)
        compose.tap(event)
        // The QR code tile shows once the chosen event's menu has opened.
        compose.waitFor(TestApp.string(R.string.display_qr_code))
    }

    /** A menu tile takes taps on its icon, once its event has loaded; the label is written under it. */
    private fun tapTile(description: String) {
        // The icon has to be both present and enabled; a tap on a disabled tile would be lost.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription(description) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(description).performClick()
        // Sleeps past the 500 ms navigation debounce so the next navigation is not dropped.
        Thread.sleep(600)
    }

    /** Aina, a ticket checker of the jazz night, opens its checker from the event's page. */
    private fun openTicketChecker() {
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTicketEvent(name = "Borneo Jazz Night")

        val checkTicket = TestApp.string(R.string.check_ticket)
        // The check tile can lie below the first screenful of the event's page.
        compose.scrollListTo(checkTicket)
        tapTile(description = TestApp.string(R.string.check_icon_desc))
        compose.waitFor(TestApp.string(R.string.total_event_ticket))
    }

    /**
     * Taps Scan Ticket once the event has loaded (it is disabled till then), waits for the camera,
     * then holds the ticket's QR code (its serial number) up to it.
     */
    private fun scanTicket(serialNo: String) {
        tapWhenEnabled(text = TestApp.string(R.string.scan_ticket).uppercase())
        compose.waitFor(TestApp.string(R.string.scan_ticket))
        compose.waitUntil(10_000) { ScannerCameraStandIn.isScanning() }
        ScannerCameraStandIn.showQrCode(text = serialNo)
        // Sleeps past the navigation debounce that follows the scan's result.
        Thread.sleep(600)
    }

    /**
     * Taps a button once it is enabled, and once the app's navigation debounce (500 ms by the
     * wall clock) has passed since the last move.
     */
    private fun tapWhenEnabled(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // The sleep comes after the wait, so the tap lands at least 600 ms after the button became
        // usable.
        Thread.sleep(600)
        compose.tap(text)
    }

    /** The server holds a scan of the jazz night's ticket by Aina. */
    private fun scanned(serialNo: String, at: String) = synchronized(state) {
        val ticket = state.tickets.single { it.serialNo == serialNo }
        // The scan is recorded for event "102" with user "1" as checker.
        state.ticketScans.add(TicketScanRecord(ticketId = ticket.id, eventId = "102", checkerUserId = "1", scannedDate = at))
        // Record is a copied value put back at the same index, keeping the list's order.
        state.tickets[state.tickets.indexOf(ticket)] = ticket.copy(scanningCount = "1")
    }

    /** The user pays the merchant through the payment endpoint, as the app's merchant payment does. */
    private fun payMerchant(userId: String, eventId: String, qrCode: String, hundredths: String) {
        // Opens a session for the payer directly in the server state and takes its token.
        val token = synchronized(state) { state.openSession(userId = userId) }
        // The JSON is built by string templates, so the values go in unescaped.
        val body = """{"user_id":"$userId","session_token":"$token","event_id":"$eventId",""" +
            """"to_qr_code":"$qrCode","token_amount":"$hundredths"}"""
        val request = Request.Builder()
            .url(TestApp.server.url + "wallet_transfer_user_to_merchant.php")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // The response is closed by use, and the request must return HTTP 200.
        OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
    }
}
