/*
 * Stand-in for the dotLottie player's play modes (com.dotlottie.dlplayer), which no package
 * registry here serves: only the mode the app uses.
 */
package com.dotlottie.dlplayer

enum class Mode {
    FORWARD
}
