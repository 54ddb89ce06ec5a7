/*
 * Stand-in for the push SDK (not served): an in-app message was shown; its data names the message.
 */
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class InAppActionDeliveredEvent {
    private final Message data;

    public InAppActionDeliveredEvent(Message data) {
        this.data = data;
    }

    public Message getData() {
        return data;
    }
}
