/*
 * Domain model holding a country list; @JvmOverloads also gives Java callers a no-argument
 * constructor with an empty list.
 */
package my.com.mellevex.aboveconnect.feature.splash.domain.models

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Country

data class GeneralProfile @JvmOverloads constructor(
    val countries: ArrayList<Country> = arrayListOf(),
)
