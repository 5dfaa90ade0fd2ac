/*
 * Captures the Event type so Gson can deserialize event JSON.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation

import com.google.gson.reflect.TypeToken
import my.com.mellevex.aboveconnect.core.domain.models.Event

class EventTypeToken: TypeToken<Event>()
