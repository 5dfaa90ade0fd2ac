/*
 * Holds the referral screen's UI state: the search text, the organiser, the distributors in two
 * lists, the event and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event

/**
 * copy() is shallow, so copied states share the same list instances. Compose snapshots track
 * changes to filteredReferralList but not to the plain ArrayList.
 */
data class EventReferralState(
    val search: String = "",
    val organiser: String? = null,
    val referralList: ArrayList<Distributor> = ArrayList(),
    val filteredReferralList: SnapshotStateList<Distributor> = SnapshotStateList(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
