package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import static org.junit.Assert.assertTrue;

/** Hosts the real MIDlet in MicroEmulator's headless mode, as the phone does, and records what it asks of the host. */
class Phone {

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, RIGHT_SOFT = -7;
    static ApplicationMidlet midlet;
    static final Vector bootScreens = new Vector();
    static final Vector requests = new Vector();

    /** The running MIDlet: started, and again after it ended, and past the start-up ad to the loading screen. */
    static ApplicationMidlet midlet() {
        if (midlet == null || MIDletBridge.getCurrentMIDlet() != midlet) {
            if (midlet == null) {
                Message.addListener(new MessageListener() {
                    public void showMessage(int level, String title, String text, Throwable throwable) {
                        requests.addElement(text);
                    }
                });
            }
            bootScreens.removeAllElements();
            Headless.main(new String[]{"--usesystemclassloader", "Templet.ApplicationMidlet"});
            midlet = ApplicationMidlet.applicationMidlet;
            long end = System.currentTimeMillis() + 10000;
            while (!(current() instanceof LoadingCanvas) && System.currentTimeMillis() < end) {
                if (current() != null && !bootScreens.contains(current().getClass())) {
                    bootScreens.addElement(current().getClass());
                }
                sleep(5);
            }
            bootScreens.addElement(current().getClass());
        }
        return midlet;
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    static void waitFor(Displayable screen) {
        long end = System.currentTimeMillis() + 5000;
        while (current() != screen && System.currentTimeMillis() < end) {
            sleep(10);
        }
        assertTrue("expected " + screen + " but saw " + current(), current() == screen);
    }

    /** Waits until the host was asked to open a URL holding text. */
    static void waitForRequest(String text) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < requests.size(); i++) {
                if (((String) requests.elementAt(i)).indexOf(text) >= 0) {
                    requests.removeAllElements();
                    return;
                }
            }
            sleep(10);
        }
        assertTrue("no platformRequest for " + text + " in " + requests, false);
    }

    static void waitUntilEnded() {
        long end = System.currentTimeMillis() + 5000;
        while (MIDletBridge.getCurrentMIDlet() == midlet && System.currentTimeMillis() < end) {
            sleep(10);
        }
        assertTrue("the MIDlet is still running", MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
