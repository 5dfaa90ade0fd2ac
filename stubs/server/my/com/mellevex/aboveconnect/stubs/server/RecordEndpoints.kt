/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints of a
 * user's own records, across all events: inbox, wallet transactions, token balances and tickets.
 * Each takes user_id and session_token and answers with that user's records only.
 */
package my.com.mellevex.aboveconnect.stubs.server

import java.math.BigDecimal

fun recordEndpoints(state: State): Map<String, Endpoint> = mapOf(
    // InboxRequest. The reply is InboxResponse: connection, session_status, user_detail, inbox
    // (the user's messages, newest first).
    "view_inbox.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put(
                "inbox",
                state.inbox.filter { it.userId == user.id }.sortedByDescending { it.createdDate }
            )
        }
    },
    // HistoryRequest. The reply is HistoryResponse: connection, session_status, user_detail,
    // all_wallet_transaction (the user's transactions in every event, newest first).
    "view_all_transaction.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put(
                "all_wallet_transaction",
                state.transactions.filter { it.userId == user.id }
                    .sortedByDescending { it.createdDate }
            )
        }
    },
    // TokensRequest. The reply is TokensResponse: connection, session_status, user_detail, balance
    // (the user's wallet of each event), total_balance (their sum, two decimals).
    "view_wallet_balance.php" to { request ->
        state.sessionReply(request = request) { user ->
            val wallets = state.wallets.filter { it.userId == user.id }
            val total = wallets.fold(BigDecimal.ZERO) { sum, wallet ->
                sum + BigDecimal(wallet.walletBalance)
            }
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put("balance", wallets)
            put("total_balance", total.setScale(2).toPlainString())
        }
    },
    // TicketRequest. The reply is TicketResponse: connection, session_status, user_detail,
    // ticket_list (the tickets the user holds, in every event).
    "view_my_ticket_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put("ticket_list", state.tickets.filter { it.holderUserId == user.id })
        }
    }
)
