/*
 * Contract for running a request with a context and a listener, producing an ExecutionResult.
 */
package unnamed;

public interface RequestExecutor {
    ExecutionResult execute(ExecutionRequest request, ExecutionContext context, ExecutionListener listener);
}
