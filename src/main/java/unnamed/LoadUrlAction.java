/*
 * Suspendable action with no suspension point that refreshes the web view view model's title and
 * address in one pass: it takes the value from the URL repository's getLabel and passes it, with
 * the title from getData, to setTitleAndUrl. invoke builds a fresh instance through create for
 * each call and runs it at once.
 */
package unnamed;

import com.pelvevan.app.screens.common.webview.WebViewContentViewModel;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadUrlAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewContentViewModel viewModel;

    public LoadUrlAction(WebViewContentViewModel webViewContentViewModel, Continuation<? super LoadUrlAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = webViewContentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadUrlAction(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadUrlAction) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if started with a failed result; otherwise the body runs straight through, so
        // no state label is kept.
        ResultKt.throwOnFailure(obj);
        WebViewContentViewModel viewModel = this.viewModel;
        String url = viewModel.getUrlRepository().getLabel();
        viewModel.setTitleAndUrl(viewModel.getData().getTitle(), url);
        return Unit.INSTANCE;
    }
}
