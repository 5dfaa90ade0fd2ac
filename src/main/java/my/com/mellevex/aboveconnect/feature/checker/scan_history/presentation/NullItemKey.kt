/*
 * A key function that ignores its item and always returns null.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation

object NullItemKey : (@ParameterName("item") Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
