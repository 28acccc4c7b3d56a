/*
 * Stand-in for the ad network's library (src.com.moonglabs.adslib), which no
 * registry serves: only the members that the game calls. It serves no ad.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AdsObserver {

    /** ads holds the ad's Image at 0 and its click URL at 1. */
    public void adsReceived(Vector ads);

    public void adsReceivedError(int errorCode);
}
