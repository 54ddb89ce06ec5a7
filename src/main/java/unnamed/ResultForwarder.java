/*
 * Passes a received StatusResult.Status on to the sink, replacing a null value with new
 * Status(-3).
 */
package unnamed;

public final class ResultForwarder implements ValueConsumer {

    public final ResultSink target;
    public ResultForwarder(ResultSink target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        StatusResult.Status received = (StatusResult.Status)o;
        StatusResult.Status result = received == null ? new StatusResult.Status(-3) : received;
        this.target.deliver(result);
    }
}
