/*
 * Two mutable public fields hold a platform WebResourceError and a
 * WebResourceErrorBoundaryInterface. The class adds no logic beyond building SuspendLambdaBase
 * with 0.
 */
package unnamed;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public final class WebResourceErrorHolder extends SuspendLambdaBase {
    public WebResourceErrorBoundaryInterface errorBoundary;
    public WebResourceError error;

    public WebResourceErrorHolder() {
        super(0);
    }
}
