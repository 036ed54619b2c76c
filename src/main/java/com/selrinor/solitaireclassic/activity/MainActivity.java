/*
 * Hosts the game page and bridges it to ads and billing. The page calls the @JavascriptInterface
 * methods, which post ValueHolder events on EventBus; onEvent receives them only between onStart
 * and onStop and re-posts each to the main thread, where EventRunnable acts on it. Reward outcomes
 * from AdManager arrive through onRewarded and onResult and go back to the page through
 * notifyRewarded and RewardCallbackRunnable. Billing callbacks turn ads off when the "noads"
 * product is owned or any purchase completes.
 */
package com.selrinor.solitaireclassic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.selrinor.solitaireclassic.R;
import com.selrinor.solitaireclassic.StaticLibrary;
import com.selrinor.solitaireclassic.ads.AdManager;
import com.selrinor.solitaireclassic.ads.RewardCallback;
import com.selrinor.solitaireclassic.crypto.CryptoHelper;
import com.selrinor.solitaireclassic.data.ValueHolder;
import com.selrinor.solitaireclassic.immersive.ImmersiveActivity;
import com.selrinor.solitaireclassic.remoteconfig.RemoteConfig;
import com.selrinor.solitaireclassic.view.GameView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends ImmersiveActivity implements
        BillingProcessor.IBillingHandler, RewardCallback {

    /**
     * Fully qualified class name, also used as the log tag by EventRunnable.
     */
    static final String logTag = MainActivity.class.getName();
    /**
     * Page host whose loadPage receives reward results from RewardCallbackRunnable.
     */
    GameView gameView;
    /**
     * Faded out and set to GONE when the page sends "hide_splash".
     */
    ImageView splashView;

    /**
     * Action from the page's most recent reward request, echoed back with the result. A second
     * request made before the first finishes overwrites it, so both results then carry the newer
     * action.
     */
    String rewardAction = "";
    BillingProcessor billing;
    /**
     * Set to true only in onBillingInitialized after owned purchases load, and never reset;
     * EventRunnable checks it before starting a purchase.
     */
    boolean billingReady;

    /**
     * Built during construction on the main thread, so runnables posted here run on the UI thread
     * even when an event is delivered on the JavaScript bridge thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the config fetch before the layout is set; the result is not awaited here.
        RemoteConfig.getInstance().fetchConfig(this);

        setContentView(R.layout.activity_main);
        bindViews();
        // Must run after bindViews, because it configures gameView and loads its page.
        setupBillingAdsAndPage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                // Guarded because EventBus throws when a subscriber registers twice; onStop undoes
                // this, so events posted while the activity is stopped do not reach onEvent.
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        gameView = findViewById(R.id.gameView);
        splashView = findViewById(R.id.imv_activity_main__splash);
    }

    private void setupBillingAdsAndPage() {
        // The activity is the billing handler, and onBillingInitialized arrives later, once
        // initialize has connected.
        billing = new BillingProcessor(this, "", this);
        billing.initialize();

        CryptoHelper helper = new CryptoHelper();
        // The key and vector come from the native library and must be set before decrypt runs
        // below.
        helper.setKeys(StaticLibrary.getKey(), StaticLibrary.getVector());

        // The activity serves both as the context and as the reward callback for the ad manager.
        AdManager.getInstance().initAds(this, this);

        // The view is configured first, then given the page address that helper decrypts at
        // runtime.
        gameView.configure();
        gameView.loadIndexPage(
                helper.decrypt("pAcUDnvy2195VGMvFy5tewg8IUvh34Z0TsCVhl0ENTd4DHvrgnvbP31P10zBn95pnmwE/ix/wBwTqEc4XAMj4CAEsF2NDzBO+TTfFo8sTYxN91appfpjnE1C8jJbbOxP9OZGEupOFqsNc1//yi5zKipmrHIPkrQh9KyOQT75WL2Y1rqctvu9AkgFvysZQoPg6MAx/KOHWx3PVo3163ScIl0YJnjoI8P6BeV+xRKbmrfsEb8EspCuB6oiX5nWAm21FO15X+VLmHc/figwF+5uJZENEOKxx+wljCa/YjCoVkDTmpdGRZArtfbBSHPdaIwmP46KMhyDjq/YfM90vU8ZGFDOssBojsJ3tF3QKTkFinTY55D+U1WTZOOV8dkRGme7jQxASRGevY1agbjO10gkphQ34DkfpIO+xL06PCIYomhqR2tblcyLGnZOnX4Lg71UokJ2pzdkPLzjvsqIpI9l5YFar/1pxYQAX+h9l2KTz8hMH/LaqO3wRgXkHfymUGFezchNwWxi/UBswP8bb7U9TfuyA6FOHzRRe82Fwu0SUpL36HYLDKt8ulN99TmHsz/tqXlGNSKOIgppbtXROgjOt193XXslC5+Z3vtYBJknMANR8mmXlNvL5xrA2hqthD6Gkg97jMaAtow8Y2eQEFY8W3AmBQLdgqzWMRbHM//4Mw/lLvyCCIfmLqBasZ2pAnRmo2ENPeJeytkLp1UVN9ClWTh+/lMvpe/9e0JPPH40QPNIOQBr5X/SvO53/nXM4S4sG+7U+XagGG+eE0nYZFwSEzqNN/xIZHoc2TLwPLYJCuCnTFDCSHyBHptjr9xXla1zfiXo4wmt6HDlotDSx5yEMkNnyGnMhmqB6N4ZlJQz57UoqsmYdyAkAhTg0IrO7Ajp65MOauSHZkZcSrw8sa5qyXxmuYCqgBj4O6cSzSbVSKOmw1iXMdi7s+2dh3+U/Jaz3ojVF2RfCsZaMPXgdmL+Dg3DVVOHPXvgfXLLpl3TCmL7S8SWRlbIGwj9W8E/gIBX5/2mYXHOvwNjFhkfKb86f4rGcaXQwd81Q05ApxSbWt4A8firNk1F1DTphiB5YpIVE/MlJPg3b0oSE9N6fcWZNNxV0As2CRnvm1+N+oqMINuCUT6nSmHNgrbWnPxWQlMZpiX1x+dgAQV9B8LZEk5NBe4kTdvnx4cl9YPEoYkVdrC3ziK659o573JwuASlCpj5uKBCmvt5BOI/M/fl+DOeRaqRYxOyOkkBDKb3UF942emQhmeHsk4N7Ec6hPpfzePmADuA82VYwLJWt+/Q1X8+hderUGwfNVesf2mOq20m4axfnw9KUm3WMM92M3s/1j/mZILAGZtB4sSiSR+dbezFF844LQg02J2SYcoP/lnjM5sihbHwfobiA+FpIaHaLjZz4qtsBNFaV1AIVQDMr8MbmzawwlSUx7rrfP19BDsjh+0YOij08zO4Gsy2KeizlKedoAg4uxRx2pK+P3YjbcEmf2Y7plZP8nRxwYQ1LWOP4KUW3v1MEcoEhJrS59cZjQyScieM7+b4VMoB5cIYjI0+1YjMvOpwN9iOuIZGsYYT9tkyKaJza8XHes4LCeL8Zlf4Fd8QpMMouVgOzkQEZxRJzIJ2+1uJkyGUIv0dt9ycDeVdXRD/LaYV+gza+YVbKN7xB4IOW9rW6Rkz7xcogvAyU/6z9eDlTz8X+WkgJ1mWnNKYT1VRKBKgFrqbCjxZ98Y9PmTamunFkYEhf60HJ93f93fJ9J4wQHi1nXRGnscGFamv5nMVGoQf8QuNrjmDOu06x6OI10CyQ22BJ0oRmnkwWUdMrLNU6h4dnwbS8jcZzQ3+0bt4qLttjz37IXOq3bh2swlXF/PLmByVgUfT9pmKOwZDaYGFRGjc9BT4GfMLbnc8bJj6hIUWzX2j7edOe5NyvxthDWmwdszdAJLKJiYUnT6HHWP59XPg4PqCaJk67IokH6Gbib7IRhdr7TKmumH/PXqZ3nYnL3sCQWogkTj21pPCIlPNCUjoABEPYOJ9FwXP1xEEgI/aMtmiHr+jUKcrq1Bn2tpLu7LEcpU/s/yQdhfDiD7UJxGCy6OmkPHRrkvY8s7ZbVRjAGZcjOf3y9BzXYOZzAUaoP6thK5D8kKS3aKNiITDmhEPzDM/dHWzb0NsMNn4eF9jrTtAQxMX8WXvdj/x+ZdDPqMjQ9EAJgYARdOMXIuQqZ2PY5SJcKblcTDsUh08tUHx8wDwtWmOCwfX4QwDAhclU7OoHwdXW7CrNPhgK75llnr55h61bt1jm7D8wiMFfT//24wEPoWw4p/fEAWXTTVCHsdgC2jwX8Rb+0V/6HN5MShy9hOP8e+XmMxt+J5k1vRcB95n62JFzBADagwwDqC5MBdj9soAE3+KAZ6xPtlzxt8CUjoDtzk2TCr6ocGNtYU6y6aH1+6rWqEh/s97c33dJeOsp16SWs2vKZ5REgaZnZPVItj9VPUFJFbGFdR1y7I2kNXEO2sm/JDMQJBsGLdq9p35FQDJmXPuY5hl92tfKg9bWnolYnWAAMQB/cYHXlWO3TghaUTOyzveeydLX8HWRVs+J94p5BSzxS/+BL71mPMDUbcHNkAcYqJ1OwQ4LDzU6Fh82CMsmtsviTPCc9K9Umf/TUSSCc4eZU8A9ZFZay3kiy20S4FrX8yaF+OpqbH4YFxUx8mVPBwU2Q7BcbecH7vaFda9P7OyDRUkW3O1aLeXKQLxzD2Z/QRKPLY+yd0YoHm6YKktGnxh5TpMfJ16AyPCs6Xjfs7GJ0wkMdCaK0lW+KVFcdSVgtMRoRXukd92wkudaVdtPhQ22fqdUPzamB0tIDHiBWcXqHDgnkOJReS8f+tm23v3mxO02kf0CjE8EGGmIeH7eIPF0DXvt23WwBQomw/fUY80wM6Ij4bKX86d2syH6U+KJah5NyKkcTZJP9MDtI0UKlAqn8Rlc5Kc/4MjbcKACbBMOjHeftOp3Yut2K0BHyp/R877nYXzvnWTzoTMl10xpZ45n15yU5xgrmqCPFEA35zgUAZJIWSrJjXEE2ABLdrWhj2LNzG4IGZFsCkJf3VWsg9MIMfw51yVT4ey3YPjtLWpvbIEyJIHgd+5D1cBfcQWJ+KV9SrP0XruLJTnBW89WTA7n6j1nmfE6ycZcJZJsr3EnxRnVVo4Of7c+udFxHDnexICplMguwlpLziSuonSOZRDzZv1ukpB6cgA3dXr/PwF+UOy7S9OXVsTbbNLzdlPaQWYl7wKt4YsvGRoUxMBke/GX9fdHk9rEwq9oh7/UupMaPmE+nbgX+fIwb70ePGXR7kodPhRIEkfNwLjgVWHNRoC+y61GDLXe0xTzMQpTE8046LUV1BTIg8+VsUmyZHYvoTMnTpyjhmkDm8N8b8FSMjvRZGK9MAYvtVHXelC1rf0LVaaJGaDLidtVy1iyAdrY6V+RjglB9l3SZ1QNRuPvYb/J4EAd6NG/4bqGE8jKwOuxSyZ6cQhzsb8SlYpwGkCzWMUMbvgcCscxCHiXY3rBOEfd8hKELFcIpX7o5TULVDfoZ3PBTnsDPa94a/4mQhuZ7conjXFRMtyw32OP5vlgB9pp8DYN0KURm4og2J8q7qdZWNAwyLHPLt36GBjOok5mZYrcjXhaydL0JMjkZtBY4lH2bMNcEmmc02lOVNSqvlVbpZoI1I8+8vvTMp3feLfRvW3kXTFy0Ixr34XIhC17hNuIbNVHFGvwP64tLduv81hqQ6Pav8pWKmnnPp0DrTxkCU4kNAWR6CSLsec8U0ShIPSE+/7bnXCScAJozHCaKgbR9bysT7NRdtx3DMWbWHPTZqkVrlbqTjb4LP+3hCwKnoBnoN92ZN8bNeYv1kDAjmYx5DZrN7AH/03PYU1vBBAg61ocusK8dF6bG9MYTkTMQFIR1LsHOX7IlB78rVGdHQWmO8g9azSos/WzKkt7JfNRdS6YYJiPJVynJqD1ClOqR3adRBZgCkvvEV7SDRVZ0PQ3ww3UZGEBTmvk1")
        );
    }

    @Override
    protected void onStop() {
        try {
            // Checked so that onStop without a matching registration does nothing.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (EventBusException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    void notifyRewarded(String action, boolean isRewarded) {
        // new Handler() binds to the calling thread's Looper and throws if that thread has none,
        // so callers must be on a looper thread such as the main one. The page update then runs
        // there after the current callback returns.
        new Handler().post(new RewardCallbackRunnable(this, isRewarded, action));
    }

    /**
     * JavaScript interface methods run on the WebView's bridge thread, not the UI thread. Posting
     * the string as an event lets onEvent move the work to the main thread.
     */
    @JavascriptInterface
    public void getActionFromJavaScript(String action) {
        EventBus.getDefault().post(new ValueHolder(action));
    }

    @JavascriptInterface
    public void requestRewardVideoFromJavaScript(String action) {
        // Stored before posting, because EventRunnable reads rewardAction when it handles the
        // event.
        rewardAction = action;
        EventBus.getDefault().post(new ValueHolder("on_start_reward_video"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Billing gets the first look at every result, and only results it does not handle reach
        // the default implementation.
        if (!billing.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows an exit-confirmation dialog instead of leaving; if building or showing the
        // dialog throws, the default back behaviour runs.
        try{
            final Dialog dialog = new Dialog(this);
            // Touching outside does not dismiss the dialog, but the back key still can, because
            // the dialog stays cancelable.
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_close_game);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvCancel = dialog.findViewById(R.id.tvCancelUpdate);
            TextView tvRate = dialog.findViewById(R.id.tvRateApp);
            // The view with id tvCancelUpdate finishes the activity, while the view with id
            // tvRateApp only closes the dialog.
            tvCancel.setOnClickListener(new ExitClickListener(this, dialog));
            tvRate.setOnClickListener(new DismissClickListener(this, dialog));
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
            super.onBackPressed();
        }

    }

    /**
     * EventBus's default thread mode delivers on the posting thread, which for page calls is the
     * bridge thread, so the work is re-posted to the main-thread handler.
     */
    @Subscribe
    public void onEvent(ValueHolder event) {
        handler.post(new EventRunnable(this, event));
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails transactionDetails) {
        // Any completed purchase turns ads off, whatever its productId; a null transaction is
        // treated as no purchase.
        if (transactionDetails != null) {
            AdManager.getInstance().setAdsDisabled(true);
            Answers.getInstance().logPurchase(new PurchaseEvent());
        }
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        // Known response codes map to log text, while an unknown code leaves the message empty so
        // nothing is logged.
        String message = "";
        switch (errorCode) {
            case Constants.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
                message = "> Billing API version is not supported for the type requested - BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE";
                break;
            case Constants.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR:
                message = "> Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest - BILLING_RESPONSE_RESULT_DEVELOPER_ERROR";
                break;
            case Constants.BILLING_RESPONSE_RESULT_ERROR:
                message = "> Fatal error during the API action - BILLING_RESPONSE_RESULT_ERROR";
                break;
            case Constants.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
                message = "> Failure to purchase since item is already owned - BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED";
                break;
            case Constants.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED:
                message = "> Failure to consume since item is not owned - BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED";
                break;
            case Constants.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE:
                message = "> Requested product is not available for purchase - BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE";
                break;
            case Constants.BILLING_RESPONSE_RESULT_OK:
                message = "> Success - BILLING_RESPONSE_RESULT_OK";
                break;
            case Constants.BILLING_RESPONSE_RESULT_USER_CANCELED:
                message = "> User pressed back or canceled a dialog - BILLING_RESPONSE_RESULT_USER_CANCELED";
                break;
        }

        // Every mapped code is logged at error level, including OK and user-canceled.
        if (!message.isEmpty())
            Log.e("onBillingError", message);

    }

    @Override
    public void onBillingInitialized() {
        // Restores the "noads" purchase state once billing is available
        if (BillingProcessor.isIabServiceAvailable(this))
            try {
                // The ad state changes only when owned purchases load; if loading fails or throws,
                // billingReady stays false and the current ad setting is kept.
                if (billing.isInitialized()) {
                    if (billing.loadOwnedPurchasesFromGoogle()) {
                        billingReady = true;

                        if (billing.isPurchased("noads")) {
                            AdManager.getInstance().setAdsDisabled(true);
                        } else {
                            AdManager.getInstance().setAdsDisabled(false);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        else {
            // Without the billing service, ads are enabled and billingReady stays false, so
            // purchase taps are ignored.
            AdManager.getInstance().setAdsDisabled(false);
        }
    }

    @Override
    public void onRewarded() {
        // Reports success to the page with the pending action, then logs a custom analytics event.
        notifyRewarded(rewardAction, true);
        Answers.getInstance().logCustom(new CustomEvent("Show Rewarded Ad"));
    }

    @Override
    public void onResult(boolean fromFailure) {
        // The page always receives false here; fromFailure only decides whether a toast appears
        // first.
        if (fromFailure) Toast.makeText(this, "Error, please try again", Toast.LENGTH_LONG).show();
        notifyRewarded(rewardAction, false);
    }

}
