package my.com.mellevex.aboveconnect.feature.user.home.presentation

import my.com.mellevex.aboveconnect.feature.user.home.domain.models.Slide
