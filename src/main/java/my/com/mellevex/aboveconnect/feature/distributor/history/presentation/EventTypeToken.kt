/*
 * Gives Gson the full Event type for decoding the load event's JSON.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation

import com.google.gson.reflect.TypeToken
import my.com.mellevex.aboveconnect.core.domain.models.Event

class EventTypeToken: TypeToken<Event>()
