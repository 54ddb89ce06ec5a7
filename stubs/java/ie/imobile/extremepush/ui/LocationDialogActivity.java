/*
 * Stand-in for the push SDK (not served): the SDK screen that asks for location access. The stand-in has no
 * screen of its own and closes at once.
 */
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.os.Bundle;

public class LocationDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
