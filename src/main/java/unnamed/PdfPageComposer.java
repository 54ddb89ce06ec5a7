/*
 * Compose lazy-list content callback that adds PDF page items to a LazyScope. Each invoke builds a
 * new PdfPageComposable from the captured context, renderer, scale, list state and the two mutable
 * states, wraps it in a ComposableLambda2 and passes it to items. Because the same state objects
 * are shared with every item, page tracking updates reach all of them.
 */
package unnamed;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PdfPageComposer implements Function1 {
    public final int key;
    public final Context context;
    public final PdfRenderer renderer;
    public final float scale;
    public final Density2 listState;
    public final MutableState2 currentPage;
    public final MutableState2 pageCount;

    public PdfPageComposer(int i, Context context, PdfRenderer pdfRenderer, float f, Density2 density2, MutableState2 mutableState2, MutableState2 mutableState22) {
        this.key = i;
        this.context = context;
        this.renderer = pdfRenderer;
        this.scale = f;
        this.listState = density2;
        this.currentPage = mutableState2;
        this.pageCount = mutableState22;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyScope lazyScope = (LazyScope) obj;
        // This is only a null check: a null scope throws before any item is added.
        lazyScope.getClass();
        PdfPageComposable pdfPageComposable = new PdfPageComposable(this.context, this.renderer, this.scale, this.listState, this.currentPage, this.pageCount);
        ComposableLambda2 composableLambda2 = new ComposableLambda2(-54460753, pdfPageComposable, true);
        DefaultContentType contentType = DefaultContentType.INSTANCE;
        // The stored int goes in as the first argument of items, with no key function and the
        // default content type.
        lazyScope.items(this.key, null, contentType, composableLambda2);
        return Unit.INSTANCE;
    }
}
