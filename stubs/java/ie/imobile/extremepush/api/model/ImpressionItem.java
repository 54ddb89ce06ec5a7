/*
 * Stand-in for the push SDK (not served): a queued impression (the copied queue only moves it).
 */
package ie.imobile.extremepush.api.model;

public class ImpressionItem {
    public String impression;
    public long timestamp = System.currentTimeMillis();
}
