/*
 * Adapts a WebView provider boundary object to WebViewCompatFactory. The supported feature names
 * are passed through as returned. The statics and the converter are wrapped by
 * ProxyFactory.newProxy in the named boundary interface, so callers reach them only through that
 * interface.
 */
package unnamed;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewProviderFactoryWrapper implements WebViewCompatFactory {
    public final WebViewProviderFactoryBoundaryInterface boundary;

    public WebViewProviderFactoryWrapper(WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface) {
        this.boundary = webViewProviderFactoryBoundaryInterface;
    }

    @Override
    public final String[] getSupportedFeatures() {
        return this.boundary.getSupportedFeatures();
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        // newProxy receives the interface class first and the raw object second, and the converter
        // method below uses the same order.
        return ProxyFactory.newProxy(StaticsBoundaryInterface.class, this.boundary.getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return ProxyFactory.newProxy(WebkitToCompatConverterBoundaryInterface.class, this.boundary.getWebkitToCompatConverter());
    }
}
