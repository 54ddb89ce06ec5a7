/*
 * Stand-in for the push SDK (not served): the event carrying the inbox page's content.
 */
package ie.imobile.extremepush.api.model;

public class InboxMessage {
    public final String mInbox;

    public InboxMessage(String inbox) {
        this.mInbox = inbox;
    }
}
