/*
 * Drives an event's page through Compose UI tests: each test launches the app through TestApp,
 * signs in, opens an event, then waits for or counts semantics nodes. The tests that compare two
 * users close the app midway, launch it again and switch account with logOutAndIn, so one test
 * sees the page as both the organiser and someone else. The photo tests find the pager as the node
 * with a horizontal scroll range and work out its page from the scroll offset. photoShown turns a
 * failed display assertion into false, so waitUntil can poll it.
 */
package my.com.mellevex.aboveconnect

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.math.roundToInt

/**
 * One event's page: a token event, a ticket event (name, dates, location, and the tiles the
 * user's parts in it allow), a photo of the page opened, swiping through the page's photos.
 */
@RunWith(AndroidJUnit4::class)
class EventPageTest {

    /**
     * An empty rule starts no activity itself; each test launches one through TestApp.launch and
     * the rule then works on what that activity composes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs after every test, failed ones included, so the next launch starts with no app left
     * open.
     */
    @After
    fun close() = TestApp.close()

    /**
     * A getter, so TestApp.string is called only when a test reads it, not while the test class is
     * being built.
     */
    private val organiserMenu get() = TestApp.string(R.string.organiser_menu)

    @Test
    fun aTokenEventsPageShowsItsDetailsAndTheOrganiserTileOnlyToItsOrganiser() {
        // Kept because openTokenEvent takes the scenario; the ticket-event tests ignore what
        // launch returns.
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")

        compose.waitFor("Sarawak Cultural Village, Santubong")
        compose.waitFor("Three days in the park")
        compose.waitFor("07 Jul 2028")
        // The end date and the tiles are scrolled to rather than only waited for, as they can lie
        // below the first screenful.
        compose.scrollListTo("09 Jul 2028")
        compose.scrollListTo(organiserMenu)
        compose.waitFor(TestApp.string(R.string.make_payment))
        // Ends the first user's app so a second launch can sign in as someone else; close runs
        // again after the test.
        TestApp.close()

        val other = TestApp.launch()
        // The relaunch is expected to open still signed in as the first user, hence logging out
        // from that name before signing in as the second.
        compose.logOutAndIn(from = "Aina Rahman", email = "daniel@example.com", password = "Daniel@2024", name = "Daniel Wong")
        compose.openTokenEvent(scenario = other, name = "Rainforest Music Fair")
        compose.waitFor("Sarawak Cultural Village, Santubong")
        // Scrolling to the merchant tile first brings the tile row into the tree, so an empty
        // organiser result below means the tile is absent, not merely not yet composed.
        compose.scrollListTo(TestApp.string(R.string.merchant_menu))
        assertTrue(compose.onAllNodesWithText(organiserMenu).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aTicketEventsPageShowsItsDetailsAndTheOrganiserTileOnlyToItsOrganiser() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTicketEvent(name = "Sarawak Craft Market")

        compose.waitFor("Old Court House, Kuching")
        compose.waitFor("Handmade in Borneo")
        compose.waitFor("18 Mar 2028")
        compose.waitFor("19 Mar 2028")
        compose.scrollListTo(organiserMenu)
        compose.waitFor(TestApp.string(R.string.my_ticket))
        TestApp.close()

        TestApp.launch()
        compose.logOutAndIn(from = "Aina Rahman", email = "daniel@example.com", password = "Daniel@2024", name = "Daniel Wong")
        compose.openTicketEvent(name = "Sarawak Craft Market")
        compose.waitFor("Old Court House, Kuching")
        compose.scrollListTo(TestApp.string(R.string.distributor_menu))
        assertTrue(compose.onAllNodesWithText(organiserMenu).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aPhotoOnATokenEventsPageOpensThePhotoScreen() {
        val scenario = TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTokenEvent(scenario = scenario, name = "Rainforest Music Fair")
        compose.waitFor("Sarawak Cultural Village, Santubong")

        // Several nodes share the photo description; the first one is opened.
        compose.onAllNodesWithContentDescription(TestApp.string(R.string.event_photo))[0].performClick()

        val viewPhoto = TestApp.string(R.string.view_photo)
        compose.waitFor(viewPhoto)
        // The image's description shows once the server's picture has loaded.
        compose.waitUntil(10_000) {
            compose.onAllNodesWithContentDescription(viewPhoto).fetchSemanticsNodes().isNotEmpty()
        }
        // Checks the image lies within the visible bounds, not only that it is in the tree.
        compose.onNodeWithContentDescription(viewPhoto).assertIsDisplayed()
    }

    /** The image loads from the server after the page opens. */
    private fun photoShown(description: String) =
        runCatching { compose.onNodeWithContentDescription(description).assertIsDisplayed() }.isSuccess

    @Test
    fun swipingLeftInATicketEventsPhotosShowsTheNextPhoto() {
        TestApp.launch()
        compose.logIn("aina@example.com", "Aina@2024")
        compose.waitFor("Aina Rahman")
        compose.openTicketEvent(name = "Sarawak Craft Market")
        compose.waitFor("Old Court House, Kuching")

        val eventPhoto = TestApp.string(R.string.event_photo)
        compose.onAllNodesWithContentDescription(eventPhoto)[0].performClick()
        compose.waitFor(eventPhoto)
        // Waiting for page 0 before swiping means the later wait for page 1 can only pass because
        // the swipe moved the pager.
        compose.waitUntil(10_000) { pagerPage() == 0 }
        compose.waitUntil(10_000) { photoShown(eventPhoto) }

        pager().performTouchInput { swipeLeft() }

        compose.waitUntil(10_000) { pagerPage() == 1 }
        compose.waitUntil(10_000) { photoShown(eventPhoto) }
    }


    /**
     * The pager is the node carrying a horizontal scroll range; onNode fails when a fetch finds no
     * such node or more than one.
     */
    private fun pager() = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))

    /** The photo list's page: how far the pager has scrolled, in page widths. */
    private fun pagerPage(): Int {
        val node = pager().fetchSemanticsNode()
        // With no range the page is -1, a value no test waits for, so waitUntil keeps polling.
        val range = node.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) ?: return -1
        // The offset in pixels over the node's width, rounded: an offset of 470 on a 320-wide
        // pager gives 1.47, so page 1, and 640 gives page 2.
        return (range.value() / node.size.width).roundToInt()
    }
}
