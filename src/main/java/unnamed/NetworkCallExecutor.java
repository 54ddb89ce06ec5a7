package unnamed;

/**
 * A caller that can execute network requests.
 */
public interface NetworkCallExecutor {
    /**
     * Executes a network request and returns the result.
     *
     * @param request the request to execute.
     * @return the response to the request.
     */
    EntityStatusProvider execute(NetworkRequest request);

    /**
     * Retrieves the caller's parameters.
     *
     * @return the caller's parameters.
     */
    ParameterizedRequest getParams();

    /**
     * Returns the connection manager instance.
     *
     * @return the connection manager of this caller.
     */
    ComposeObject getConnectionManager();
}
