/*
 * Stand-in for the ad network's library (src.com.moonglabs.adslib), which no
 * registry serves: only the members that the game calls. It has no ad network
 * and serves no ad: every request is answered with adsReceivedError.
 */
package src.com.moonglabs.adslib;

import javax.microedition.midlet.MIDlet;

public class GetAds {

    AdsObserver observer;

    public GetAds(MIDlet midlet, String appId, int width, int height, AdsObserver observer, String market, String flag) {
        this.observer = observer;
    }

    public void getAdsBannerInThread() {
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(1000);//As long as a request would take: the caller puts its screen up first.
                } catch (InterruptedException e) {
                }
                observer.adsReceivedError(0);//No ad network: no ad
            }
        }.start();
    }
}
