/*
 * Runs STB actions under Robolectric against a shared activity, collecting each integer passed to
 * success in one list, to check that isSTB sends 0 without TV features and 1 with any one of
 * three, and that an unknown action returns false.
 */
package com.torrovex.cordova.plugin.stb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import java.util.*;
import org.apache.cordova.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class STBTest {
    AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    List<Integer> sent = new ArrayList<>();

    boolean run(String action) throws Exception {
        STB stb = new STB();
        stb.cordova = new CordovaInterfaceImpl(activity);
        return stb.execute(action, "[]", new CallbackContext("1", null) {
            public void success(int message) { sent.add(message); }
        });
    }

    @Test
    public void isSTBSendsOneOnlyOnATv() throws Exception {
        // With no features set, this first call supplies the leading 0.
        run("isSTB");
        for (String name : new String[] {"amazon.hardware.fire_tv", "android.software.leanback", "android.hardware.type.television"}) {
            shadowOf(activity.getPackageManager()).setSystemFeature(name, true);
            assertTrue(run("isSTB"));
            // Clearing the feature keeps each pass testing one feature alone.
            shadowOf(activity.getPackageManager()).setSystemFeature(name, false);
        }
        assertEquals(List.of(0, 1, 1, 1), sent);
    }

    @Test
    public void unknownActionReturnsFalse() throws Exception {
        assertFalse(run("isTV"));
    }
}
