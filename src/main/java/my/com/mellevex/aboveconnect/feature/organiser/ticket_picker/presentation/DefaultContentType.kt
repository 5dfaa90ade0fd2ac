/*
 * Content-type function that returns null for every item given.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

object DefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
