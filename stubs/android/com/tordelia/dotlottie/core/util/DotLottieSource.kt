/*
 * Stand-in for the dotLottie renderer's animation sources (com.tordelia.dotlottie), which no
 * package registry here serves: only the source the app uses.
 */
package com.tordelia.dotlottie.core.util

sealed class DotLottieSource {
    /**
     * An animation file in the app's assets, named by its path there.
     */
    data class Asset(val assetPath: String) : DotLottieSource()
}
