/*
 * Gives Gson a concrete TypeToken so JSON text can be parsed into an Event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import com.google.gson.reflect.TypeToken

import my.com.mellevex.aboveconnect.core.domain.models.Event

class EventTypeToken : TypeToken<Event>()
