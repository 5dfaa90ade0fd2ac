/*
 * Declares a Gson type token so Gson can deserialize JSON into Event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation

import com.google.gson.reflect.TypeToken
import my.com.mellevex.aboveconnect.core.domain.models.Event

class EventTypeToken: TypeToken<Event>() {}
