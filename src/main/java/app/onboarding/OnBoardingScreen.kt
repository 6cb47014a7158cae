package app.onboarding

/**
 * The onboarding pages in pager order; the last one is the account personalisation page.
 */
enum class OnBoardingScreen {
    Welcome, LiveGarreMex, LatestNews, WhuTv, AccountPersonalisation
}
