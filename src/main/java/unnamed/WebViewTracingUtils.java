/*
 * Static pass-throughs to WebView and TracingController platform calls, so callers reach them
 * through one class.
 */
package unnamed;

import android.os.Looper;
import android.webkit.TracingConfig;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class WebViewTracingUtils {
    public static TracingController getTracingController() {
        TracingController instance;
        instance = TracingController.getInstance();
        return instance;
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static boolean isTracing(TracingController tracingController) {
        return tracingController.isTracing();
    }

    /**
     * The platform accepts this only before any WebView is used in the process and throws
     * IllegalStateException otherwise.
     */
    public static void setDataDirectorySuffix(String str) {
        WebView.setDataDirectorySuffix(str);
    }

    public static void startTracing(TracingController tracingController, TracingSettings settings) {
        TracingConfig.Builder builder;
        builder = new TracingConfig.Builder();
        throw null;
    }

    /**
     * Returns the platform's result, which is false when tracing was not running; the trace data
     * is written to the stream through the executor.
     */
    public static boolean stopTracing(TracingController tracingController, OutputStream outputStream, Executor executor) {
        boolean stop;
        stop = tracingController.stop(outputStream, executor);
        return stop;
    }
}
