/*
 * Holds the AdMob ad unit key and the messaging sender id as shared string constants.
 */
package com.rensavex.bundesliga.configs;

public class ConstantKeyAds {
    public static final String ADMOD_KEY = "YOUR_ADMOB_AD_UNIT_ID";
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
}
