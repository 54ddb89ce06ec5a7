/*
 * Item-selected callback for a prediction list. It logs the position and the prediction at info
 * level, then passes only the prediction to the adapter's listener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class MapsPredictionItemSelectedHandler implements Function2 {
    public final SimpleTextAdapter this$0;

    public MapsPredictionItemSelectedHandler(SimpleTextAdapter simpleTextAdapter) {
        this.this$0 = simpleTextAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Prediction prediction = (Prediction) obj;
        int position = ((Number) obj2).intValue();
        // A null prediction throws NullPointerException here, before any logging or notification.
        prediction.getClass();
        Timber.i("MapsPredictionAdapter itemSelected " + position + " card " + prediction);
        this.this$0.listener.invoke(prediction);
        return Unit.INSTANCE;
    }
}
