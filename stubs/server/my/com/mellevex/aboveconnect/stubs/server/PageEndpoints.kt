/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the plain html_*.php
 * pages the app opens in its WebView screen.
 */
package my.com.mellevex.aboveconnect.stubs.server

fun pageEndpoints(): Map<String, Endpoint> = mapOf(
    // Profile's About page; opened without arguments.
    "html_about_app.php" to { _ ->
        Reply.html(
            text = """
                <!DOCTYPE html>
                <html>
                <head>
                <meta charset="utf-8">
                <meta name="viewport" content="width=device-width, initial-scale=1">
                <title>About</title>
                </head>
                <body>
                <h1>About</h1>
                <p>An app for events: buy and hold tickets and event tokens, and run events as an
                organiser, distributor, merchant or ticket checker.</p>
                </body>
                </html>
            """.trimIndent()
        )
    }
)
