/*
 * Stand-in for the push SDK (not served): a queued tag hit (the copied queue only moves it).
 */
package ie.imobile.extremepush.api.model;

public class TagItem {
    public String tag;
    public String value;
    public long timestamp = System.currentTimeMillis();
}
