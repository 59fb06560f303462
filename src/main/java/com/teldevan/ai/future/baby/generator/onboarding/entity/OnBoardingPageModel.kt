package com.teldevan.ai.future.baby.generator.onboarding.entity

/**
 * One onboarding page as parsed by Gson. Every parameter has a default, so Gson gets a no-arg
 * constructor and keeps these values for keys the JSON lacks. `text` maps a language code to
 * that language's texts.
 */
data class OnBoardingPageModel(
    val id: String = "",
    val title: String = "",
    val subTitle: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val isEnabled: Boolean = false,
    val isAd: Boolean = false,
    val text: Map<String, OnBoardingPageText> = emptyMap()
)

data class OnBoardingPageText(
    val title: String = "",
    val subTitle: String = "",
    val description: String = ""
)
