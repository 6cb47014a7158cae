package app.onboarding

/**
 * The onboarding section's host (OnBoardingActivity): its pages move on or finish the section.
 */
interface OnBoardingListener {
    fun goToNextPage()

    fun completeOnBoarding()

    fun showPreviousSection()
}
