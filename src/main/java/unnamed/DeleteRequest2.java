/*
 * HTTP request variant whose getMethod always returns DELETE.
 */
package unnamed;

public final class DeleteRequest2 extends HttpRequestBase {
    @Override
    public final String getMethod() {
        return "DELETE";
    }
}
