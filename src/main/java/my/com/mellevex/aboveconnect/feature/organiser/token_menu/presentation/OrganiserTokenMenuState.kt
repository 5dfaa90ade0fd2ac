/*
 * Holds the data for one state of the organiser token menu screen, including event text, step
 * progress, pending entries, report URL and loading flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

/**
 * Every field has a default, so a bare constructor call gives an empty, non-loading state.
 */
data class OrganiserTokenMenuState(
    val name:String? = null,
    val shortDescription:String? = null,
    val remark:String? = null,
    val progress:Float = 0F,
    val currentStep:Int = 0,
    val steps:ArrayList<String> = arrayListOf(),
    val pendingMap:HashMap<Int,String> = hashMapOf(),
    val isActive:Boolean = false,
    val reportUrl:String = "",
    val event: Event? = null,
    val isLoading:Boolean = false,
)
