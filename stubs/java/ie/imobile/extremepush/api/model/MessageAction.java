/*
 * Stand-in for the push SDK (not served): one button of a push message.
 */
package ie.imobile.extremepush.api.model;

import java.io.Serializable;

public class MessageAction implements Serializable {
    public String id;
    public String title;
    public String url;
    public String deeplink;
    public String intent;
    public String mode;
    public String dismiss;
}
