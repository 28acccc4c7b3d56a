package Templet;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import static org.junit.Assert.assertTrue;

/** Hosts the real MIDlet in MicroEmulator's headless mode, as the phone does, and records what it asks of the host. */
class Phone {

    /**
     * Raw key codes, passed straight to keyPressed.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, RIGHT_SOFT = -7;
    static ApplicationMidlet midlet;
    static final Vector bootScreens = new Vector();
    static final Vector requests = new Vector();

    /** The running MIDlet: started, and again after it ended, and past the start-up ad to the loading screen. */
    static ApplicationMidlet midlet() {
        // A MIDlet that ended, as after Exit, is started again.
        if (midlet == null || MIDletBridge.getCurrentMIDlet() != midlet) {
            if (midlet == null) {
                // Added only at the first start, so a restart does not record each message twice.
                Message.addListener(new MessageListener() {
                    public void showMessage(int level, String title, String text, Throwable throwable) {
                        requests.addElement(text);
                    }
                });
            }
            // Cleared so bootScreens holds only this start's screens, in the order they first
            // showed.
            bootScreens.removeAllElements();
            Headless.main(new String[]{"--usesystemclassloader", "Templet.ApplicationMidlet"});
            midlet = ApplicationMidlet.applicationMidlet;
            waitUntil("the loading screen is not shown", () -> {
                if (current() != null && !bootScreens.contains(current().getClass())) {
                    bootScreens.addElement(current().getClass());
                }
                return current() instanceof LoadingCanvas;
            });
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

    /** Waits up to ten seconds for what the game does on its timers and the host's event thread. */
    static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            sleep(10);
        }
        // Checked once more after the timeout, so the last state decides.
        assertTrue(what, done.getAsBoolean());
    }

    static void waitFor(Displayable screen) {
        waitUntil(screen + " is not shown", () -> current() == screen);
    }

    /** Waits until the host was asked to open a URL holding text. */
    static void waitForRequest(String text) {
        // The recorded texts are joined, so a request holding text anywhere matches; clearing
        // makes the next wait need a new one.
        waitUntil("no platformRequest for " + text, () -> requests.toString().indexOf(text) >= 0);
        requests.removeAllElements();
    }

    /** How many pixels of a painted frame have this colour. */
    static int pixels(Image frame, int colour) {
        int[] rgb = new int[frame.getWidth() * frame.getHeight()];
        frame.getRGB(rgb, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        int count = 0;
        for (int i = 0; i < rgb.length; i++) {
            // Alpha is masked off: colour is 0xRRGGBB.
            if ((rgb[i] & 0xFFFFFF) == colour) {
                count++;
            }
        }
        return count;
    }

    static void waitUntilEnded() {
        waitUntil("the MIDlet is still running", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
