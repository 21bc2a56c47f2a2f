/*
 * Logs the device's refreshed Firebase Instance ID token under the MyFirebaseToken tag each time
 * the token changes.
 */
package com.dordalia.lucentgkhindi;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String recentToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseToken", "Refreshed token: " + recentToken);
    }
}
