/*
 * Re-invokes PdfViewer.ShowPdfView with the captured Uri and LazyListController, as a two-argument
 * callback taking a ViewStateHost and an Integer.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriScreenContent implements Function2 {

    public final Uri uri;
    public final LazyListController viewModel;

    public UriScreenContent(Uri uri, LazyListController lazyListController, int i) {
        this.uri = uri;
        this.viewModel = lazyListController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // No flag value is stored in this object, so the value forwarded is always
        // MortonCode.spreadBits(1), and the Integer argument is only cast.
        PdfViewer.ShowPdfView(this.uri, this.viewModel, viewStateHost, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
