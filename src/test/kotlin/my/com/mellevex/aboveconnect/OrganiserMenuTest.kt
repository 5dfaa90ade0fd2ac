package my.com.mellevex.aboveconnect

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.core.util.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * An event's organiser menus, reached from the event's page: F1 a token event's menu, F2 a ticket
 * event's menu, F2b publishing and unpublishing the event, F3a/F3b editing the event's info, F4
 * editing the organisation's info.
 */
@RunWith(AndroidJUnit4::class)
class OrganiserMenuTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The events as seeded: these tests change them, and the other tests expect the seed.
     */
    private val seededEvents = synchronized(TestApp.server.state) { TestApp.server.state.events.toList() }

    @After
    fun close() {
        TestApp.close()
        synchronized(TestApp.server.state) {
            TestApp.server.state.events.clear()
            TestApp.server.state.events.addAll(seededEvents)
        }
    }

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
        openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        openOrganiserMenu()

        compose.waitFor("Three days in the park")
        compose.waitFor(TestApp.string(R.string.event_setting))
        compose.waitFor(TestApp.string(R.string.organisation_setting))
        compose.waitFor(TestApp.string(R.string.photo_gallery))
        compose.waitFor(TestApp.string(R.string.manage_distributors))
        compose.waitFor(TestApp.string(R.string.manage_merchants))

        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).assertIsOn()
        compose.onNode(isToggleable()).performClick()
        compose.waitFor("Your event is unpublished.")
        compose.onNode(isToggleable()).assertIsOff()
        assertEquals("UNPUBLISHED", eventStatus(id = "103"))

        compose.waitForSnackbarToGo()
        compose.onNode(isToggleable()).performClick()
        compose.waitFor("Your event is published.")
        compose.onNode(isToggleable()).assertIsOn()
        assertEquals("PUBLISHED", eventStatus(id = "103"))
    }

    @Test
    fun aTicketEventsOrganiserMenuShowsItsTilesAndUnpublishesTheEvent() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        openTicketEvent(name = "Sarawak Craft Market")
        openOrganiserMenu()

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
        openOrganiserMenu()
        openTile(label = TestApp.string(R.string.edit_event_info), shows = "Old Court House, Kuching")

        compose.field(0).performTextClearance()
        submit(label = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.event_name_empty))
        assertEquals("Sarawak Craft Market", eventName(id = "104"))

        compose.field(0).performTextInput("Sarawak Craft Fair")
        compose.waitForSnackbarToGo()
        submit(label = TestApp.string(R.string.submit))
        compose.waitFor("The event's info is saved.")
        assertEquals("Sarawak Craft Fair", eventName(id = "104"))

        compose.waitFor(TestApp.string(R.string.edit_event_info))
        openTile(label = TestApp.string(R.string.edit_event_info), shows = "Sarawak Craft Fair")
    }

    @Test
    fun aTokenEventsInfoIsSavedAndReadBackAndAnEmptyNameIsRefused() {
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        openOrganiserMenu()
        openTile(label = TestApp.string(R.string.event_setting), shows = "Sarawak Cultural Village, Santubong")

        compose.field(0).performTextClearance()
        submit(label = TestApp.string(R.string.save).uppercase())
        compose.waitFor(TestApp.string(R.string.event_name_empty))
        assertEquals("Rainforest Music Fair", eventName(id = "103"))

        compose.field(0).performTextInput("Rainforest World Music Fair")
        compose.waitForSnackbarToGo()
        submit(label = TestApp.string(R.string.save).uppercase())
        compose.waitFor("The event's info is saved.")
        assertEquals("Rainforest World Music Fair", eventName(id = "103"))

        compose.waitFor(TestApp.string(R.string.event_setting))
        openTile(label = TestApp.string(R.string.event_setting), shows = "Rainforest World Music Fair")
    }

    @Test
    fun theOrganisationsInfoIsSavedAndReadBackAndAnInvalidEmailIsRefused() {
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        openOrganiserMenu()
        openTile(label = TestApp.string(R.string.organisation_setting), shows = "Aina Rahman Productions")

        compose.field(0).performTextClearance()
        submit(label = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.organisation_name_empty))
        compose.field(0).performTextInput("Aina Rahman Live")
        compose.field(3).performTextClearance()
        compose.field(3).performTextInput("aina-at-example")
        compose.waitForSnackbarToGo()
        submit(label = TestApp.string(R.string.submit))
        compose.waitFor(TestApp.string(R.string.email_invalid))
        assertEquals("aina@example.com", event(id = "103").email)

        compose.field(3).performTextClearance()
        compose.field(3).performTextInput("live@example.com")
        compose.waitForSnackbarToGo()
        submit(label = TestApp.string(R.string.submit))
        compose.waitFor("The organisation's info is saved.")
        assertEquals("Aina Rahman Live", event(id = "103").organisationName)
        assertEquals("live@example.com", event(id = "103").email)

        compose.waitFor(TestApp.string(R.string.organisation_setting))
        openTile(label = TestApp.string(R.string.organisation_setting), shows = "Aina Rahman Live")
        compose.waitFor("live@example.com")
    }

    /** On an organiser menu, taps a tile and waits for its screen. */
    private fun openTile(label: String, shows: String) {
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(label))
        compose.waitFor(label)
        // The app drops a navigation within 500 ms of the last one (the form's return).
        Thread.sleep(500)
        tapPictureAbove(text = label)
        compose.waitFor(shows)
    }

    /** Scrolls to the form's button and taps it. */
    private fun submit(label: String) {
        if (compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty()) {
            compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(label))
        } else {
            compose.onAllNodesWithText(label).onLast().performScrollTo()
        }
        compose.tap(label)
    }

    /** From the event's page, taps its Organiser Menu tile. */
    private fun openOrganiserMenu() {
        val organiserMenu = TestApp.string(R.string.organiser_menu)
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(organiserMenu))
        compose.waitFor(organiserMenu)
        // The tile takes taps on its icon; the label is written under it.
        tapPictureAbove(text = organiserMenu)
    }

    /** From Home's ticket tile, taps the event's picture in the ticket events list. */
    private fun openTicketEvent(name: String) {
        compose.onNodeWithContentDescription(TestApp.string(R.string.ticket_home_icon_desc)).performClick()
        Thread.sleep(500)
        compose.waitFor(name)
        tapPictureAbove(text = name)
        compose.waitFor("Old Court House, Kuching")
    }

    /** Nothing in the app leads to the token events list; from there, taps the event's picture. */
    private fun openTokenEvent(scenario: ActivityScenario<MainActivity>, name: String) {
        scenario.open(route = Screen.TokenHomeScreen)
        compose.waitFor(name)
        tapPictureAbove(text = name)
        compose.waitFor("Sarawak Cultural Village, Santubong")
    }

    /** An event's card (or a page's tile) takes taps on its picture; the name is written under it. */
    private fun tapPictureAbove(text: String) {
        val bounds = compose.onAllNodesWithText(text)[0].fetchSemanticsNode().boundsInRoot
        compose.onRoot().performTouchInput { click(Offset(x = bounds.center.x, y = bounds.top - 30.dp.toPx())) }
        Thread.sleep(500)
    }
}
