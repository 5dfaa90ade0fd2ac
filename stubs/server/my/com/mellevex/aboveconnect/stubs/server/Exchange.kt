/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): what an endpoint is
 * given and what it answers.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * An endpoint computes its reply from the request and the server's State.
 */
typealias Endpoint = (Request) -> Reply

/**
 * The app posts each request as a JSON body (Retrofit @Body); a bodiless POST gives an empty
 * object. The html_*.php pages take their arguments in the query.
 */
class Request(
    val method: String,
    val name: String,
    val query: Map<String, String>,
    val body: JsonObject
) {
    /**
     * A string field of the body, "" when absent or null.
     */
    fun field(name: String): String {
        val value = body.get(name)
        return if (value != null && value.isJsonPrimitive) value.asString else ""
    }
}

class Reply(
    val code: Int,
    val contentType: String,
    val text: String
) {
    companion object {
        private val gson = Gson()

        fun json(value: Any): Reply = Reply(
            code = 200,
            contentType = "application/json; charset=utf-8",
            text = gson.toJson(value)
        )

        fun html(text: String): Reply = Reply(
            code = 200,
            contentType = "text/html; charset=utf-8",
            text = text
        )

        fun notFound(path: String): Reply = Reply(
            code = 404,
            contentType = "text/plain; charset=utf-8",
            text = "Not found: $path"
        )

        fun badRequest(message: String): Reply = Reply(
            code = 400,
            contentType = "text/plain; charset=utf-8",
            text = message
        )
    }
}

/**
 * A status block as the app's ResponseStatus reads it: "status" is "YES" or "NO".
 */
fun status(ok: Boolean, message: String): Map<String, String> = mapOf(
    "status" to if (ok) "YES" else "NO",
    "message" to message
)
