/*
 * Builds the analytics setup request from the constructor values plus device data read at call
 * time: brand, model, SDK level, package name and screen width in pixels. Each call to
 * createSetupRequest reads these again, so the width follows the current display metrics.
 */
package checkout

import analytics.AnalyticsPlatformParams
import analytics.AnalyticsSource
import android.app.Application
import android.os.Build
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupRequest
import java.util.Locale

internal class AnalyticsSetupFactory(
    private val application: Application,
    private val locale: Locale,
    private val isDropIn: Boolean,
    private val amount: Amount,
    source: AnalyticsSource.Components,
) : AnalyticsSetup {
  private val source: AnalyticsSource = source
  /**
   * Fixed to null, so every request built here carries no shopper reference.
   */
  private val shopperReference: String? = null

  override fun createSetupRequest(): AnalyticsSetupRequest {
    return AnalyticsSetupRequest(
      sdkFlavor = AnalyticsPlatformParams.flavor,
      sdkPlatform = "android",
      sdkVersion = AnalyticsPlatformParams.version,
      locale = locale.toLanguageTag(),
      source = when (source) {
        is AnalyticsSource.Components -> source.value
        is AnalyticsSource.DropIn -> "dropin"
      },
      component = if (isDropIn) "dropin" else "components",
      deviceBrand = Build.BRAND,
      deviceModel = Build.MODEL,
      appIdentifier = application.packageName,
      osVersion = Build.VERSION.SDK_INT.toString(),
      null,
      screenWidth = run {
        val displayMetrics = application.resources.displayMetrics
        displayMetrics.widthPixels
      },
      components = when (source) {
        is AnalyticsSource.DropIn -> null
        is AnalyticsSource.Components -> listOf(source.value)
      },
      amount = amount,
      shopperReference = shopperReference,
    )
  }
}
