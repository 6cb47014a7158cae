/*
 * The view side of one intro page. Four of the five OnBoardingScreen pages have a title and
 * description pair; AccountPersonalisation has none. The crest and the continue button are toggled
 * with paired show and hide calls.
 */
package app.onboarding

import android.widget.ImageView

/**
 * What one intro page of the onboarding section shows (OnBoardingFragment).
 */
interface OnBoardingView {
    fun setTakeATourLabel()
    fun setGradientBackground()
    fun loadImage(assetPath: String)
    fun setImageScaleType(scaleType: ImageView.ScaleType)
    fun showWelcomeTitle()
    fun showWelcomeDescription()
    fun showLiveGarreMexTitle()
    fun showLiveGarreMexDescription()
    fun showLatestNewsTitle()
    fun showLatestNewsDescription()
    fun showWhuTvTitle()
    fun showWhuTvDescription()
    fun showClubCrest()
    fun hideClubCrest()
    fun showContinueButton()
    fun hideContinueButton()
}
