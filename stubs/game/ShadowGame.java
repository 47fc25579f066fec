// Stand-in for the game's native library "game" (C++, not here): a Robolectric shadow that answers
// scpay's native methods, reporting the game's side with android.util.Log under the tag "game".
package game;

import android.util.Log;

import com.fjhnwlkjyxgs.jjsg.sqw.kdsg;
import com.jaltalin.kdsg.scpay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(scpay.class)
public class ShadowGame {
    // Set by the game's side: 1 shows the "still to complete" exit prompt.
    public static int offlinePrompt = 0;

    @Implementation
    protected static String scGetResourcesPath() {
        return kdsg.instance.getFilesDir().getPath() + "/";
    }

    @Implementation
    protected static int scOfflinePrompt() {
        return offlinePrompt;
    }

    @Implementation
    protected static void EnterGame(String data, String extra, int value) {
        Log.d("game", "EnterGame " + data + " " + extra + " " + value);
    }

    @Implementation
    protected static void scReturnMain() {
        Log.d("game", "scReturnMain");
    }
}
