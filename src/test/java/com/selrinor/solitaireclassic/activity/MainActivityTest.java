/*
 * Drives MainActivity the way the page, the user and Android would: calling its JavaScript entry
 * points, clicking its dialogs and feeding it activity results. It reads the effects from
 * Robolectric's shadows, such as loaded URLs, toasts, logs, dialogs and started activities. Each
 * test gets a fresh activity after the shared singletons are cleared, and the main looper is run
 * before the checks.
 */
package com.selrinor.solitaireclassic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.selrinor.solitaireclassic.R;
import com.selrinor.solitaireclassic.ads.AdManager;
import com.selrinor.solitaireclassic.remoteconfig.RemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the app does, driven through MainActivity as the page, the user and Android drive it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // Singletons live on between tests in one sandbox: each test starts from a new app.
        clearStatic(AdManager.class, "instance");
        clearStatic(RemoteConfig.class, "instance");
        clearStatic(MobileAds.class, "rewardedVideoAd");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        // Taking the activity down fully makes it leave the default EventBus, which outlives the
        // test.
        controller.pause().stop().destroy();
    }

    /**
     * Sets the named static to null through reflection; a renamed field makes getDeclaredField
     * throw and fails every test in setup.
     */
    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private void idle() {
        // Runs the main looper's tasks that are due now, so work the activity posts has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastPageCall() {
        // The URL last passed to loadUrl, which is how the activity answers the page.
        return shadowOf(activity.gameView).getLastLoadedUrl();
    }

    @Test
    public void hideSplashFadesTheSplashOut() {
        activity.getActionFromJavaScript("hide_splash");
        // Moving the clock 300 ms forward lets the fade finish; a fade longer than that would
        // leave the splash visible here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, activity.splashView.getVisibility());
    }

    @Test
    public void nextLevelShowsTheInterstitialThatStartLoaded() {
        activity.getActionFromJavaScript("next_level");
        idle();
        // Both InterstitialAd classes used here log under this tag only when they show, so one
        // entry means one shown ad.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void rewardedVideoAnswersFalseWhenNoAdIsReadyThenTrue() {
        activity.requestRewardVideoFromJavaScript("extra_life");
        idle();
        assertEquals("Error, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:rewardedFromAndroid('extra_life','false');", lastPageCall());

        // Clearing the toast record makes the next assertNull look only at the second request.
        ShadowToast.reset();
        activity.requestRewardVideoFromJavaScript("extra_life");
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // Getting 'true' now shows that a load was started after the first request and had
        // completed by the second.
        assertEquals("javascript:rewardedFromAndroid('extra_life','true');", lastPageCall());
    }

    @Test
    public void continueDialogDeclineAnswersFalseAndWatchGoesToTheAd() {
        activity.requestRewardVideoFromJavaScript("show_continue");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txv_popup_continue_play__noReplay).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("javascript:rewardedFromAndroid('show_continue','false');", lastPageCall());
        // Declining gives no error toast; only a failed watch does.
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.requestRewardVideoFromJavaScript("show_continue");
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txv_popup_continue_play__watch).performClick();
        idle();
        // The decline started no load, so watching finds no video and shows the error toast.
        assertEquals("Error, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreGameUnpaidKeepsAdsThenABoughtNoadsTurnsThemOff() {
        activity.getActionFromJavaScript("more_game");
        idle();
        // While unpaid, the purchase is refused through onBillingError, so no purchase screen is
        // started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(AdManager.getInstance().isAdsDisabled());

        activity.billing.markPurchased("noads");
        activity.getActionFromJavaScript("more_game");
        idle();
        // The purchase's result reaches billing through onActivityResult.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        assertTrue(AdManager.getInstance().isAdsDisabled());
    }

    @Test
    public void billingReadyRestoresNoads() {
        activity.billing.markPurchased("noads");
        // Billing already initialised during setup, before the product was marked, so the callback
        // is called again to make the restore see the mark.
        activity.onBillingInitialized();
        assertTrue(AdManager.getInstance().isAdsDisabled());
    }

    @Test
    public void backShowsTheCloseDialogWhoseExitFinishesAndOtherButtonOnlyDismisses() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvRateApp).performClick();
        // tvRateApp only closes the dialog; the activity keeps running.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancelUpdate).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void immersiveFlagsComeBackOnlyWithTheStatusBar() {
        View decorView = activity.getWindow().getDecorView();
        int immersive = decorView.getSystemUiVisibility();
        assertTrue((immersive & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        decorView.setSystemUiVisibility(0);
        // dispatchSystemUiVisibilityChanged only calls the listener and sets no flags itself; a
        // report with FULLSCREEN set reapplies nothing, so the flags stay 0.
        decorView.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(0, decorView.getSystemUiVisibility());

        decorView.dispatchSystemUiVisibilityChanged(0);
        // Reporting 0, with the bars showing, makes the listener set exactly the startup flags
        // again.
        assertEquals(immersive, decorView.getSystemUiVisibility());
    }
}
