/*
 * Callback for a place autocomplete response. It maps each prediction to a Prediction holding the
 * place id, plain primary and secondary text, ';'-joined types and distance, then writes that list
 * and the query into the personal-details KYC state.
 */
package unnamed

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import kotlinx.coroutines.flow.update

class PredictionsResponseHandler(
    val viewModel: AuthRepository,
    val request: AuthRepository.FieldRequest,
    val query: String,
) : Function1<FindAutocompletePredictionsResponse, Unit> {
    
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        // A reply whose request is no longer the repository's current one is dropped, so a late
        // answer to an older query cannot overwrite newer predictions.
        if (viewModel.currentRequest != request) return
        
        val predictions = response.autocompletePredictions.map { prediction ->
            val placeId = prediction.placeId
            val types = prediction.types.joinToString(";")
            // A null style argument returns the text without highlight spans.
            val primaryText = prediction.getPrimaryText(null).toString()
            val secondaryText = prediction.getSecondaryText(null).toString()
            val distance = prediction.distanceMeters
            
            Prediction(placeId, primaryText, secondaryText, types, distance)
        }
        
        // update applies the copy to the state flow atomically, and this sets the field name and
        // the predictions together.
        viewModel._personalDetailsKycState.update { currentState ->
            currentState.copy(
                addressPredictionsFieldName = query,
                addressPredictions = predictions
            )
        }
    }
}
