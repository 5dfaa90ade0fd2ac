package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

/**
 * Returns the key of the item at [index] so LazyColumn
 * can match event-date items correctly when the list changes.
 */
class KeyAtIndex(
    private val key: (item: Any?) -> Any,
    private val items: List<EventDate>,
) : (Int) -> Any { override fun invoke(index: Int): Any = key(items[index]) }
