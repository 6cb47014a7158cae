/*
 * Sends the payment data and the redirect's return-URL query string to the repository, serializes
 * the reply, and passes it with the stored payment data to the details channel before clearing the
 * current action. Either caught exception type goes to onError instead.
 */
package app.redirect.ui

import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.redirect.internal.data.model.NativeRedirectRequest
import com.adyen.checkout.redirect.internal.data.model.NativeRedirectResponse
import xi.c

// Resolves the native redirect and emits its details as action data.
private suspend fun DefaultRedirectDelegate.handleNativeRedirect(paymentData: String, redirectDetails: c) {
    val returnUrlQueryString = redirectDetails.optString("returnUrlQueryString")
    val nativeRedirectRequest = NativeRedirectRequest(paymentData, returnUrlQueryString)
    try {
        val returnUrl = environment.commonParams.returnUrl
        val nativeRedirectResponse =
            repository.sendNativeRedirect(returnUrl, nativeRedirectRequest)
        val details = NativeRedirectResponse.SERIALIZER.b(nativeRedirectResponse)
        // trySend does not suspend; if the channel cannot accept the value, the result is ignored
        // here.
        detailsChannel.trySend(ActionComponentData(paymentDataRepository.paymentData, details))
        action = null
    } catch (e: p0.d_2) {
        onError(e)
    } catch (e: p0.e) {
        onError(e)
    }
}
