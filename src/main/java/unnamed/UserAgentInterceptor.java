/*
 * OkHttp interceptor that sets the User-Agent header on each request, replacing any existing one,
 * and marks ErrorCallback.offline when the call fails.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final String userAgentHeader;

    public UserAgentInterceptor(String str) {
        this.userAgentHeader = str;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Object proceed;
        try {
            proceed = chain.proceed(chain.request().newBuilder().header("User-Agent", this.userAgentHeader).build());
        } catch (Exception e) {
            ErrorCallback.offline = true;
            if (e instanceof IOException) {
                ExtremePushLogger.logDebug("ama", e.toString());
                throw e;
            }
            // Exceptions that are not IOExceptions are wrapped, so callers only ever see
            // IOException. This code sets offline but does not clear it on success.
            throw new IOException(e);
        }
        return (Response) proceed;
    }
}
