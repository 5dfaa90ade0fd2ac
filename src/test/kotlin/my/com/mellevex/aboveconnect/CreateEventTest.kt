/*
 * Drives the create-event screens end to end against the shared test server. Each test logs in,
 * walks the stages by tapping texts and filling fields by their screen index, then checks the
 * server's lists under the state's lock. The private helpers build on one another: press scrolls
 * with reach and then taps, pickToday and pickNow open a picker through tapField and confirm its
 * preset value, and pick waits for a plan dropdown to be enabled first. Each test instance copies
 * the seeded events, roles and orders when it is created, and close puts them back once the app is
 * closed.
 */
package my.com.mellevex.aboveconnect

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import my.com.mellevex.aboveconnect.stubs.host.SPayWalletStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Creating an event: a ticket event with its starter plan, paid with the SPay wallet, a
 * token event. The creator becomes the new event's organiser.
 */
@RunWith(AndroidJUnit4::class)
class CreateEventTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so every use reads TestApp.server.state afresh; that same object is the lock for
     * every read and write below.
     */
    private val state get() = TestApp.server.state

    /**
     * The events and their roles as seeded: these tests add to them, and the other tests expect
     * the seed.
     */
    private val seededEvents = synchronized(TestApp.server.state) { TestApp.server.state.events.toList() }

    /**
     * JUnit makes a new instance for each test, so these copies are taken before each test starts;
     * toList copies the elements, so later adds to the live lists do not reach them.
     */
    private val seededRoles = synchronized(TestApp.server.state) { TestApp.server.state.eventRoles.toList() }

    private val seededOrders = synchronized(TestApp.server.state) { TestApp.server.state.orders.toList() }

    @After
    fun close() {
        // The app is closed first, then the three lists are cleared and refilled under one lock,
        // so the next test starts from the saved copies whatever this one created.
        TestApp.close()
        synchronized(state) {
            state.events.clear()
            state.events.addAll(seededEvents)
            state.eventRoles.clear()
            state.eventRoles.addAll(seededRoles)
            state.orders.clear()
            state.orders.addAll(seededOrders)
        }
    }

    @Test
    fun aTicketEventIsCreatedAndItsStarterPlanIsOfferedForPaymentWithSPay() {
        SPayWalletStandIn.install(app = TestApp.app)
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.onNodeWithContentDescription(TestApp.string(R.string.ticket_home_icon_desc)).performClick()
        compose.waitFor(TestApp.string(R.string.create_ticket_event))
        Thread.sleep(600)
        compose.tap(TestApp.string(R.string.create_ticket_event))

        // The plans: each pick adds its price to the total.
        pick(field = 0, item = "500 tickets - MYR 200.00")
        pick(field = 1, item = "5 distributors - MYR 25.00")
        pick(field = 2, item = "Plus - MYR 120.00")
        // 200.00 + 25.00 + 120.00 = 345.00, so this total shows only once all three picks have
        // landed.
        compose.waitFor("MYR 345.00")
        press("Continue")

        fillOrganisation()
        press(TestApp.string(R.string.next))

        compose.waitFor(TestApp.string(R.string.event_info))
        // Event info fields go by index: 0 name, 1 place, 2 tagline, 3 description; openDates then
        // adds 4 start date, 5 start time, 6 end date and 7 end time.
        compose.field(0).performTextInput("Borneo Heritage Fair")
        compose.field(1).performTextInput("Old Court House, Kuching")
        compose.field(2).performTextInput("Crafts of the island")
        compose.field(3).performTextInput("Two days of crafts and food.")
        openDates()
        pickToday(field = 4)
        pickNow(field = 5)
        pickToday(field = 6)
        pickNow(field = 7)
        // Adds the filled date, so the event ends up with one date, checked below with single().
        press(TestApp.string(R.string.add_date))
        press(TestApp.string(R.string.next).uppercase())

        compose.waitFor(TestApp.string(R.string.preview))
        compose.waitFor("Borneo Heritage Fair")
        press("CREATE EVENT")

        // The payment screen opens over the new event's organiser menu; the wallet answers unpaid.
        compose.waitFor(TestApp.string(R.string.payment_status))
        compose.waitFor(TestApp.string(R.string.spay))
        compose.waitFor("345.00")
        // The test expects the new event at the end of the events list, after the seeded ones.
        val event = synchronized(state) { state.events.last() }
        assertEquals("Borneo Heritage Fair", event.name)
        assertEquals("TICKET", event.eventType)
        assertEquals(LocalDate.now().toString(), event.dates.single().startDate)
        synchronized(state) {
            // User "1" is the account logged in above; creating the event must give it the
            // organiser role on the new event.
            assertTrue(state.eventRoles.any { it.eventId == event.id && it.userId == "1" && it.role == "ORGANISER" })
            // Exactly one order for the new event, still unpaid since the wallet did not pay, and
            // its total matches the 345.00 picked.
            assertEquals(listOf("UNPAID"), state.orders.filter { it.eventId == event.id }.map { it.paymentStatus })
            assertEquals("345.00", state.orders.last().totalAmount)
        }

        // Back on the organiser menu, the order waits for payment. Finish waits for the order's
        // status check (and its snackbar).
        compose.waitUntil(10_000) {
            // Text and enabled are matched together, so a Finish shown disabled does not end the
            // wait.
            compose.onAllNodes(hasText(TestApp.string(R.string.finish)) and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        compose.waitForSnackbarToGo()
        compose.tap(TestApp.string(R.string.finish))
        compose.waitFor(TestApp.string(R.string.pay_via_spay))
        compose.waitFor("Borneo Heritage Fair")
        compose.waitFor("MYR 345.00")
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aTicketEventIsRefusedWithoutPlansOrFieldsOrWithItsEndBeforeItsStart() {
        SPayWalletStandIn.install(app = TestApp.app)
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        // Stops at the event type dialog with the ticket kind chosen, so the plan stage comes
        // next.
        addEvent(kind = R.string.ticket_icon_desc)

        // Continue with no plan picked must be refused.
        press("Continue")
        // The plans' dropdowns show no error of their own: the snackbar lists them.
        compose.waitUntilAtLeastOneExists(hasText(TestApp.string(R.string.ticket_plan_empty), substring = true), 10_000)
        pick(field = 0, item = "100 tickets - MYR 50.00")
        pick(field = 1, item = "5 distributors - MYR 25.00")
        pick(field = 2, item = "Basic - MYR 0.00")
        compose.waitForSnackbarToGo()
        press("Continue")

        compose.waitFor(TestApp.string(R.string.organisation_info))
        // Next on an empty organisation stage must show the name error.
        press(TestApp.string(R.string.next))
        compose.waitFor(TestApp.string(R.string.organisation_name_empty))
        fillOrganisation()
        compose.waitForSnackbarToGo()
        press(TestApp.string(R.string.next))

        compose.waitFor(TestApp.string(R.string.event_info))
        openDates()
        // Adding a date with every date and time field empty must show the start-date error.
        press(TestApp.string(R.string.add_date))
        compose.waitFor(TestApp.string(R.string.start_date_empty))
        compose.waitForSnackbarToGo()
        // The end is picked first, today; the start, typed into the picker, is tomorrow.
        pickToday(field = 6)
        // Field 4 opens the start date picker, switched to text input so a day other than today
        // can be typed.
        tapField(field = 4)
        compose.onNodeWithContentDescription("Switch to text input mode").performClick()
        // MMddyyyy in Locale.US gives eight digits, month, day, then year, which the picker's text
        // field takes.
        lastField().performTextReplacement(
            LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MMddyyyy", Locale.US))
        )
        compose.tap("Confirm")
        pickNow(field = 5)
        pickNow(field = 7)
        press(TestApp.string(R.string.add_date))
        compose.waitFor(TestApp.string(R.string.end_date_after_start_date))
        assertEquals(seededEvents, synchronized(state) { state.events.toList() })
    }

    @Test
    fun aTokenEventIsCreatedAndItsOrganiserMenuOpens() {
        // No wallet is installed here: the token flow has no plan or payment stage and goes
        // straight to organisation info.
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        addEvent(kind = R.string.token_icon_desc)

        compose.waitFor(TestApp.string(R.string.organisation_info))
        fillOrganisation()
        press(TestApp.string(R.string.next).uppercase())

        compose.waitFor(TestApp.string(R.string.event_info))
        compose.field(0).performTextInput("Santubong Kite Festival")
        compose.field(1).performTextInput("Damai Beach, Santubong")
        compose.field(2).performTextInput("Kites over the sea")
        compose.field(3).performTextInput("A weekend of kites, paid for with tokens.")
        openDates()
        pickToday(field = 4)
        pickNow(field = 5)
        pickToday(field = 6)
        pickNow(field = 7)
        // The token form's add button uses the add_event_date text rather than add_date.
        press(TestApp.string(R.string.add_event_date))
        reach("Create Event")
        // After scrolling to Create Event, the last editable field is the how-to-buy-token text,
        // checked below as howToBuyToken.
        lastField().performTextInput("Buy tokens from any distributor.")
        press("Create Event")

        compose.waitFor(TestApp.string(R.string.event_setting))
        compose.waitFor("Kites over the sea")
        val event = synchronized(state) { state.events.last() }
        assertEquals("Santubong Kite Festival", event.name)
        assertEquals("TOKEN", event.eventType)
        assertEquals("Buy tokens from any distributor.", event.howToBuyToken)
        assertEquals(LocalDate.now().toString(), event.dates.single().endDate)
        synchronized(state) {
            assertTrue(state.eventRoles.any { it.eventId == event.id && it.userId == "1" && it.role == "ORGANISER" })
        }
    }

    /** The organiser's list of events offers to add one, of the kind its dialog's icon names. */
    private fun addEvent(kind: Int) {
        // Profile icon, then the organiser menu entry, then Add event, then the type dialog; kind
        // is the string resource id of an icon description.
        compose.onNodeWithContentDescription(TestApp.string(R.string.profile_icon_desc)).performClick()
        compose.waitFor(TestApp.string(R.string.organiser_menu))
        Thread.sleep(600)
        reach(TestApp.string(R.string.organiser_menu))
        compose.tap(TestApp.string(R.string.organiser_menu))
        compose.waitFor(TestApp.string(R.string.add_event))
        compose.waitForSnackbarToGo()
        compose.tap(TestApp.string(R.string.add_event))
        compose.waitFor(TestApp.string(R.string.select_event_type))
        // The last node with that description is clicked, which takes the dialog's icon when more
        // than one matches.
        compose.onAllNodesWithContentDescription(TestApp.string(kind)).onLast().performClick()
    }

    /** The organisation stage, filled in. */
    private fun fillOrganisation() {
        compose.waitFor(TestApp.string(R.string.organisation_info))
        // Fields 0 to 4 hold the organisation's name, address, contact person, email and phone,
        // typed into an empty stage.
        compose.field(0).performTextInput("Aina Rahman Productions")
        compose.field(1).performTextInput("12 Jalan Padungan, Kuching")
        compose.field(2).performTextInput("Aina Rahman")
        compose.field(3).performTextInput("aina@example.com")
        compose.field(4).performTextInput("0123456701")
    }

    /** Opens a plan's dropdown and picks the item. */
    private fun pick(field: Int, item: String) {
        compose.waitFor(TestApp.string(R.string.quota_selection))
        // The plans load as the screen opens; a dropdown takes taps once they have come.
        compose.waitUntil(10_000) { SemanticsProperties.Disabled !in compose.field(field).fetchSemanticsNode().config }
        compose.field(field).performClick()
        compose.waitFor(item)
        compose.tap(item)
    }

    /** Opens the fields of a new date under the event's dates. */
    private fun openDates() {
        // The add icon is scrolled into view before the click; the start-date label then confirms
        // the new fields exist.
        compose.onNodeWithContentDescription(TestApp.string(R.string.add_icon_desc)).performScrollTo().performClick()
        compose.waitFor(TestApp.string(R.string.start_date))
    }

    /** A date field's picker, confirmed on the day it opens on (today). */
    private fun pickToday(field: Int) {
        tapField(field = field)
        compose.tap("Confirm")
    }

    /** A time field's picker, confirmed on the time it opens on (now). */
    private fun pickNow(field: Int) {
        tapField(field = field)
        compose.tap("OK")
    }

    /**
     * Text fields are the nodes with EditableText; the last one is the picker's text input or the
     * form's final field.
     */
    private fun lastField() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).onLast()

    private fun tapField(field: Int) {
        compose.field(field).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** Scrolls to a button and taps it. */
    private fun press(label: String) {
        reach(label)
        compose.tap(label)
    }

    /** Scrolls the screen's list (or column) until the text shows. */
    private fun reach(text: String) {
        // A lazy list exposes scroll-to-index, and scrolling it to a matching node brings in items
        // not yet composed; without one, the last node with the text is scrolled to inside a plain
        // scrolling column.
        if (compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty()) {
            compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(text))
        } else {
            compose.onAllNodesWithText(text).onLast().performScrollTo()
        }
        compose.waitFor(text)
    }
}
