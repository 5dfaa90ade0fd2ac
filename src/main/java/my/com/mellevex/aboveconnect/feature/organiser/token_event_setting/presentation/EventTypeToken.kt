package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import com.google.gson.reflect.TypeToken
import my.com.mellevex.aboveconnect.core.domain.models.Event

// To get the class type to cast and retrieve the event data from the json
class EventTypeToken:TypeToken<Event>(){}
