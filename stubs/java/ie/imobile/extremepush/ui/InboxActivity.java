/*
 * Stand-in for the push SDK (not served): the SDK screen that shows the message inbox. The stand-in has no
 * screen of its own and closes at once.
 */
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.os.Bundle;

public class InboxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
