/*
 * Gson type token that makes the deserialised target type the Event model, for the JSON passed to
 * the approve-merchant screen.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation

import com.google.gson.reflect.TypeToken

import my.com.mellevex.aboveconnect.core.domain.models.Event

class EventTypeToken : TypeToken<Event>()
