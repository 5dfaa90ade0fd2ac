package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

class OrganiserTokenMenuItemsKey(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>
): (Int) -> Any? {
    /**
     * Turns a grid index into a key by calling key on items[index].
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
