/*
 * Decides when and from which network to show full-screen and rewarded ads, choosing AdMob or
 * Facebook Audience Network by the ads_type string from RemoteConfig. Interstitials pass through
 * gates in showInterstitial (network, local disable flag, remote enable flag, minimum gap between
 * shows), and each show path either displays an ad that is already loaded or starts a load for a
 * later call. InterstitialListener and RewardedListener get this manager and load the next ad
 * after one closes; RewardedListener also writes lastShownTime. One shared instance from
 * getInstance holds all ad objects and timing state, and initAds initializes the AdMob SDK and
 * preloads an AdMob interstitial.
 */
package com.selrinor.solitaireclassic.ads;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.selrinor.solitaireclassic.StaticLibrary;
import com.selrinor.solitaireclassic.crypto.NetworkUtils;
import com.selrinor.solitaireclassic.remoteconfig.RemoteConfig;

import java.util.ArrayList;

public class AdManager {

    private static final String TAG = AdManager.class.getName();
    /**
     * Created lazily by getInstance and then shared, so every caller of getInstance works with the
     * same ad objects and timing fields.
     */
    private static AdManager instance;
    private ArrayList<Object> pendingItems = new ArrayList<>();
    /**
     * Set only through setAdsDisabled; showInterstitial checks it but showRewardedAd does not, so
     * rewarded ads still run while it is true.
     */
    private boolean adsDisabled = false;

    private InterstitialAd admobInterstitial;
    /**
     * Package-private so InterstitialListener can destroy it and trigger a reload; each
     * loadFacebookInterstitial call replaces it.
     */
    com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * Milliseconds since the epoch of the last interstitial attempt or earned reward, compared
     * with the remote delay in showInterstitial.
     */
    long lastShownTime = 0;
    /**
     * Until the first call gets past the network and enable checks, showInterstitial ignores the
     * delay, even if a reward has already set lastShownTime.
     */
    private boolean firstShow = true;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Builds a new InterstitialAd on every call, replacing the old one, and starts a load;
     * showAdmobInterstitial checks isLoaded before showing. Exceptions are printed and not
     * rethrown.
     */
    private void loadAdmobInterstitial(Context context) {
        try {
            admobInterstitial = new InterstitialAd(context);
            admobInterstitial.setAdUnitId(StaticLibrary.getAdmobInterestitialId());
            admobInterstitial.setAdListener(new AdmobInterstitialListener(this, context));
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5")
                    .build();
            admobInterstitial.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    final void loadRewardedAd(Context context, RewardCallback callback, boolean callbackOnFailure) {
        // A one-element array lets RewardedListener set the reward flag in one callback and read
        // it on close; each load gets a fresh false flag, so an earlier reward does not carry
        // over.
        boolean[] rewarded = new boolean[]{false};
        RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedListener(this, callback, rewarded, context, callbackOnFailure));

        AdRequest request = new AdRequest.Builder()
                .addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5").build();

        rewardedVideoAd.loadAd(StaticLibrary.getAdmobRewardedId(), request);
    }

    private boolean showAdmobInterstitial(Context context) {
        // With no loaded ad, this call only starts a load. Nothing is shown until a later call
        // finds it loaded. Returns whether an ad was shown.
        if (admobInterstitial == null || !admobInterstitial.isLoaded()) {
            loadAdmobInterstitial(context);
        } else {
            try {
                admobInterstitial.show();
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                loadAdmobInterstitial(context);
            }
        }
        return false;
    }

    /**
     * Builds a fresh Audience Network interstitial whose listener destroys it on error and loads a
     * new one after dismissal.
     */
    final void loadFacebookInterstitial(Context context) {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, StaticLibrary.getFacebookFullAdsId());
        facebookInterstitial.setAdListener(new InterstitialListener(this, context));
        facebookInterstitial.loadAd();
    }

    private void showAdmobRewarded(Context context, RewardCallback callback) {
        RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // When nothing is loaded, a load starts and the caller gets onResult(true) at once instead
        // of waiting for a video.
        if (rewardedVideoAd == null || !rewardedVideoAd.isLoaded()) {
            loadRewardedAd(context, callback, false);
            if (callback != null) callback.onResult(true);
        } else {
            try {
                rewardedVideoAd.show();
            } catch (Exception ex) {
                ex.printStackTrace();
                loadRewardedAd(context, callback, false);
            }
        }
    }

    private boolean showFacebookInterstitial(Context context) {
        if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
            loadFacebookInterstitial(context);
        } else {
            try {
                facebookInterstitial.show();
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                loadFacebookInterstitial(context);
            }
        }
        return false;
    }

    private void showFacebookRewarded(Context context, final RewardCallback callback) {
        // No Audience Network rewarded ad is loaded here, so the caller hears that none was shown.
        if (callback != null) callback.onResult(true);
    }

    /**
     * Either shows an interstitial and returns, or calls onAdFinished. The gates run in order:
     * network, local disable flag, remote ads_enable, then the delay.
     */
    public void showInterstitial(Context context, AdCallback callback) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (!isAdsDisabled()) {
                if (RemoteConfig.getInstance().isAdsEnabled()) {
                    // The remote value is in seconds; with the fallback of 30 the required gap is
                    // 30000 ms.
                    long delayTime = RemoteConfig.getInstance().getFullAdsDelayTime() * 1000L;
                    if (firstShow || System.currentTimeMillis() - lastShownTime >= delayTime) {
                        firstShow = false;
                        // Stamped before the attempt, so a call that only starts a load also opens
                        // the delay window: with a 30 s delay, a call at 0 s starts the load, a
                        // call at 10 s is skipped, and a call at 30 s can show the loaded ad.
                        lastShownTime = System.currentTimeMillis();
                        String adsType = RemoteConfig.getInstance().getAdsType();
                        try {
                            // A null adsType makes this switch throw NullPointerException; the
                            // catch sends that case to the callback at the end.
                            switch (adsType) {
                                case "admob":
                                    // The admob and fb paths invoke callback below only when no
                                    // ad was shown.
                                    if (showAdmobInterstitial(context)) return;
                                    break;
                                case "fb":
                                    if (showFacebookInterstitial(context)) return;
                                    break;
                                // An unknown type shows nothing, yet firstShow has already been
                                // cleared and lastShownTime stamped.
                                default:
                                    if (callback != null) {
                                        callback.onAdFinished();
                                    }
                                    return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
        // No interstitial was shown: let the caller continue
        if (callback != null) {
            callback.onAdFinished();
        }
    }

    /**
     * Registers an Audience Network test device as well; no Facebook interstitial is loaded here,
     * so the first fb show only starts one.
     */
    public void initAds(Context context, RewardCallback callback) {
        MobileAds.initialize(context, StaticLibrary.getAppIdAdmod());
        AdSettings.addTestDevice("c1d6227b-4691-437b-8fbc-aa697beabcfc");
        loadAdmobInterstitial(context);
    }

    public void setAdsDisabled(boolean disabled) {
        adsDisabled = disabled;
    }

    /**
     * Unlike showInterstitial, this skips the disable flag, the remote enable flag and the delay.
     * The fb path, unknown types, no network and caught exceptions all answer onResult(true) at
     * once.
     */
    public void showRewardedAd(Context context, RewardCallback callback) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            String adsType = RemoteConfig.getInstance().getAdsType();
            try {
                switch (adsType) {
                    case "admob":
                        showAdmobRewarded(context, callback);
                        return;
                    case "fb":
                        showFacebookRewarded(context, callback);
                        return;
                    default:
                        if (callback != null) {
                            callback.onResult(true);
                        }
                        return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (callback != null) {
            callback.onResult(true);
        }
    }

    public boolean isAdsDisabled() {
        return adsDisabled;
    }
}
