/*
 * Gson type token for Event, used to parse the LoadData JSON.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import com.google.gson.reflect.TypeToken
import my.com.mellevex.aboveconnect.core.domain.models.Event

class EventTypeToken : TypeToken<Event>()
