// Stand-in for ironSource's data holder of the ad product types (com.ironsource.sdk.data.d_2.ProductType).
package com.ironsource.sdk.data;

public class d_2 {

    public enum ProductType {
        RewardedVideo,
        Interstitial
    }
}
