/*
 * Entry point that builds every screen once at construction and later switches the device display
 * between them. Startup shows the ad form first. The Start…Screen methods swap in the menu, game
 * or result canvas, and only the game is reset before it appears.
 */
package Templet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The startApp method of this class is called by the AMS to start the application.
 */

public class ApplicationMidlet extends MIDlet
{

    WrapperAd wrapperAd;
    LoadingCanvas lc;
    MenuCanvas MC;
    GameCanvas GC;
    DrawResultPage DRP;
    public static ApplicationMidlet applicationMidlet;

    public ApplicationMidlet() {
        // Set before the screens are built, so the static reference already exists while their
        // constructors run.
        applicationMidlet = this;
        wrapperAd=new WrapperAd();
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        GC = new GameCanvas(this);
        // Gets the same GameCanvas instance that StartGameScreen shows.
        DRP = new DrawResultPage(this, GC);

    }

    protected void destroyApp(boolean unconditional)
    {
    }

    public void StartMenuScreen() {

        Display.getDisplay(this).setCurrent(MC);
    }
    public void StartGameScreen() {
        GC.ResetGame();
        Display.getDisplay(this).setCurrent(GC);
    }
    public void StartResultScreen() {

        Display.getDisplay(this).setCurrent(DRP);
    }

    public void iOpenUrl(String URL)
    {
        System.out.println("oepn URL"+URL);
        try
        {
            // Any failure is swallowed, so a URL that cannot be opened leaves the application
            // running.
            platformRequest(URL);
        } catch(Exception e)
          {
          }
    }
    public void midpStop()
    {
        // Cleanup runs before notifyDestroyed, because the AMS does not call destroyApp after a
        // MIDlet reports itself destroyed.
        destroyApp(true);
        notifyDestroyed();
    }
    protected void pauseApp()
    {
    }
    protected void pauseMainApp()
    {
    }
    protected void startMainApp()
    {
        Display.getDisplay(this).setCurrent(lc);
    }
    public void constructorMainApp()
    {
    }
    public void startApp() {
        wrapperAd.AdsForm(applicationMidlet, true);
         Display.getDisplay(this).setCurrent(wrapperAd);
    }

}
