package com.vungle.ads;

/**
 * Stand-in for the Vungle SDK's ad error (com.vungle:vungle-ads is not served): what an ad
 * listener is told when an ad fails to load or play.
 */
public class VungleError extends Exception {
    public VungleError(String message) {
        super(message);
    }
}
