/*
 * Runnable posted by ResponseCallback that sends the same request again through the client with
 * one fewer retry left.
 */
package app.network.json;

import tf.PredictionRepository;

import w6.ApiCall;

public final class RetryTask implements Runnable {
    public final PredictionRepository okRequest;
    public final ApiCall request;
    public final int retryCounter;
    public final ResponseCallback callback;

    public RetryTask(ResponseCallback callback, PredictionRepository okRequest, ApiCall request, int retryCounter) {
        this.callback = callback;
        this.okRequest = okRequest;
        this.request = request;
        this.retryCounter = retryCounter;
    }

    @Override
    public final void run() {
        // This decrement ends the retry chain: once the counter reaches 0, ResponseCallback
        // delivers the error instead of scheduling another RetryTask.
        this.callback.client.execute(this.okRequest, this.request, this.retryCounter - 1);
    }
}
