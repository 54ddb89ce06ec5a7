/*
 * Stand-in for the push SDK (ie.imobile.extremepush, not served): a push message as the copied
 * parser fills it and the copied handlers read it; Parcelable so it rides in Intents.
 */
package ie.imobile.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Message implements Parcelable {
    public String id;
    public String title;
    public String text;
    public String type;
    public String url;
    public String deeplink;
    public String icon;
    public String picture;
    public String sound;
    public String badge;
    public String campaignId;
    public String inapp;
    public Map<String, String> data = new HashMap<>();
    public ArrayList<MessageAction> actions;

    public Message() {
    }

    /** Adds the buttons of a message, one JSON object each. */
    public void addActions(JSONArray array) {
        if (actions == null) actions = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            MessageAction a = new MessageAction();
            a.id = o.optString("id");
            a.title = o.optString("title");
            a.url = o.optString("url", "null");
            a.deeplink = o.optString("deeplink", "null");
            a.intent = o.optString("intent", "null");
            a.mode = o.optString("mode", "background");
            a.dismiss = o.optString("dismiss", "0");
            actions.add(a);
        }
    }

    protected Message(Parcel in) {
        String[] s = new String[12];
        in.readStringArray(s);
        id = s[0]; title = s[1]; text = s[2]; type = s[3]; url = s[4]; deeplink = s[5];
        icon = s[6]; picture = s[7]; sound = s[8]; badge = s[9]; campaignId = s[10]; inapp = s[11];
        android.os.Bundle b = in.readBundle(getClass().getClassLoader());
        if (b != null) for (String k : b.keySet()) data.put(k, b.getString(k));
        @SuppressWarnings("unchecked")
        ArrayList<MessageAction> read = (ArrayList<MessageAction>) in.readSerializable();
        actions = read;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{id, title, text, type, url, deeplink, icon, picture, sound, badge, campaignId, inapp});
        android.os.Bundle b = new android.os.Bundle();
        if (data != null) for (Map.Entry<String, String> e : data.entrySet()) b.putString(e.getKey(), e.getValue());
        dest.writeBundle(b);
        dest.writeSerializable(actions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
