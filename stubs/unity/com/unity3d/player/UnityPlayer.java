// Stand-in for Unity, the engine that loads this plug-in. It is not Unity: it holds only the two
// members that the plug-in calls, so that the plug-in's code can run on Robolectric.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /** The Activity that the game runs in; whoever hosts the plug-in sets it. */
    public static Activity currentActivity;

    /** Every message sent to the game, as "gameObject.method(message)", oldest first. */
    public static final List<String> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        System.out.println("UnitySendMessage " + line);
        synchronized (messages) {
            // Unlike Unity, this only records the message and delivers nothing.
            messages.add(line);
        }
    }
}
