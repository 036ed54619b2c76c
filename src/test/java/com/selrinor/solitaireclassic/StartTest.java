/*
 * Boots the app through Robolectric, which reads the manifest, and checks in one pass that the
 * application class is used, that the layout and splash exist, and that the WebView got
 * JavaScript, the bridge and a first HTML page. It also checks that the activity joined EventBus,
 * then stops the activity to show that it left the bus.
 */
package com.selrinor.solitaireclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selrinor.solitaireclassic.activity.GameApplication;
import com.selrinor.solitaireclassic.activity.MainActivity;
import com.selrinor.solitaireclassic.view.GameView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: launches the app as Android would, from its manifest, and shows that it came up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsThroughGameApplicationIntoMainActivity() {
        // setup() runs create, start and resume, so everything the activity does on start has
        // already happened.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        GameView gameView = activity.findViewById(R.id.gameView);
        assertNotNull(activity.findViewById(R.id.imv_activity_main__splash));
        assertTrue(gameView.getSettings().getJavaScriptEnabled());
        // assertSame proves the bridge object is the activity itself.
        assertSame(activity, shadowOf(gameView).getJavascriptInterface(GameView.JAVASCRIPT_INTERFACE));
        assertNotNull(shadowOf(gameView).getLastLoadDataWithBaseURL());
        assertEquals("text/html", shadowOf(gameView).getLastLoadDataWithBaseURL().mimeType);
        assertTrue(EventBus.getDefault().isRegistered(activity));

        // Unregistering happens by onStop, since this bus check comes before destroy.
        controller.pause().stop();
        assertFalse(EventBus.getDefault().isRegistered(activity));
        controller.destroy();
    }
}
