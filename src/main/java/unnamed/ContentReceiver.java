/*
 * Content listener that hands every received content object back unchanged.
 */
package unnamed;

public final class ContentReceiver implements ContentReceiverListener {
    @Override // unnamed.ContentReceiverListener
    public final ReceivedContent onReceiveContent(ReceivedContent content) {
        return content;
    }
}
