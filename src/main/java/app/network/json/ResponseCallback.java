/*
 * Handles the outcome of one enqueued request and forwards it to the request's ResponseListener.
 * While retryCounter is positive, a response with code 400 or above is retried by posting a
 * RetryTask to the main thread. Otherwise a successful body, or an empty ApiResponse for an error,
 * is delivered. Both callbacks ignore cancelled calls, so a cancelled request never reaches its
 * listener.
 */
package app.network.json;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import tf.Call;
import tf.Callback;
import tf.FeedEvent;
import tf.PredictionRepository;

import w6.ApiCall;
import w6.ApiRequest;
import w6.ApiResponse;

import xf.RealCall;

import y6.ApiError;
import y6.ClientLogger;
import y6.ResponseListener;

public final class ResponseCallback implements Callback {

    public final JsonHttpClient client;
    public final ApiCall request;
    public final int retryCounter;
    public final PredictionRepository okRequest;

    public ResponseCallback(int retryCounter, JsonHttpClient client, ApiCall request, PredictionRepository okRequest) {
        this.client = client;
        this.request = request;
        this.retryCounter = retryCounter;
        this.okRequest = okRequest;
    }

    @Override
    public final void onFailure(Call call, IOException e) {

        // Cancelled calls are skipped; otherwise the listener gets an ApiResponse with no content
        // and the failure is logged.
        if (!((RealCall) call).canceled) {

            ApiResponse response = new ApiResponse();

            String simpleName = e.getClass().getSimpleName();
            String errorName;
            if (simpleName.equals("UnknownHostException") ||
                    simpleName.equals("SocketTimeoutException") ||
                    simpleName.equals("SSLException")) {
                errorName = ApiError.NETWORK_ERROR.name;
            } else {
                errorName = ApiError.UNKNOWN_ERROR.name;
            }
            // call the request's listener
            ResponseListener listener = ((ApiRequest) this.request).requestData.listener;
            if (listener != null) {
                listener.onResult(response);
            }

            Log.e(JsonHttpClient.logger.tag, "enqueued request finished with failure, results passed to callback");
        }
    }

    @Override
    public final void onResponse(Call call, FeedEvent response) throws IOException {

        if (!((RealCall) call).canceled) {
            int responseCode = response.code;
            String message = response.message;
            // attempt retry
            int i = this.retryCounter;
            // Retries only while budget remains; on the last attempt, with counter 0, the error
            // response falls through to the listener.
            if (responseCode >= 400 && i > 0) {
                ClientLogger clientLogger = JsonHttpClient.logger;
                Log.d(clientLogger.tag, "enqueued request finished with failure, retryCounter = " + i + " response = " + message);
                // The body is closed before retrying, so the unread response releases its
                // connection.
                response.body.close();
                JsonHttpClient client = this.client;
                client.getClass();
                // retry on the main thread after an exponentially growing delay
                long pow = (long) Math.pow(2.0d, (double) Math.abs(i - client.retryConfig.maxRetries));
                new Handler(Looper.getMainLooper()).postDelayed(new RetryTask(this, this.okRequest, this.request, i), pow * 1000L);
                return;
            }

            ApiResponse apiResponse;
            JsonHttpClient client = this.client;
            client.getClass();

            try {
                Object.class.cast(response.request.tags.get(Object.class)).toString();
            } catch (NullPointerException ignored) {
            }

            // Error responses are delivered as an ApiResponse without content. For 400 and 404,
            // the status message is stored on the shared BAD_REQUEST or NOT_FOUND constants.
            if (!response.isSuccessful()) {
                response.body.close();
                apiResponse = new ApiResponse();
                int i2 = response.code;
                if (i2 != 400) {
                    if (i2 != 404) {
                        new ApiError(message, i2);
                    } else {
                        ApiError.NOT_FOUND.message = message;
                    }
                } else {
                    ApiError.BAD_REQUEST.message = message;
                }
            } else {
                String str2;
                try {
                    // If reading the body fails, the listener still gets a response, with null
                    // content.
                    str2 = response.body.string();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    str2 = null;
                }

                apiResponse = new ApiResponse();
                apiResponse.content = str2;
            }

            ApiCall requestProtocol = this.request;

            ResponseListener callback = ((ApiRequest) requestProtocol).requestData.listener;
            if (callback != null) {
                callback.onResult(apiResponse);
            }
        }
    }
}
