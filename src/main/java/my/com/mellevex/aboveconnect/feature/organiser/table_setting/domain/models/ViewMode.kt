/*
 * Two ways to view tickets: by holder or by tag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models

enum class ViewMode {
    BY_HOLDER,
    BY_TAG
}
