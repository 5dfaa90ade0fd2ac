/*
 * Checks a start date and time against an end date and time, failing with an error message when
 * the start comes later.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case

import java.time.LocalTime
import java.time.ZonedDateTime
import javax.inject.Inject
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText

class ValidateDateInput @Inject constructor() {
    operator fun invoke(
        startDate: String,
        startTime: String,
        endDate: String,
        endTime: String
    ): InputValidationResult {
        val start: ZonedDateTime? = CommonUtils.stringToZonedDateTime(startDate)
        // From here on, the time parameters are shadowed by their parsed values.
        val startTime: LocalTime? = CommonUtils.stringToTime(startTime)
        val end: ZonedDateTime? = CommonUtils.stringToZonedDateTime(endDate)
        val endTime: LocalTime? = CommonUtils.stringToTime(endTime)
        // Unparseable values pass; otherwise the start date-time must not be after the end date-time
        return if (start != null && startTime != null && end != null && endTime != null) {
            // Only hour and minute are copied onto each date, so seconds and zone stay as parsed;
            // for example, a start of 10 May 14:30 against an end of 10 May 09:00 is after and
            // fails, while equal instants pass because isAfter is strict.
            if (start.withHour(startTime.hour).withMinute(startTime.minute)
                    .isAfter(end.withHour(endTime.hour).withMinute(endTime.minute))
            ) {
                InputValidationResult(
                    valid = false,
                    errorMessage = UiText.StringResource(R.string.end_date_after_start_date)
                )
            } else InputValidationResult(valid = true)

        } else InputValidationResult(valid = true)
    }
}
