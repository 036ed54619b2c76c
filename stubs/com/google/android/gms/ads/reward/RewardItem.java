// Stand-in for Google Mobile Ads (not served as a jar): the reward a watched video gives.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
