/*
 * Key function that returns null for every item it is given.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
