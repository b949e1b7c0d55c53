package com.zalnotec.androidx.videoplayer.activities

import androidx.activity.OnBackPressedCallback

/**
 * Keeps back from leaving onboarding part-way: onboarding ends only on its last page.
 */
class OnBoardingBackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
    }
}
