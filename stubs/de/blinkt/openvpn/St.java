// Stand-in for the VPN engine's profile launch activity (engine not served by any registry): starts the profile
// from the intent extras in the engine status stand-in and finishes at once.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.blinkt.openvpn.core.D;

public class St extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            D.startVpn(getApplicationContext(),
                    intent.getStringExtra("profileName"),
                    intent.getStringExtra("profileData"),
                    intent.getStringExtra("profileIP"));
        }
        finish();
    }
}
