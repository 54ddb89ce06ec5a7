/*
 * Holds either a parsed result with its cache entry or a VolleyError. Each constructor fills one
 * side and leaves the other null, so a null error marks success.
 */
package unnamed;

import com.android.volley.VolleyError;

public final class VolleyResponse<T> {
    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;
    /**
     * Starts false in both constructors. The field is not final, so it can be set after
     * construction.
     */
    public boolean intermediate;

    public VolleyResponse(T result, Cache.Entry cacheEntry) {
        this.intermediate = false;
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public VolleyResponse(VolleyError error) {
        this.intermediate = false;
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError volleyError);
    }

    public interface ResponseListener<T> {
        void onResponse(T response);
    }
}
