// Stand-in for unknown outside code that ChapterList calls on start: it does nothing.
package com.launcher;

import android.content.Context;

public class ActivityLauncher {
    public static void openActivity(Context context) {
    }
}
