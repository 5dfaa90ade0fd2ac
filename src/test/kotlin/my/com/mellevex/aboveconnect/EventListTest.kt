package my.com.mellevex.aboveconnect

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.TicketEventHomePreviewContent
import my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.TicketEventHomeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Lists of tickets and events: my tickets, the ticket events, searching them, the
 * token events.
 */
@RunWith(AndroidJUnit4::class)
class EventListTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() = TestApp.close()

    @Test
    fun ticketsOnTheBottomBarListTheTicketsTheUserHolds() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")

        // The bottom bar's "Tickets" is drawn after Home's tile of the same name.
        compose.tap(TestApp.string(R.string.tickets))

        compose.waitFor(TestApp.string(R.string.my_tickets))
        compose.waitFor("Borneo Jazz Night")
        compose.waitFor("BJN-0001")
        compose.waitFor("BJN-0002")
        compose.waitFor("VIP")
        compose.waitFor("Table 4")
    }

    @Test
    fun theTicketTileListsUpcomingAllAndPastTicketEvents() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")

        compose.onNodeWithContentDescription(TestApp.string(R.string.ticket_home_icon_desc)).performClick()

        compose.waitFor(TestApp.string(R.string.ticketing_events))
        // Upcoming: the event she organises and the one she holds tickets of, soonest first; both
        // are also among all events.
        compose.waitFor("Sarawak Craft Market")
        compose.waitFor("Borneo Jazz Night")
        assertEquals(2, compose.onAllNodes(hasText("Sarawak Craft Market")).fetchSemanticsNodes().size)
        // All events also holds one she has no part in, further along its row.
        compose.onAllNodes(hasScrollToIndexAction())[1].performScrollToNode(hasText("Sibu Lantern Parade"))
        compose.waitFor("Sibu Lantern Parade")
        // Past: the countdown she checked tickets at.
        compose.waitFor("Kuching Waterfront Countdown 2025")
    }

    @Test
    fun theTicketEventsPreviewContentDrawsTheScreenWithNoCallbacks() {
        TestApp.launch().onActivity { activity ->
            activity.setContent { TicketEventHomePreviewContent(state = mutableStateOf(TicketEventHomeState())) }
        }
        compose.waitFor(TestApp.string(R.string.ticketing_events))
    }

    @Test
    fun aKeywordFindsItsTicketEventAndAnEmptyOneIsRefused() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.onNodeWithContentDescription(TestApp.string(R.string.ticket_home_icon_desc)).performClick()
        compose.waitFor(TestApp.string(R.string.ticketing_events))
        Thread.sleep(600)

        // The field on the ticket events page opens the search page.
        compose.field(0).performClick()
        compose.waitFor(TestApp.string(R.string.search_events))
        compose.waitFor("Sarawak Craft Market")

        compose.field(0).performTextInput("lantern")
        compose.onNodeWithContentDescription(TestApp.string(R.string.search_events)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sarawak Craft Market")).fetchSemanticsNodes().isEmpty() }
        compose.waitFor("Sibu Lantern Parade")
        assertTrue(compose.onAllNodes(hasText("Borneo Jazz Night")).fetchSemanticsNodes().isEmpty())

        compose.field(0).performTextClearance()
        compose.onNodeWithContentDescription(TestApp.string(R.string.search_events)).performClick()
        compose.waitFor(TestApp.string(R.string.search_empty))
        compose.waitFor("Sibu Lantern Parade")
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theTokenEventsListTheUsersAndAllOpenOnesAndOneOpensItsPage() {
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")

        // No tile or button leads to the token events (Home's E-wallet says "Coming Soon").
        scenario.open(route = Screen.TokenHomeScreen)

        compose.waitFor(TestApp.string(R.string.token_events))
        compose.waitFor("Rainforest Music Fair")
        compose.waitFor("Miri Coffee Week")
        // The food festival has ended: her wallet of it stays, the event is not listed.
        assertTrue(compose.onAllNodes(hasText("Kuching Food Festival 2025")).fetchSemanticsNodes().isEmpty())

        // A card opens from its picture; the first is her upcoming fair.
        val cover = TestApp.string(R.string.event_cover_photo)
        compose.waitUntilAtLeastOneExists(hasContentDescription(cover), 10_000)
        // The app drops a navigation within 500 ms of the last one, by the wall clock.
        Thread.sleep(600)
        compose.onAllNodesWithContentDescription(cover)[0].performClick()
        compose.waitFor("Sarawak Cultural Village, Santubong")
    }
}

/**
 * Opens a screen by its route, as a screen that nothing in the app leads to can only be opened:
 * through the app's NavController, found among the observers it adds to the activity's lifecycle.
 */
fun ActivityScenario<MainActivity>.open(route: Screen) {
    onActivity { activity ->
        val field = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val observers = field.get(activity.lifecycle) as Iterable<Map.Entry<Any, Any>>
        val navController = observers.firstNotNullOf { (observer, _) ->
            observer.javaClass.declaredFields.firstNotNullOfOrNull { observerField ->
                observerField.isAccessible = true
                observerField.get(observer) as? NavController
            }
        }
        navController.navigate(route)
    }
}
