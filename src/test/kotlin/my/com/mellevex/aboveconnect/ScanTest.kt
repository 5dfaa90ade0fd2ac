package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.stubs.host.ScannerCameraStandIn
import my.com.mellevex.aboveconnect.stubs.host.ShadowImageAnalysis
import my.com.mellevex.aboveconnect.stubs.host.ShadowProcessCameraProvider
import my.com.mellevex.aboveconnect.stubs.host.ShadowProcessCameraProviderCompanion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Scanning with the camera: a scanned code fills the field that asked for it, paying a
 * merchant of a token event by scanning its code.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowProcessCameraProviderCompanion::class, ShadowProcessCameraProvider::class, ShadowImageAnalysis::class])
class ScanTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server get() = TestApp.server

    @After
    fun close() = TestApp.close()

    @Test
    fun aScannedCodeFillsTheFieldThatAskedForIt() {
        TestApp.launch()
        compose.logIn("meilin@example.com", "Mei@2024")
        compose.waitFor("Mei Lin Tan")
        compose.openTicketEvent(name = "Borneo Jazz Night")
        // The ticket list of the event holds BJN-0003 for this user, and opening it leads to the
        // screen with the transfer form.
        compose.tapTile(text = TestApp.string(R.string.my_ticket))
        compose.waitFor("BJN-0003")
        compose.tap("BJN-0003")
        compose.waitFor(TestApp.string(R.string.transfer_now))

        // The scan button sits in the transfer form and is reached by its description, so it is
        // scrolled into view before the click.
        compose.onNodeWithContentDescription("QR Scan").performScrollTo().performClick()
        Thread.sleep(500)
        // The scanner screen is told apart by its scan prompt; scan only shows the code once this
        // screen has bound the camera.
        compose.waitFor(TestApp.string(R.string.scan_user))
        scan(text = "daniel")

        compose.waitFor(TestApp.string(R.string.transfer_now))
        // After the scan the transfer form is back, with the scanned text in the recipient field
        // that opened the scanner.
        compose.waitFor("daniel")
    }

    @Test
    fun payingAMerchantByItsCodeMovesTheTokensAndNeedsEnough() {
        val scenario = TestApp.launch()
        compose.logIn("meilin@example.com", "Mei@2024")
        compose.waitFor("Mei Lin Tan")
        // Unlike the ticket event, the token event is opened with the launched scenario; on the
        // server it is event 103, whose wallet balance reads.
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.tapTile(text = TestApp.string(R.string.make_payment))
        compose.waitFor(TestApp.string(R.string.pay_to_merchant))
        // The merchant's code is resolved to its name on screen before any amount is asked for.
        scan(text = "MERCHANT-103-2")
        compose.waitFor("Daniel's Satay Corner")

        val payToken = TestApp.string(R.string.pay_token)
        compose.tap(payToken)
        // Paying with the quantity empty is refused with the empty-quantity message.
        compose.waitFor(TestApp.string(R.string.token_quantity_empty))
        compose.waitForSnackbarToGo()

        // The field takes hundredths: 3000 is 30.00 tokens, more than her 26.00.
        compose.field(0).performTextInput("3000")
        compose.tap(payToken)
        compose.waitFor("Your token balance is not enough.")
        // A refused payment moves nothing: the balance the server holds for user 3 is still 26.00.
        assertEquals("26.00", balance(userId = "3"))
        compose.waitForSnackbarToGo()
        // The confirm sheet opens even on a refusal; she cancels it.
        compose.tap(TestApp.string(R.string.cancel).uppercase())

        compose.field(0).performTextClearance()
        compose.field(0).performTextInput("300")
        compose.tap(payToken)
        compose.waitFor(TestApp.string(R.string.confirm_payment).uppercase())
        compose.tap(TestApp.string(R.string.confirm_payment).uppercase())
        compose.waitFor("You paid 3.00 tokens to Daniel's Satay Corner.")
        // The field holds 300 hundredths, which is 3.00 tokens, so the balance falls from 26.00 to
        // 23.00, and the merchant with this code shows 7.00 in sales.
        assertEquals("23.00", balance(userId = "3"))
        assertEquals("7.00", synchronized(server.state) { server.state.merchants.single { it.qrCode == "MERCHANT-103-2" }.sales })
    }

    /** Waits for the scanner to bind the camera, then holds a QR code of the text up to it. */
    private fun scan(text: String) {
        // The code is shown only once isScanning turns true, and the wait fails the test if the
        // camera is not bound within 10 seconds.
        compose.waitUntil(10_000) { ScannerCameraStandIn.isScanning() }
        ScannerCameraStandIn.showQrCode(text = text)
        Thread.sleep(500)
    }

    /** The user's token balance at the token event, as the server holds it. */
    private fun balance(userId: String) = synchronized(server.state) {
        // single fails the test if no wallet matches event 103 and the user, or if more than one
        // does.
        server.state.wallets.single { it.eventId == "103" && it.userId == userId }.walletBalance
    }
}
