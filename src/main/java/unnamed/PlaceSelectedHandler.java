package unnamed;

import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsViewModel;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the personal-details address fields from a fetched place. It only clears the loading flag
 * when the place has no address components.
 */
public final class PlaceSelectedHandler implements Function1 {
    public final PersonalDetailsViewModel $this_setupAutocomplete;

    public PlaceSelectedHandler(PersonalDetailsViewModel personalDetailsViewModel) {
        this.$this_setupAutocomplete = personalDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AddressComponents addressComponents = ((FetchPlaceResponse) obj).getPlace().getAddressComponents();
        // Loading is cleared for every fetched place, with or without address components.
        this.$this_setupAutocomplete.placeLoading.j(Boolean.FALSE);
        // A place without address components stops here, leaving the street, city and zip fields
        // unchanged.
        if (addressComponents != null) {
            PersonalDetailsViewModel viewModel = this.$this_setupAutocomplete;
            // Address parts keyed by their first component type
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            Iterator<AddressComponent> iterator = addressComponents.asList().iterator();
            while (iterator.hasNext()) {
                AddressComponent component = iterator.next();
                // A later component with the same first type replaces an earlier one. A component
                // with an empty type list makes get(0) throw.
                map.put(component.getTypes().get(0), component.getName());
            }
            // Missing parts become empty strings, so the length checks below treat absent and
            // empty alike.
            String route = map.get("route");
            if (route == null) {
                route = "";
            }
            String streetNumber = map.get("street_number");
            if (streetNumber == null) {
                streetNumber = "";
            }
            String locality = map.get("locality");
            if (locality == null) {
                locality = "";
            }
            String postalCode = map.get("postal_code");
            if (postalCode == null) {
                postalCode = "";
            }
            // Example: a route and locality with no postal code make hasRoute and hasCity true and
            // hasZipAndCity false. Street and city are then set, and no event is sent.
            boolean hasRoute = route.length() > 0;
            boolean hasZipAndCity = postalCode.length() > 0 && locality.length() > 0;
            boolean hasCity = locality.length() > 0;
            if (hasRoute) {
                // The street is the route, a space, then the street number; with no number it ends
                // in a space. The value is kept in streetAddress and also posted to street.
                String street = viewModel.streetAddress = StringConcat.of(route, " ", streetNumber);
                viewModel.street.j(street);
            }
            if (hasCity) {
                viewModel.city.j(locality);
                viewModel.updateField(PersonalDetailsField.City, locality, true);
            }
            if (hasZipAndCity) {
                // The zip field joins postal code and locality with a dash; for example, 1234 and
                // Town give "1234 - Town".
                String zipCode = StringConcat.of(postalCode, " - ", locality);
                viewModel.zipCode.j(zipCode);
                viewModel.updateField(PersonalDetailsField.ZipCode, zipCode, true);
                // The zip is confirmed automatically only when the view model's autoConfirmZip is
                // set.
                if (viewModel.autoConfirmZip) {
                    viewModel.zipConfirmed.j(Boolean.TRUE);
                }
                // AddressInfo receives the postal code, the locality, two empty strings, and the
                // locality again.
                viewModel.onEvent(new PersonalDetailsEvent.Address.Selected(new AddressInfo(postalCode, locality, "", "", locality)));
            }
        }
        return Unit.INSTANCE;
    }
}
