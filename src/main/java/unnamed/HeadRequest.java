/*
 * Request type that differs from BaseHttpRequest only by reporting HEAD as its method.
 */
package unnamed;

public final class HeadRequest extends BaseHttpRequest {
    @Override
    public String getMethod() {
        return "HEAD";
    }
}
