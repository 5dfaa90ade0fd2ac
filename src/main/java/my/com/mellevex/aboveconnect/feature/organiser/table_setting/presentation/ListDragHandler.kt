package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.GroupedItem

/**
 * Long-press a ticket row and drag to select the tickets from that row to the one under the
 * finger, by serial number. groupedList holds the list's rows in order (a Header for each sticky
 * header, a TicketItem for each ticket), so a row's index in the list is its index here. Within
 * autoScrollThreshold pixels of the top or bottom edge, autoScrollSpeed is set for the screen to
 * scroll the list; it is 0 otherwise.
 */
internal fun Modifier.listDragHandler(
    lazyListState: LazyListState,
    haptics: HapticFeedback,
    groupedList: List<GroupedItem>,
    selectedTickets: MutableState<Set<String>>,
    autoScrollSpeed: MutableFloatState,
    autoScrollThreshold: Float
) = pointerInput(groupedList) {
    // Index of the ticket row under the offset, or null over a header or no row
    fun ticketIndexAt(offset: Offset): Int? = lazyListState.layoutInfo.visibleItemsInfo
        .find { offset.y.toInt() in it.offset..(it.offset + it.size) }
        ?.index
        ?.takeIf { groupedList.getOrNull(it) is GroupedItem.TicketItem }

    // Serial numbers of the ticket rows from one index to another, in either direction
    fun serialsBetween(from: Int, to: Int): Set<String> = (minOf(from, to)..maxOf(from, to))
        .mapNotNull { (groupedList[it] as? GroupedItem.TicketItem)?.ticket?.serialNo }
        .toSet()

    var initialIndex: Int? = null
    var currentIndex: Int? = null

    detectDragGesturesAfterLongPress(
        onDragStart = { offset ->
            ticketIndexAt(offset)?.let { index ->
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                initialIndex = index
                currentIndex = index
                selectedTickets.value += serialsBetween(index, index)
            }
        },
        onDragCancel = {
            initialIndex = null
            autoScrollSpeed.floatValue = 0f
        },
        onDragEnd = {
            initialIndex = null
            autoScrollSpeed.floatValue = 0f
        },
        onDrag = { change, _ ->
            val start = initialIndex
            val current = currentIndex
            if (start != null && current != null) {
                val distanceFromBottom =
                    lazyListState.layoutInfo.viewportSize.height - change.position.y
                val distanceFromTop = change.position.y
                autoScrollSpeed.floatValue = when {
                    distanceFromBottom < autoScrollThreshold -> autoScrollThreshold - distanceFromBottom
                    distanceFromTop < autoScrollThreshold -> -(autoScrollThreshold - distanceFromTop)
                    else -> 0f
                }

                // Moving to another row swaps the old range for the new one
                ticketIndexAt(change.position)?.let { index ->
                    if (index != current) {
                        selectedTickets.value = selectedTickets.value
                            .minus(serialsBetween(start, current))
                            .plus(serialsBetween(start, index))
                        currentIndex = index
                    }
                }
            }
        }
    )
}
