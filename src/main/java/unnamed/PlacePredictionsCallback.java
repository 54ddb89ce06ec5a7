/*
 * Serves as two different callbacks, chosen by lang. Branch 0 forwards a picked ZonedDateTime to a
 * stored function as Event.ToDatePicked. Any other value turns a place autocomplete response into
 * Prediction objects for a DynamicRegistrationViewModel. The stored subscription must match the
 * branch, or the cast in invoke throws ClassCastException.
 */
package unnamed;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.Event;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class PlacePredictionsCallback implements Function1 {
    public final int lang;
    public final Object subscription;

    public PlacePredictionsCallback(Object subscription, int lang) {
        this.lang = lang;
        this.subscription = subscription;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.lang;
        Object target = this.subscription;
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) target;
                ZonedDateTime time = (ZonedDateTime) value;
                // A null time throws NullPointerException here instead of reaching the callback.
                time.getClass();
                callback.invoke(new Event.ToDatePicked(time));
                return Unit.INSTANCE;
            }
            default: {
                DynamicRegistrationViewModel viewModel = (DynamicRegistrationViewModel) target;
                FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse) value;
                Timber.d("response.autocompletePredictions: " + response.getAutocompletePredictions());
                ArrayList<Prediction> predictions = new ArrayList<>();

                for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                    String placeId = prediction.getPlaceId();
                    // A prediction with a null place id or a null type list stops the loop with
                    // NullPointerException, so nothing is posted for that response.
                    placeId.getClass();
                    List<String> types = prediction.getTypes();
                    types.getClass();
                    // Types are joined with semicolons; for example, types a and b become a;b.
                    String joinedTypes = CollectionsKt.joinToString$default(types, ";", null, null, 0, null, null, 62, null);
                    String primaryText = prediction.getPrimaryText(null).toString();
                    String secondaryText = prediction.getSecondaryText(null).toString();
                    // Kept as an Integer without unboxing, so a missing distance is carried into
                    // the Prediction as null.
                    Integer distanceMeters = prediction.getDistanceMeters();
                    predictions.add(new Prediction(placeId, primaryText, secondaryText, joinedTypes, distanceMeters));
                }

                // The whole list is handed to placeSuggestions.j in one call, and it is empty when
                // the response has no predictions.
                viewModel.placeSuggestions.j(predictions);
                return Unit.INSTANCE;
            }
        }
    }
}
