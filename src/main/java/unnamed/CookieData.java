/*
 * Read-only view of a cookie's name, path and domain.
 */
package unnamed;

public interface CookieData {
    String getName();

    String getPath();

    String getDomain();
}
