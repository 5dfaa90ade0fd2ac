/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints the
 * splash screen calls.
 */
package my.com.mellevex.aboveconnect.stubs.server

fun generalEndpoints(state: State): Map<String, Endpoint> = mapOf(
    // A bodiless POST; the reply is GeneralProfileResponse: connection, general_profile.countries.
    "general_profile.php" to { _ ->
        state.reply {
            put("general_profile", mapOf("countries" to state.countries.toList()))
        }
    }
)
