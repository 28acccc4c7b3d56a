/*
 * A timer task that, on each tick, raises the ad screen's shared count and asks that screen to
 * repaint.
 */
package Templet;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask
{
    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd)
    {
        this.wrapperAd=wrapperAd;
    }

    public void run()
    {
        wrapperAd.count++;
        wrapperAd.repaint();
    }
}
