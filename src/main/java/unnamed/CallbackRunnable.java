/*
 * When run, hands a stored Retrofit response to a Callback, reporting the call object read from
 * sourceCall.outer.
 */
package unnamed;

import java.io.IOException;

import retrofit2.Callback;

public final class CallbackRunnable implements Runnable {

    public final CallSource sourceCall;

    public final Callback callback;

    public final Response2 response;

    public CallbackRunnable(CallSource sourceCall, Callback callback, Response2 response) {
        this.sourceCall = sourceCall;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        CallHost call = this.sourceCall.outer;
        // Cancellation is checked when this runs, not when it was built. A call canceled in
        // between gets onFailure with an IOException "Canceled" instead of the response.
        if (call.call.isCanceled()) {
            IOException exception = new IOException("Canceled");
            this.callback.onFailure(call, exception);
        } else {
            this.callback.onResponse(call, this.response);
        }
    }

}
