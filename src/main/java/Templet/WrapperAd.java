/*
 * Shows a full-screen ad between other screens: AdsForm requests an ad in a background thread and
 * starts a timer while a loading message is drawn. When the ad arrives, ShowAd paints it and adds
 * commands that open its URL or move on. With no ad, or an error, the screen moves on at once.
 * isOnStart decides where the screen leads: true goes to the main app through Skip, and false
 * stops the midlet through Exit.
 */
package Templet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class WrapperAd extends Canvas implements AdsObserver, CommandListener {

    public static GetAds getAds;
    Image addImg = null;
    Command Click;
    Command exit;
    Command Skip;
    String addURL;
    String[] loadingdata = {"Loading Data.", "Loading Data..", "Loading Data..."};
    boolean isOnStart = true;
    ApplicationMidlet aMidlet;
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int count = 0;

    public void sizeChanged(int w, int h) {
        ScreenH = h;
        ScreenW = w;
    }

    /**
     * Must run before the canvas is shown; it resets the loading counter, requests a new ad and
     * starts the timer that runs until an ad or an error arrives.
     */
    public void AdsForm(ApplicationMidlet appMidlet, boolean AdPosition) {
        count = 0;
        aMidlet = appMidlet;
        ScreenW = getWidth();
        ScreenH = getHeight();
        isOnStart = AdPosition;
        getAds = new GetAds(aMidlet, "YOUR_AD_APP_ID", ScreenW, ScreenH, this, Constants.AppStore, "true");
        getAds.getAdsBannerInThread();
        startTimer();

    }

    /**
     * The colours invert when Constants.AppStore equals the store name checked here. Until an ad
     * image arrives it shows one of three loading strings, chosen by count modulo 3.
     */
    protected void paint(Graphics g) {
        if (Constants.AppStore.equals("ovi")) {
            g.setColor(255, 255, 255);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if (Constants.AppStore.equals("ovi")) {
            g.setColor(0, 0, 0);
        } else {
            g.setColor(255, 255, 255);
        }
        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.TOP);
        }
    }

    public void startTimer() {
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);//Start after 500 ms, repeat every 500 ms
        }
    }

    /**
     * Cancelling and nulling the timer lets the next startTimer call create a fresh one.
     */
    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    /**
     * Repaints synchronously so the ad is on screen before its commands appear. Each call builds
     * new Command objects, which commandAction then compares by reference.
     */
    void ShowAd() {
        repaint();
        serviceRepaints();
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        exit = new Command("Exit", Command.EXIT, 3);
        try {
            removeCommand(Click);
            removeCommand(Skip);
            removeCommand(exit);
        } catch (Exception E) {
        }
        if (isOnStart) {
            addCommand(Click);
            addCommand(Skip);
        } else {
            addCommand(Click);
            addCommand(exit);
        }

        setCommandListener(this);
    }

    /**
     * Element 0 is the ad image and element 1 its URL; a null image is handled like an error,
     * moving straight on.
     */
    public void adsReceived(Vector ads) {
        addImg = (Image) ads.elementAt(0);
        addURL = (String) ads.elementAt(1);
        if (addImg != null) {
            ShowAd();
            endTimer();
        } else {
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }

            endTimer();
        }
    }

    public void adsReceivedError(int errorCode) {
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    /**
     * Click leaves the screen in place and asks the platform to open the ad URL; Skip and Exit
     * leave it.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == Click) {
            try {
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        if (c == Skip) {
            aMidlet.startMainApp();

        }
        if (c == exit) {
            aMidlet.midpStop();
        }
    }
}
