package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

/** Default content type for list items: always null. */
object NullItemKey : (Any?) -> Any? { override fun invoke(item: Any?): Any? = null }
