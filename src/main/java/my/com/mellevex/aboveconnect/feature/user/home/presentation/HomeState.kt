/*
 * Holds the home screen's display data as one immutable snapshot, with defaults describing the
 * empty, not-loading state.
 */
package my.com.mellevex.aboveconnect.feature.user.home.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.feature.user.home.domain.models.Slide

data class HomeState(
    val name: String? = null,
    val welcomeMessage: String? = null,
    val eventIdToView: Event? = null,
    val slides: ArrayList<Slide> = ArrayList(),
    val slideUrl: String = API_URL + "html_slide_info.php?",
    val isLoading: Boolean = false
)
