/*
 * Stand-in for the push SDK (not served): the location service's geocoding callback, as the
 * copied CountryCodeGeocodeTask holds it (its service in this$0).
 */
package ie.imobile.extremepush.location;

public class GeoLocationService$a {
    public final GeoLocationService this$0;

    public GeoLocationService$a(GeoLocationService service) {
        this.this$0 = service;
    }
}
