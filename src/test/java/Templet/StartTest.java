/*
 * Checks the start-up sequence through the emulator host. Phone.midlet records each screen class
 * shown until the loading screen appears, so the ad screen comes first and the loading screen
 * last. Leaving the loading screen by key or by touch decides whether the game screen later draws
 * the back button, which is counted by the pixels of its colour. The start and exit ad screens are
 * given a made-up ad, to check Click, Skip and Exit.
 */
package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the start-up ad screen, the loading screen, and on to the menu. */
public class StartTest {

    static final int BACK_BUTTON_COLOUR = 0xE07020;//res/back.png

    /** How many pixels of the game screen show the back button. */
    static int backButtonPixels(ApplicationMidlet midlet) {
        midlet.StartGameScreen();
        Phone.waitFor(midlet.GC);
        Image frame = Image.createImage(midlet.GC.getWidth(), midlet.GC.getHeight());
        midlet.GC.paint(frame.getGraphics());
        return Phone.pixels(frame, BACK_BUTTON_COLOUR);
    }

    @Test
    public void theAdScreenAnswersThenAKeyOnTheLoadingScreenOpensTheMenu() {
        ApplicationMidlet midlet = Phone.midlet();
        assertEquals(WrapperAd.class, Phone.bootScreens.firstElement());
        assertEquals(LoadingCanvas.class, Phone.bootScreens.lastElement());
        // The count goes up with each WrapperAnimation tick while the ad screen waits.
        assertTrue("Loading Data. did not move on", midlet.wrapperAd.count > 0);
        midlet.lc.keyPressed(Phone.FIRE);
        Phone.waitFor(midlet.MC);
        assertEquals(Phone.FIRE, LoadingCanvas.TouchOrKey);
        // When the loading screen is left by key, the game screen has no pixels in the back
        // button's colour.
        assertEquals(0, backButtonPixels(midlet));
    }

    @Test
    public void aTouchOnTheLoadingScreenOpensTheMenuWithTheBackButton() {
        ApplicationMidlet midlet = Phone.midlet();
        // Starting the main app again brings the loading screen back for a touch.
        midlet.startMainApp();
        Phone.waitFor(midlet.lc);
        midlet.lc.pointerPressed(20, 20);
        // The press alone records touch as the way in; the release opens the menu.
        assertEquals(LoadingCanvas.PointerPress, LoadingCanvas.TouchOrKey);
        midlet.lc.pointerReleased(20, 20);
        Phone.waitFor(midlet.MC);
        assertTrue(backButtonPixels(midlet) > 0);
    }

    /**
     * Builds the Vector that adsReceived takes: an image, then its click URL.
     */
    static Vector ad(String url) {
        Vector ads = new Vector();
        ads.addElement(Image.createImage(40, 20));
        ads.addElement(url);
        return ads;
    }

    @Test
    public void anArrivingStartAdCanBeClickedOrSkipped() {
        ApplicationMidlet midlet = Phone.midlet();
        WrapperAd wrapperAd = midlet.wrapperAd;
        // The MIDlet has already passed the ad screen, so it is shown again before the ad arrives.
        Display.getDisplay(midlet).setCurrent(wrapperAd);
        Phone.waitFor(wrapperAd);
        wrapperAd.adsReceived(ad("http://ads.example/start"));
        wrapperAd.commandAction(wrapperAd.Click, wrapperAd);
        Phone.waitForRequest("http://ads.example/start");
        // Skip moves on to the loading screen.
        wrapperAd.commandAction(wrapperAd.Skip, wrapperAd);
        Phone.waitFor(midlet.lc);
    }

    @Test
    public void exitOnTheExitAdEndsTheMidlet() {
        ApplicationMidlet midlet = Phone.midlet();
        WrapperAd exitAd = new WrapperAd();
        exitAd.aMidlet = midlet;
        // With isOnStart false, this ad screen acts as the exit ad, where Exit ends the MIDlet.
        exitAd.isOnStart = false;
        exitAd.adsReceived(ad("http://ads.example/exit"));
        exitAd.commandAction(exitAd.exit, exitAd);
        Phone.waitUntilEnded();
    }
}
