package my.com.mellevex.aboveconnect

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.stubs.host.PhotoPickerStandIn
import my.com.mellevex.aboveconnect.stubs.host.SPayWalletStandIn
import my.com.mellevex.aboveconnect.stubs.server.OrderRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A ticket event's photos and plans, from its organiser menu: the photo gallery, the
 * remaining quotas, buying a plan, the plan history and paying an order again, and
 * paying the event's pending starter plan with the SPay wallet.
 */
@RunWith(AndroidJUnit4::class)
class OrganiserPlanTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server get() = TestApp.server

    /**
     * The events, orders and payments as seeded: these tests change them, and the other tests
     * expect the seed.
     */
    private val seeded = synchronized(server.state) {
        Triple(server.state.events.toList(), server.state.orders.toList(), server.state.spayPayments.toSet())
    }

    @After
    fun close() {
        TestApp.close()
        synchronized(server.state) {
            server.state.events.clear()
            server.state.events.addAll(seeded.first)
            server.state.orders.clear()
            server.state.orders.addAll(seeded.second)
            server.state.spayPayments.retainAll(seeded.third)
        }
    }

    private fun orders(eventId: String) = synchronized(server.state) { server.state.orders.filter { it.eventId == eventId } }

    private fun photos(eventId: String) = synchronized(server.state) { server.state.events.single { it.id == eventId }.photoColours }

    @Test
    fun aPhotoIsUploadedMadeTheCoverAndRemoved() {
        TestApp.launch()
        openOrganiserMenu()
        openTile(label = TestApp.string(R.string.photo_gallery), shows = TestApp.string(R.string.add_photo))
        waitForPhotos(count = 2)

        compose.tap(TestApp.string(R.string.add_photo))
        compose.tap(TestApp.string(R.string.choose_photos_from_library_text))
        PhotoPickerStandIn.pick()
        compose.waitFor("The photo has been uploaded.")
        val uploaded = photos(eventId = "104").last()
        assertEquals(listOf("6A1B4D", "AD1457", uploaded), photos(eventId = "104"))
        assertTrue(server.state.uploads.getValue(uploaded).isNotEmpty())

        waitForPhotos(count = 3)
        compose.onAllNodes(hasContentDescription(TestApp.string(R.string.event_photo)))[2].performTouchInput { longClick() }
        compose.tap(TestApp.string(R.string.mark_as_cover_photo))
        compose.waitFor("The photo is now the event's cover.")
        assertEquals(listOf(uploaded, "6A1B4D", "AD1457"), photos(eventId = "104"))

        compose.waitForSnackbarToGo()
        waitForPhotos(count = 3)
        compose.onAllNodes(hasContentDescription(TestApp.string(R.string.event_photo)))[0].performTouchInput { longClick() }
        compose.tap(TestApp.string(R.string.remove_photo))
        compose.waitFor("The photo has been removed.")
        assertEquals(listOf("6A1B4D", "AD1457"), photos(eventId = "104"))
    }

    @Test
    fun theRemainingQuotasAreWhatThePaidOrdersBoughtLessWhatIsInUse() {
        TestApp.launch()
        openOrganiserMenu()
        openTile(label = TestApp.string(R.string.topup_plan), shows = TestApp.string(R.string.my_remaining_quota))

        // 200 tickets and 5 distributors paid for; no ticket issued yet, one distributor taken on.
        compose.waitFor("187 of 200")
        compose.waitFor("1 of 3")
    }

    @Test
    fun choosingPlansPreviewsThemAndTheOrderGoesToTheWallet() {
        SPayWalletStandIn.install(app = TestApp.app)
        TestApp.launch()
        openOrganiserMenu()
        openTile(label = TestApp.string(R.string.topup_plan), shows = TestApp.string(R.string.my_remaining_quota))
        compose.tap(TestApp.string(R.string.add_plan))
        compose.waitFor(TestApp.string(R.string.quota_selection))

        compose.waitUntil(10_000) { compose.onAllNodes(hasText(TestApp.string(R.string.number_of_ticket))).fetchSemanticsNodes().isNotEmpty() }
        compose.field(0).performClick()
        compose.tap("100 tickets - MYR 50.00")
        compose.field(1).performClick()
        compose.tap("5 distributors - MYR 25.00")
        compose.waitFor("MYR 75.00")
        compose.tap(TestApp.string(R.string.pay_now))

        compose.waitFor("Please confirm your order for Sarawak Craft Market.")
        compose.waitFor("MYR 50.00")
        assertEquals(2, orders(eventId = "104").size)
        compose.tap(TestApp.string(R.string.confirm))

        compose.waitFor(TestApp.string(R.string.payment_status))
        val order = orders(eventId = "104").last()
        assertEquals(
            listOf("100", "50.00", "5", "25.00", "75.00", "YES", "UNPAID"),
            with(order) { listOf(ticketQuantity, ticketAmount, distributorQuantity, distributorAmount, totalAmount, isTopup, paymentStatus) }
        )
        // The wallet is opened with the order's SPay data.
        compose.waitUntil(10_000) { compose.waitForIdle().let { shadowOf(TestApp.app).peekNextStartedActivity() != null } }
        assertEquals(order.paymentData, shadowOf(TestApp.app).nextStartedActivity.getStringExtra("orderInfo"))
    }

    @Test
    fun theHistoryListsTheOrdersAndAnUnpaidOneIsPaidAfterATry() {
        SPayWalletStandIn.install(app = TestApp.app)
        val scenario = TestApp.launch()
        openOrganiserMenu()
        openTile(label = TestApp.string(R.string.topup_plan), shows = TestApp.string(R.string.my_remaining_quota))
        compose.tap(TestApp.string(R.string.add_plan_history))

        compose.waitFor("20 Aug 2025")
        compose.waitFor("UNPAID")
        compose.waitFor("14 Jul 2025")
        compose.waitFor("105.00")
        compose.tap("50.00")
        compose.waitFor(TestApp.string(R.string.order_document))
        compose.tap(TestApp.string(R.string.pay_with_spay))

        // The person leaves the wallet without paying: the order stays unpaid and may be tried again.
        compose.waitFor(TestApp.string(R.string.payment_status))
        SPayWalletStandIn.answer(app = TestApp.app, scenario = scenario, server = server, pay = false)
        compose.waitFor("Your payment has not been received.")
        // The app drops a navigation within 500 ms of the last one (to the payment screen).
        Thread.sleep(600)
        compose.tap(TestApp.string(R.string.repeat))

        compose.waitUntil(10_000) { compose.waitForIdle().let { shadowOf(TestApp.app).peekNextStartedActivity() != null } }
        val paid = SPayWalletStandIn.answer(app = TestApp.app, scenario = scenario, server = server, pay = true)
        compose.waitFor("Your payment of MYR 50.00 is received.")
        val order = orders(eventId = "104").single { it.paymentData == paid }
        assertEquals(listOf("100", "PAID", "ACTIVE"), listOf(order.ticketQuantity, order.paymentStatus, order.status))
        assertEquals("REPLACED", orders(eventId = "104").single { it.id == "503" }.status)
    }

    @Test
    fun thePendingStarterPlanIsPaidWithTheWalletOnceItIsInstalled() {
        // The event's starter plan is left unpaid.
        synchronized(server.state) {
            val starter = server.state.orders.single { it.id == "502" }
            server.state.orders[server.state.orders.indexOf(starter)] = starter.copy(paymentStatus = "UNPAID")
        }
        val scenario = TestApp.launch()
        openOrganiserMenu()
        compose.waitFor(TestApp.string(R.string.total_amount_due))
        compose.waitFor("MYR 105.00")

        // No wallet app: the install dialog leads to the store.
        compose.tap(TestApp.string(R.string.proceed))
        compose.waitFor(TestApp.string(R.string.spay_wallet_app_not_installed))
        compose.tap(TestApp.string(R.string.ok))
        assertEquals("market://details?id=my.gov.sarawak.paybills", shadowOf(TestApp.app).nextStartedActivity.dataString)
        ShadowDialog.getLatestDialog().onBackPressed()
        SPayWalletStandIn.install(app = TestApp.app)

        compose.tap(TestApp.string(R.string.proceed))
        compose.waitFor(TestApp.string(R.string.payment_status))
        compose.waitUntil(10_000) { compose.waitForIdle().let { shadowOf(TestApp.app).peekNextStartedActivity() != null } }
        val paid = SPayWalletStandIn.answer(app = TestApp.app, scenario = scenario, server = server, pay = true)
        compose.waitFor("Your payment of MYR 105.00 is received.")
        val order: OrderRecord = orders(eventId = "104").single { it.paymentData == paid }
        assertEquals(listOf("NO", "PAID"), listOf(order.isTopup, order.paymentStatus))

        // Back on the menu, the event's tiles show.
        // The app drops a navigation within 500 ms of the last one (to the payment screen).
        Thread.sleep(600)
        compose.tap(TestApp.string(R.string.finish))
        compose.waitFor(TestApp.string(R.string.ticket_issuance))
    }

    /** Until the photos have loaded, their cards take no taps. */
    private fun waitForPhotos(count: Int) {
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasContentDescription(TestApp.string(R.string.event_photo)) and isEnabled())
                .fetchSemanticsNodes().size == count
        }
        compose.waitForIdle()
    }

    /**
     * Logs Aina in and opens the organiser menu of her ticket event from its page: Home's ticket
     * tile, the event's picture, the Organiser Menu tile.
     */
    private fun openOrganiserMenu() {
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTicketEvent(name = "Sarawak Craft Market")
        compose.waitFor("Old Court House, Kuching")
        compose.openOrganiserMenu()
    }

    /** On the organiser menu, once it has loaded, opens a tile; the next navigation waits out the debounce. */
    private fun openTile(label: String, shows: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.openTile(label = label, shows = shows)
        Thread.sleep(600)
    }
}
