package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

/**
 * Returns the content type of the event-date item at [index] so LazyColumn
 * can reuse composition slots between equivalent rows.
 */
class ContentTypeAtIndex(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<EventDate>,
) : (Int) -> Any? { override fun invoke(index: Int): Any? = contentType(items[index]) }
