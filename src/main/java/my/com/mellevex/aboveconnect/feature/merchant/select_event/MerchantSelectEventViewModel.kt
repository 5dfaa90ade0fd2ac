/*
 * Turns an event list passed to the screen as JSON into Compose state: onEvent parses the string
 * with Gson and copies the result into the current state, leaving isLoading unchanged.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel

@HiltViewModel
class MerchantSelectEventViewModel @Inject constructor() : BaseViewModel() {
  private val _state = mutableStateOf(MerchantSelectEventState())
  val state: MutableState<MerchantSelectEventState> = _state

  fun onEvent(event: MerchantSelectEventInputEvent) {
    when (event) {
      is MerchantSelectEventInputEvent.LoadEventList -> {
        // The TypeToken keeps the Event element type that generic erasure would drop; a null
        // input, or JSON that Gson reads as null, gives an empty list.
        _state.value = _state.value.copy(
          eventList = event.eventListJson?.let { json ->
            Gson().fromJson<ArrayList<Event>>(
              json,
              object : TypeToken<ArrayList<Event>>() {}.type
            )
          } ?: arrayListOf()
        )
      }
    }
  }
}
