/*
 * Stand-in for the push SDK (not served): the push service's answer, with its messages.
 */
package ie.imobile.extremepush.api.model;

import java.util.ArrayList;

public class ResponseMessage {
    public final String code;
    public final String message;
    private final ArrayList<Message> messages;

    public ResponseMessage(String code, String message, ArrayList<Message> messages) {
        this.code = code;
        this.message = message;
        this.messages = messages;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }
}
