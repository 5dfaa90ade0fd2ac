/*
 * Turns a per-item key lambda into a function of index that returns key(items[index]).
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation

class ItemKeyOf<T>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (@ParameterName("index") Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }

}
