/*
 * Function object that ignores its argument and always returns null.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

object DefaultItemNull : Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? = null
}
