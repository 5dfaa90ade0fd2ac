/*
 * Drives the app as a logged-in organiser through Compose UI tests on Robolectric, opening an
 * event's organiser menu and checking its tiles, publish toggle and forms. Each test launches the
 * app, logs in, opens the event's page and then its menu, and helpers find nodes by semantics.
 * Assertions then read the in-process server's state, always under a lock on that state object.
 * The state is shared across tests, so each test instance snapshots the events and the @After
 * method puts them back.
 */
package my.com.mellevex.aboveconnect

import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * An event's organiser menus, reached from the event's page: a token event's menu, a ticket
 * event's menu (an expired one keeps two tiles), publishing and unpublishing the event,
 * editing the event's info (an event date ending before it starts is refused), editing the
 * organisation's info, the reports page.
 */
@RunWith(AndroidJUnit4::class)
class OrganiserMenuTest {

    /**
     * An empty rule launches no activity: TestApp.launch starts one, and the rule finds the
     * composition that activity hosts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The events as seeded: these tests change them, and the other tests expect the seed.
     */
    private val seededEvents = synchronized(TestApp.server.state) { TestApp.server.state.events.toList() }

    /**
     * JUnit builds a new instance for each test, so the seededEvents snapshot taken at
     * construction is the seed that the previous test's close restored.
     */
    @After
    fun close() {
        TestApp.close()
        // The list is cleared and refilled in place rather than replaced. toList copied only the
        // list, not the event records in it, so changes that replace records leave the snapshot
        // intact.
        synchronized(TestApp.server.state) {
            TestApp.server.state.events.clear()
            TestApp.server.state.events.addAll(seededEvents)
        }
    }

    /**
     * first throws NoSuchElementException when no event has the id. The search runs under the same
     * monitor the other state accesses use.
     */
    private fun event(id: String) = synchronized(TestApp.server.state) {
        TestApp.server.state.events.first { it.id == id }
    }

    private fun eventStatus(id: String) = event(id = id).status

    private fun eventName(id: String) = event(id = id).name

    @Test
    fun aTokenEventsOrganiserMenuShowsItsTilesAndUnpublishesAndPublishesTheEvent() {
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.waitFor("Sarawak Cultural Village, Santubong")
        compose.openOrganiserMenu()

        compose.waitFor("Three days in the park")
        compose.waitFor(TestApp.string(R.string.event_setting))
        compose.waitFor(TestApp.string(R.string.organisation_setting))
        compose.waitFor(TestApp.string(R.string.photo_gallery))
        compose.waitFor(TestApp.string(R.string.manage_distributors))
        compose.waitFor(TestApp.string(R.string.manage_merchants))

        // The switch appears only once the event has loaded. onNode also fails if more than one
        // toggleable node matches, so the menu must show exactly one switch.
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).assertIsOn()
        compose.onNode(isToggleable()).performClick()
        compose.waitFor("Your event is unpublished.")
        compose.onNode(isToggleable()).assertIsOff()
        // Checks the server as well as the UI, so a switch that only flipped on screen would fail
        // here.
        assertEquals("UNPUBLISHED", eventStatus(id = "103"))

        // Lets the unpublished snackbar leave first, so the published message that follows can
        // only come from the second click.
        compose.waitForSnackbarToGo()
        compose.onNode(isToggleable()).performClick()
        compose.waitFor("Your event is published.")
        compose.onNode(isToggleable()).assertIsOn()
        assertEquals("PUBLISHED", eventStatus(id = "103"))
    }

    /**
     * Only unpublishes: close restores event 104's seeded status afterwards, so the next test
     * still finds it published.
     */
    @Test
    fun aTicketEventsOrganiserMenuShowsItsTilesAndUnpublishesTheEvent() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        openTicketEvent(name = "Sarawak Craft Market")
        compose.openOrganiserMenu()

        compose.waitFor("Handmade in Borneo")
        compose.waitFor(TestApp.string(R.string.photo_gallery))
        compose.waitFor(TestApp.string(R.string.edit_org_info))
        compose.waitFor(TestApp.string(R.string.edit_event_info))
        compose.waitFor(TestApp.string(R.string.ticket_issuance))

        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).assertIsOn()
        compose.onNode(isToggleable()).performClick()
        compose.waitFor("Your event is unpublished.")
        compose.onNode(isToggleable()).assertIsOff()
        assertEquals("UNPUBLISHED", eventStatus(id = "104"))
    }

    @Test
    fun aTicketEventsInfoIsSavedAndReadBackAndAnEmptyNameIsRefused() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        openTicketEvent(name = "Sarawak Craft Market")
        compose.openOrganiserMenu()
        compose.openTile(label = TestApp.string(R.string.edit_event_info), shows = "Old Court House, Kuching")

        // Field 0 is the event name. Submitting it empty must show the error and leave the
        // server's name unchanged.
        compose.field(0).performTextClearance()
        submit(label = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.event_name_empty))
        assertEquals("Sarawak Craft Market", eventName(id = "104"))

        // Typing into the now-empty field makes the new name exactly this string.
        compose.field(0).performTextInput("Sarawak Craft Fair")
        compose.waitForSnackbarToGo()
        submit(label = TestApp.string(R.string.submit))
        compose.waitFor("The event's info is saved.")
        assertEquals("Sarawak Craft Fair", eventName(id = "104"))

        compose.waitFor(TestApp.string(R.string.edit_event_info))
        // Reopening the tile and waiting for the new name shows that the form reads the saved
        // value back rather than keeping what was typed.
        compose.openTile(label = TestApp.string(R.string.edit_event_info), shows = "Sarawak Craft Fair")
    }

    @Test
    fun aTokenEventsInfoIsSavedAndReadBackAndAnEmptyNameIsRefused() {
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.waitFor("Sarawak Cultural Village, Santubong")
        compose.openOrganiserMenu()
        compose.openTile(label = TestApp.string(R.string.event_setting), shows = "Sarawak Cultural Village, Santubong")

        compose.field(0).performTextClearance()
        // This form's button is matched by the save string in upper case, because hasText compares
        // the whole text exactly.
        submit(label = TestApp.string(R.string.save).uppercase())
        compose.waitFor(TestApp.string(R.string.event_name_empty))
        assertEquals("Rainforest Music Fair", eventName(id = "103"))

        compose.field(0).performTextInput("Rainforest World Music Fair")
        compose.waitForSnackbarToGo()
        submit(label = TestApp.string(R.string.save).uppercase())
        compose.waitFor("The event's info is saved.")
        assertEquals("Rainforest World Music Fair", eventName(id = "103"))

        compose.waitFor(TestApp.string(R.string.event_setting))
        compose.openTile(label = TestApp.string(R.string.event_setting), shows = "Rainforest World Music Fair")
    }

    @Test
    fun theOrganisationsInfoIsSavedAndReadBackAndAnInvalidEmailIsRefused() {
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.waitFor("Sarawak Cultural Village, Santubong")
        compose.openOrganiserMenu()
        compose.openTile(label = TestApp.string(R.string.organisation_setting), shows = "Aina Rahman Productions")

        compose.field(0).performTextClearance()
        submit(label = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.organisation_name_empty))
        compose.field(0).performTextInput("Aina Rahman Live")
        // Field 3 is the email. The name was fixed first, so the invalid email is the only error
        // left for the next submit.
        compose.field(3).performTextClearance()
        compose.field(3).performTextInput("aina-at-example")
        compose.waitForSnackbarToGo()
        submit(label = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.email_invalid))
        // The refused submit writes nothing, so event 103 keeps its seeded email. The
        // organisation's details are stored on the event record.
        assertEquals("aina@example.com", event(id = "103").email)

        compose.field(3).performTextClearance()
        compose.field(3).performTextInput("live@example.com")
        compose.waitForSnackbarToGo()
        submit(label = TestApp.string(R.string.submit))
        compose.waitFor("The organisation's info is saved.")
        assertEquals("Aina Rahman Live", event(id = "103").organisationName)
        assertEquals("live@example.com", event(id = "103").email)

        compose.waitFor(TestApp.string(R.string.organisation_setting))
        compose.openTile(label = TestApp.string(R.string.organisation_setting), shows = "Aina Rahman Live")
        compose.waitFor("live@example.com")
    }

    @Test
    fun anExpiredEventsMenuKeepsOnlyItsGalleryAndReports() {
        TestApp.launch()
        // Mei Lin owns the expired event, so these steps use a different login and pass that
        // event's own venue to openTicketEvent.
        compose.logIn("meilin@example.com", "Mei@2024")
        compose.waitFor("Mei Lin Tan")
        openTicketEvent(name = "Kuching Waterfront Countdown 2025", shows = "Kuching Waterfront, Kuching")
        compose.openOrganiserMenu()

        compose.waitFor(TestApp.string(R.string.photo_gallery))
        compose.waitFor(TestApp.string(R.string.reports))
        // The menu shows every tile until the event has loaded and is known to have expired.
        listOf(R.string.topup_plan, R.string.edit_event_info, R.string.ticket_issuance, R.string.manage_distributors).forEach {
            // Each of the four labels gets up to 10 seconds to reach zero nodes, so the tiles'
            // removal after loading is waited for rather than checked once.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(TestApp.string(it))).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun anEventDateEndingBeforeItStartsIsRefused() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        openTicketEvent(name = "Sarawak Craft Market")
        compose.openOrganiserMenu()
        compose.openTile(label = TestApp.string(R.string.edit_event_info), shows = "Old Court House, Kuching")
        // The form is a lazy list, so its off-screen rows are not composed. Scrolling the first
        // such list to the dates heading brings the bare icon button into the tree.
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(TestApp.string(R.string.event_dates)))
        compose.onNode(iconButton).performClick()
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(TestApp.string(R.string.add)))

        // Today from 11 PM to 1 AM: the end comes before the start.
        tapFieldBelow(label = TestApp.string(R.string.start_date))
        // Both pickers are confirmed with the date they preselect, so the start and end dates are
        // the same and only the times decide the order.
        compose.tap("Confirm")
        tapFieldBelow(label = TestApp.string(R.string.end_date))
        compose.tap("Confirm")
        tapFieldBelow(label = TestApp.string(R.string.start_time))
        compose.tap("PM")
        // onLast picks the final node with this description when more than one is present.
        compose.onAllNodesWithContentDescription("11 o'clock").onLast().performClick()
        compose.tap("OK")
        tapFieldBelow(label = TestApp.string(R.string.end_time))
        compose.tap("AM")
        compose.onAllNodesWithContentDescription("1 o'clock").onLast().performClick()
        compose.tap("OK")
        compose.tap(TestApp.string(R.string.add))

        compose.waitFor(TestApp.string(R.string.end_date_after_start_date))
        // The refused range adds no entry: the nodes whose text contains the start-date label and
        // a colon still number two.
        assertEquals(2, compose.onAllNodes(hasText("${TestApp.string(R.string.start_date)}:", substring = true)).fetchSemanticsNodes().size)
    }

    @Test
    fun theReportsPageIsOpenedForTheUserSessionAndEvent() {
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        openTicketEvent(name = "Sarawak Craft Market")
        compose.openOrganiserMenu()
        compose.openTile(label = TestApp.string(R.string.reports), shows = TestApp.string(R.string.reports))

        // Robolectric's WebView loads nothing, so the test polls for the URL it was asked to load.
        compose.waitUntil(10_000) { loadedUrl(scenario = scenario) != null }
        val page = Uri.parse(loadedUrl(scenario = scenario))
        // Compares everything before the query string with the test server's base URL plus the
        // report page.
        assertEquals("${TestApp.server.url}html_organiser_report_menu.php", page.toString().substringBefore("?"))
        assertEquals("1", page.getQueryParameter("u"))
        // The s parameter must be a session the server knows, mapped to user 1, so the page opens
        // for the logged-in user.
        assertEquals("1", synchronized(TestApp.server.state) { TestApp.server.state.sessions[page.getQueryParameter("s")] })
        assertEquals("104", page.getQueryParameter("e"))
    }

    /** The URL the activity's WebView was asked to load (Robolectric's loads nothing), if any. */
    private fun loadedUrl(scenario: ActivityScenario<MainActivity>): String? =
        webView(scenario = scenario)?.let { shadowOf(it).lastLoadedUrl }

    /** A button that shows neither text nor a description: the one that opens the date inputs. */
    private val iconButton = SemanticsMatcher("is a bare icon button") { node ->
        node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            SemanticsProperties.Text !in node.config && SemanticsProperties.ContentDescription !in node.config
    }

    /** Taps the field written under a label: a date or time field, which opens its picker. */
    private fun tapFieldBelow(label: String) {
        // onLast uses the label's last occurrence, and boundsInRoot gives its position in root
        // pixels.
        val bounds = compose.onAllNodesWithText(label).onLast().fetchSemanticsNode().boundsInRoot
        // Taps 28 dp below the label's bottom edge at its horizontal centre. For example, at
        // density 2 this is 56 px, so a label ending at y = 300 gets a tap at y = 356.
        compose.onRoot().performTouchInput { click(Offset(x = bounds.center.x, y = bounds.bottom + 28.dp.toPx())) }
        compose.waitForIdle()
    }

    /** Scrolls to the form's button and taps it. */
    private fun submit(label: String) {
        // Lazy lists do not compose rows that are off screen, so performScrollTo could not find
        // the button there. The first lazy list is scrolled to the node instead, and other forms
        // fall back to scrolling the button's last occurrence into view.
        if (compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty()) {
            compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(label))
        } else {
            compose.onAllNodesWithText(label).onLast().performScrollTo()
        }
        compose.tap(label)
    }

    /** From Home's ticket tile, taps the event's picture in the ticket events list. */
    private fun openTicketEvent(name: String, shows: String = "Old Court House, Kuching") {
        // Opens the ticket events list from Home. The fixed half-second pause is wall-clock time
        // and is not tied to Compose idling.
        compose.onNodeWithContentDescription(TestApp.string(R.string.ticket_home_icon_desc)).performClick()
        Thread.sleep(500)
        compose.waitFor(name)
        // Past events are listed last, below the fold: the person scrolls down to them.
        if (compose.onAllNodesWithText(name)[0].fetchSemanticsNode().boundsInRoot.isEmpty) {
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollBy))[0].performTouchInput { swipeUp() }
        }
        compose.tapPictureAbove(text = name)
        // Waiting for the venue confirms the event's page, not just the list, is showing. The
        // default venue belongs to Sarawak Craft Market.
        compose.waitFor(shows)
    }
}
