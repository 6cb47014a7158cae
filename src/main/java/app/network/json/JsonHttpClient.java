/*
 * Sends JSON HTTP requests asynchronously over one configured OkHttp client and delivers results
 * to each request's ResponseListener. sendRequest logs the URL and body, then builds a request
 * with headers, method, an optional JSON body and a unique tag. It hands the request to execute,
 * which enqueues it with a ResponseCallback that carries the retry budget. ResponseCallback and
 * RetryTask call execute again with a smaller counter when a response has an error code.
 * retryConfig is shared by the constructor, sendRequest and the callbacks, and is capped at 10
 * retries.
 */
package app.network.json;

import android.util.Log;

import com.google.gson.JsonElement;

import af.TagGenerator;

import app.support.BinaryWriter;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import tf.Headers;
import tf.MediaType;
import tf.OkHttpClient;
import tf.PredictionRepository;
import tf.RequestBody;

import uf.Util;

import w6.ApiCall;
import w6.ApiRequest;
import w6.ApiResponse;
import w6.RequestData;
import w6.RetryConfig;

import xf.RealCall;

import y6.ClientLogger;
import y6.ResponseListener;

public final class JsonHttpClient {

    public static JsonHttpClient instance;
    public static final ClientLogger logger = new ClientLogger();
    /**
     * Null if parsing application/json throws; in that case null is passed as the media type to
     * RequestBody.create.
     */
    public static final MediaType jsonMediaType;

    public final RetryConfig retryConfig;
    public final OkHttpClient httpClient;
    public final TagGenerator requestTagGenerator;

    static {
        Pattern pattern = MediaType.pattern;
        MediaType mediaType = null;
        try {
            mediaType = MediaType.Companion.parse("application/json");
        } catch (IllegalArgumentException ignored) {

        }
        jsonMediaType = mediaType;
    }

    /**
     * Timeouts are 10 s for connect and 20 s for read and write. The event listener factory
     * reports call events to a RequestEventListener bound to this client.
     */
    public JsonHttpClient() {
        this.retryConfig = new RetryConfig();
        this.requestTagGenerator = new TagGenerator();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectionPool = new BinaryWriter(1);
        builder.followRedirects = true;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(10000L, timeUnit);
        builder.readTimeout(20000L, timeUnit);
        builder.writeTimeout = Util.checkDuration(20000L, timeUnit);
        RequestEventListener eventListener = new RequestEventListener(this);
        builder.eventListenerFactory = new androidx.constraintlayout.core.state.a_2(eventListener, 21);
        // At most 10 retries; connection failures are retried only when retries are enabled.
        if (this.retryConfig.maxRetries > 10) {
            this.retryConfig.maxRetries = 10;
        }
        // OkHttp retries connection failures only when the retry budget is positive.
        builder.retryOnConnectionFailure = this.retryConfig.maxRetries > 0;
        this.httpClient = new OkHttpClient(builder);
    }

    /**
     * retryCounter is the number of retries still allowed for this request. The returned value is
     * the request's tag, which is the same string on every retry because okRequest is reused.
     */
    public final String execute(PredictionRepository okRequest, ApiCall apiCall, int retryCounter) {
        try {
            ((ApiRequest) apiCall).requestData.getClass();
            RealCall call = this.httpClient.newCall(okRequest);
            call.enqueue(new ResponseCallback(retryCounter, this, apiCall, okRequest));
            // returns the tag of the enqueued request
            return (String) Object.class.cast(call.originalRequest.tags.get(Object.class));
        } catch (Exception e) {
            // Any exception while enqueuing, including a missing requestData, is reported to the
            // listener. Its content is set to the exception's class name and message, and null is
            // returned instead of a tag.
            e.printStackTrace();
            // report the failure to the request's listener
            ApiResponse apiResponse = new ApiResponse();
            apiResponse.content = e.getClass().getName() + ": " + e.getMessage();
            ResponseListener listener = ((ApiRequest) apiCall).requestData.listener;
            if (listener != null) {
                listener.onResult(apiResponse);
            }
            return null;
        }
    }

    public final String sendRequest(ApiRequest request) {

        // gets request object
        RequestData data = request.requestData;
        // gets request url
        String urlStr = data.url;
        // Request url log
        urlStr = new StringBuilder(urlStr).toString();
        StringBuilder logBuilder = new StringBuilder("request url: ");
        logBuilder.append(urlStr);
        logBuilder.append("\nrequest body:\n");
        JsonElement body = data.body;
        String strBody;
        if (body != null) {
            strBody = body.toString();
        } else {
            strBody = null;
        }
        // A null body is appended as the text null, so the log still shows a body line.
        logBuilder.append(strBody);
        logBuilder.append("\n");
        Log.d(JsonHttpClient.logger.tag, logBuilder.toString());

        RequestBody requestBody;
        JsonElement body2 = data.body;
        strBody = null; // reuse
        // A body is attached only when one exists, and its text is encoded with the platform
        // default charset.
        if ((body2 != null ? body2.toString() : null) != null) {
            requestBody = RequestBody.create((body2 != null ? body2.toString() : strBody).getBytes(), jsonMediaType);
        } else {
            // no body
            requestBody = null;
        }
        // Build the request from the headers, method, body and url
		Headers headers = Headers.Companion.of(data.headers);
		PredictionRepository.Builder builder = new PredictionRepository.Builder();
		builder.headers(headers);
		builder.method(data.method, requestBody);
		builder.url(urlStr);
		this.requestTagGenerator.getClass();
		// Tag made of a random UUID and the current time
		StringBuilder sb = new StringBuilder();
		// The tag has the form UUID, then ::, then the current milliseconds. Two requests sent in
		// the same millisecond still differ by the UUID part, and execute returns this tag to the
		// caller.
		String uuid = UUID.randomUUID().toString();
		sb.append(uuid);
		sb.append("::");
		String currentTimeMillis = String.valueOf(System.currentTimeMillis());
		sb.append(currentTimeMillis);
		builder.tag(Object.class, sb.toString());
		PredictionRepository okRequest = builder.build();
        // Request exec
        if (this.retryConfig.maxRetries > 10) {
            // Clamped again here because retryConfig can change after construction. The full
            // budget becomes the counter for the first call.
            this.retryConfig.maxRetries = 10;
        }
        return this.execute(okRequest, request, this.retryConfig.maxRetries);
    }
}
