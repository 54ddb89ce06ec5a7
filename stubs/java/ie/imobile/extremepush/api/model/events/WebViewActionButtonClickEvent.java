/*
 * Stand-in for the push SDK (not served): a button in a message's web view was clicked. Its data
 * holds the message (pm) built from the clicked message's id and links, the button and the open flag.
 */
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class WebViewActionButtonClickEvent {
    private final Data data;

    public WebViewActionButtonClickEvent(String id, String url, String deeplink, String inapp, String button,
                                         int open, boolean handled, String payload) {
        Message m = new Message();
        m.id = id;
        m.url = url;
        m.deeplink = deeplink;
        m.inapp = inapp;
        if (payload != null) m.data.put("payload", payload);
        data = new Data(m, button, open, handled);
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public final Message pm;
        public final String button;
        public final int open;
        public final boolean handled;

        Data(Message pm, String button, int open, boolean handled) {
            this.pm = pm;
            this.button = button;
            this.open = open;
            this.handled = handled;
        }
    }
}
