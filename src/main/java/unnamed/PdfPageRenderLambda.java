/*
 * Restart lambda that redraws one PDF page. It captures the context, page index, PdfRenderer and
 * list controller, and each invoke forwards them with the host to PdfViewer.PdfPageContent.
 */
package unnamed;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PdfPageRenderLambda2 implements Function2 {
    public final Context context;
    public final int page;
    /**
     * This class neither opens nor closes the renderer; it only passes it on.
     */
    public final PdfRenderer renderer;
    public final LazyListController options;
    public final int flags;

    public PdfPageRenderLambda2(Context context, int page, PdfRenderer renderer, LazyListController options, int flags) {
        this.context = context;
        this.page = page;
        this.renderer = renderer;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewStateHost viewStateHost = (ViewStateHost) p1;
        ((Integer) p2).getClass();
        int currentFlags = this.flags;
        // The low bit of the captured flags is forced on before spreading, e.g. flags 2 becomes
        // spreadBits(3).
        int spreadBits = MortonCode.spreadBits(currentFlags | 1);
        int currentPage = this.page;
        PdfViewer.PdfPageContent(this.context, currentPage, this.renderer, this.options, viewStateHost, spreadBits);
        return Unit.INSTANCE;
    }
}
