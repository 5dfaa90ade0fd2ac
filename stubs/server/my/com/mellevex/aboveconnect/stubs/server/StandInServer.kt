/*
 * Stand-in for the app's PHP JSON backend (API_URL), which can't be had here: a small working
 * server on 127.0.0.1 for the tests and the start command. Its state is in memory, seeded from
 * stubs/server/seed.json; each endpoint computes its reply from the request and that state, in the
 * shapes of the app's DTOs. Endpoints are listed one file per area (GeneralEndpoints.kt, ...);
 * any other path answers 404.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder

class StandInServer(val state: State = State.load()) {

    /**
     * One table for every area; an area's file gives its part.
     */
    private val routes: Map<String, Endpoint> =
        generalEndpoints(state) + authEndpoints(state) + userEndpoints(state, qrCodeUrl = { code -> "$baseUrl/qr_code/" + URLEncoder.encode(code, "UTF-8") }) + recordEndpoints(state) +
            profileEndpoints(state, uploadsUrl = { "$baseUrl/uploads/" }) + pageEndpoints() +
            eventEndpoints(state, photoUrl = { name -> "$baseUrl/event_photo/$name" }) +
            participationEndpoints(
                state,
                photoUrl = { name -> "$baseUrl/event_photo/$name" },
                qrCodeUrl = { code -> "$baseUrl/qr_code/" + URLEncoder.encode(code, "UTF-8") }
            ) +
            merchantCheckerEndpoints(state, photoUrl = { name -> "$baseUrl/event_photo/$name" }, qrCodeUrl = { code -> "$baseUrl/qr_code/" + URLEncoder.encode(code, "UTF-8") }) +
            organiserEndpoints(state, photoUrl = { name -> "$baseUrl/event_photo/$name" }) +
            organiserTeamEndpoints(state, photoUrl = { name -> "$baseUrl/event_photo/$name" }) +
            createEventEndpoints(state) +
            organiserTicketEndpoints(state, photoUrl = { name -> "$baseUrl/event_photo/$name" }) +
            distributorEndpoints(state, photoUrl = { name -> "$baseUrl/event_photo/$name" }, qrCodeUrl = { code -> "$baseUrl/qr_code/" + URLEncoder.encode(code, "UTF-8") }) +
            distributorTicketEndpoints(state, photoUrl = { name -> "$baseUrl/event_photo/$name" }) +
            organiserPlanEndpoints(state, photoUrl = { name -> "$baseUrl/event_photo/$name" })

    private var server: HttpServer? = null

    /**
     * The part of BASE_URL after the host, and of API_URL after BASE_URL, as on the live server.
     */
    private val basePath = "/above_connect_app"
    private val apiPath = "$basePath/api/v1/"

    /**
     * What BASE_URL names while the server runs, e.g. http://127.0.0.1:40123/above_connect_app.
     */
    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "Not started" }.address.port}$basePath"

    /**
     * What API_URL names while the server runs: baseUrl + "/api/v1/", with the trailing slash.
     */
    val url: String
        get() = "$baseUrl/api/v1/"

    /**
     * Binds a free port on 127.0.0.1 and starts serving.
     */
    fun start(): StandInServer {
        check(server == null) { "Already started" }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> handle(exchange = exchange) }
        http.createContext("$basePath/uploads/") { exchange -> serveUpload(state = state, exchange = exchange) }
        http.createContext("$basePath/qr_code/") { exchange -> serveQrCode(exchange = exchange) }
        http.createContext("$basePath/event_photo/") { exchange -> serveEventPhoto(state = state, exchange = exchange) }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            answer(exchange = exchange)
        } catch (e: Exception) {
            Reply(code = 500, contentType = "text/plain; charset=utf-8", text = e.toString())
        }
        val bytes = reply.text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.path
        val name = path.removePrefix(apiPath)
        val endpoint = if (path.startsWith(apiPath)) routes[name] else null
        if (endpoint == null) {
            exchange.requestBody.close()
            return Reply.notFound(path = path)
        }
        val text = exchange.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }
        val body = if (text.isBlank()) {
            JsonObject()
        } else {
            try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                return Reply.badRequest(message = "The body is not a JSON object: ${e.message}")
            }
        }
        val request = Request(
            method = exchange.requestMethod,
            name = name,
            query = query(rawQuery = exchange.requestURI.rawQuery),
            body = body
        )
        return synchronized(state) { endpoint(request) }
    }

    private fun query(rawQuery: String?): Map<String, String> {
        if (rawQuery.isNullOrEmpty()) {
            return emptyMap()
        }
        return rawQuery.split("&")
            .filter { it.isNotEmpty() }
            .associate { pair ->
                val key = pair.substringBefore("=")
                val value = pair.substringAfter("=", "")
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
    }
}
