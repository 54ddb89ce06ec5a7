/*
 * Builds a Sentry AsyncHttpTransport for the given options, with a new RateLimiter on each call
 * plus the options' transport gate and the request details.
 */
package unnamed;

import io.sentry.SentryOptions;
import io.sentry.transport.AsyncHttpTransport;
import io.sentry.transport.ITransport;
import io.sentry.transport.RateLimiter;

public final class TransportFactory implements TransportProvider {
    @Override
    public final ITransport createTransport(SentryOptions options, TransportRequestDetails requestDetails) {
        RateLimiter rateLimiter = new RateLimiter(options);
        return new AsyncHttpTransport(options, rateLimiter, options.getTransportGate(), requestDetails);
    }
}
