/*
 * Walks a tree of org.json arrays and objects depth first and reports whether any leaf is a Java
 * byte array. Errors while reading a value are logged as warnings rather than thrown.
 */
package unnamed;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonNestedByteChecker {
    public static final Logger logger = Logger.getLogger(JsonNestedByteChecker.class.getName());

    /**
     * Returns true as soon as one byte[] is found. Null, strings, numbers, other scalars and
     * JSONObject.NULL give false. For example, an array holding an object whose value is a byte[]
     * returns true after two recursive calls.
     */
    public static boolean containsByteArray(Object node) {
        if (node == null) {
            return false;
        }
        if (node instanceof byte[]) {
            return true;
        }
        if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            int length = array.length();
            for (int i = 0; i < length; i++) {
                Object element;
                try {
                    // Slots that isNull reports are turned into Java null, so the recursive call
                    // returns false for them.
                    element = array.isNull(i) ? null : array.get(i);
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    // A read failure ends the scan of this array and returns false, so its later
                    // elements are not checked. A parent still goes on with its own remaining
                    // siblings.
                    return false;
                }
                if (containsByteArray(element)) {
                    return true;
                }
            }
            return false;
        } else if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                Object value;
                try {
                    value = object.get(keys.next());
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    // A read failure here likewise stops checking the remaining keys of this
                    // object.
                    return false;
                }
                if (containsByteArray(value)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
