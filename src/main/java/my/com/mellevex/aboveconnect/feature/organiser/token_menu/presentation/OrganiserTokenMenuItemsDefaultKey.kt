package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

/**
 * A key function that returns null for every item, whatever it is.
 */
object OrganiserTokenMenuItemsDefaultKey: (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
