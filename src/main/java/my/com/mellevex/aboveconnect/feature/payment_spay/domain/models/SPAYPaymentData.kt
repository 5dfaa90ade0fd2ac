/*
 * Groups event and order ids, a payment string and an insertion-ordered string map.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.domain.models

import java.util.LinkedHashMap

data class SPAYPaymentData(
    val eventId: String,
    val orderId: String,
    val spayData: String,
    val keyValuePair: LinkedHashMap<String, String>
)
