/*
 * Takes a place Prediction and starts fetching that place's address components through the
 * receiver view model's places client. Success is passed to a PlaceDetailsHandler bound to the
 * same view model, and failure goes to a PlaceFailureListener. It returns Unit at once, without
 * waiting for the fetch.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsViewModel
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import kotlin.jvm.internal.FunctionReferenceImpl

class FetchPlaceAddressHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Both casts throw ClassCastException if the argument or the bound receiver has a
        // different type.
        val prediction = p1 as Prediction
        val viewModel = receiver as PersonalDetailsViewModel
        val fields = vo1.c(Place.Field.ADDRESS_COMPONENTS)
        val request = FetchPlaceRequest.newInstance(prediction.placeId, fields)
        val task = viewModel.placesClient.fetchPlace(request)
        task.addOnSuccessListener(PlaceSuccessListener(PlaceDetailsHandler(viewModel)))
            .addOnFailureListener(PlaceFailureListener())
        return Unit
    }
}
