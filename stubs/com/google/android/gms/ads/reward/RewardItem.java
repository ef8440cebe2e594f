// Stand-in for Google Mobile Ads' RewardItem: the reward a shown rewarded video grants (nothing here grants one).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
