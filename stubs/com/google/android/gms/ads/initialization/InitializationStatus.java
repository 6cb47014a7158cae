// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus
// (not served by Maven Central). The app ignores it; the stand-in has no ad adapters to report.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
