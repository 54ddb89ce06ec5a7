/*
 * No-argument Kotlin callback that, when invoked, takes the holder's promotion, passes it to the
 * result callback's onItem and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 callback that forwards a promotion to the result callback.
 */
public final class BackgroundTaskCallback implements Function0 {

    public final ResultCallback3 resultCallback;
    public final PromotionSource.Holder promotionHolder;

    public BackgroundTaskCallback(PromotionSource.Holder promotionHolder, ResultCallback3 resultCallback) {
        this.resultCallback = resultCallback;
        this.promotionHolder = promotionHolder;
    }

    @Override
    public final Object invoke() {
        // The promotion is read when the callback runs, not when it is built, so a later change to
        // the holder is seen.
        Promotion promotion = promotionHolder.promotion;
        resultCallback.onItem(promotion);
        return Unit.INSTANCE;
    }
}
