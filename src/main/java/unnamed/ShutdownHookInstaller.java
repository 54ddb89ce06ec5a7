/*
 * Runnable that passes the integration's field b to addShutdownHook on its field a, then logs a
 * DEBUG message through the options' logger and calls io.sentry.util.f.a with ShutdownHook.
 */
package unnamed;

import io.sentry.ShutdownHookIntegration;

public final class ShutdownHookInstaller implements Runnable {
    public final ShutdownHookIntegration integration;
    public final io.sentry.v sentryOptions;


    public ShutdownHookInstaller(ShutdownHookIntegration shutdownHookIntegration, io.sentry.v sentryOptions) {
        this.integration = shutdownHookIntegration;
        this.sentryOptions = sentryOptions;
    }

    @Override
    public final void run() {
        final ShutdownHookIntegration hookIntegration = integration;

        hookIntegration.a.addShutdownHook(hookIntegration.b);

        final io.sentry.v sentryOptions = this.sentryOptions;
        sentryOptions.getLogger().c(io.sentry.t.DEBUG, "ShutdownHookIntegration installed.");
        io.sentry.util.f.a("ShutdownHook");
    }
}
