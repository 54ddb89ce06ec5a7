/*
 * A BaseHttpRequest whose getMethod reports the HTTP verb OPTIONS.
 */
package unnamed;

public final class OptionsMethod extends BaseHttpRequest {
    @Override
    public final String getMethod() {
        return "OPTIONS";
    }
}
