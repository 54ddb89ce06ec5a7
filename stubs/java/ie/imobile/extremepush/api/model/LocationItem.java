/*
 * Stand-in for the push SDK (not served): a geofence the push service sends.
 */
package ie.imobile.extremepush.api.model;

public class LocationItem {
    public String id;
    public double latitude;
    public double longitude;
    public float radius;
    public String title;
}
