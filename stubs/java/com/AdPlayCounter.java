// Stand-in for the ad SDK's play counter: how many times an ad slot came up in this process.
package com;

public class AdPlayCounter {

    public static int ADS_PLAY_COUNTER = 0;
}
