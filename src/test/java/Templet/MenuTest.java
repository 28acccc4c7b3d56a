/*
 * Drives the real menu canvas of the MIDlet hosted in the emulator with key codes and touch
 * coordinates, and checks which item is selected, which screen is current and which URLs reach the
 * host. openMenu starts the menu and puts it on its main screen, so that each test starts there.
 * select presses Down until the wanted item comes up, so it never returns if that index is never
 * reached. Item 0 is the top banner, 1 Start, 2 Disclaimer, 3 Help, 4 About, 5 Exit and 6 the
 * bottom banner.
 */
package Templet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The menu, by keys and by touch, and the Help, About and Disclaimer screens. */
public class MenuTest {

    static MenuCanvas openMenu() {
        ApplicationMidlet midlet = Phone.midlet();
        midlet.StartMenuScreen();
        Phone.waitFor(midlet.MC);
        // Set by hand because the MIDlet is shared between tests, and an earlier test can leave
        // the menu on another screen.
        midlet.MC.Currentscreen = midlet.MC.MScreen;
        return midlet.MC;
    }

    static void select(MenuCanvas menu, int item) {
        while (menu.selectedMenu != item) {
            menu.keyPressed(Phone.DOWN);
        }
    }

    @Test
    public void upAndDownWrapThroughTheItemsAndBothBanners() {
        MenuCanvas menu = openMenu();
        select(menu, 1);
        int[] keys = {Phone.UP, Phone.UP, Phone.DOWN, Phone.DOWN, Phone.DOWN};
        // From item 1, Up gives 0, the top banner. Up again wraps to 6, the bottom banner, and
        // Down wraps back to 0, then goes on to 1 and 2.
        int[] selected = {0, 6, 0, 1, 2};
        for (int i = 0; i < keys.length; i++) {
            menu.keyPressed(keys[i]);
            assertEquals(selected[i], menu.selectedMenu);
        }
    }

    @Test
    public void theMiddleKeyOnStartOpensTheGame() {
        MenuCanvas menu = openMenu();
        select(menu, 1);
        menu.keyPressed(Phone.FIRE);
        Phone.waitFor(Phone.midlet.GC);
    }

    @Test
    public void eachBannerOpensItsOwnUrl() {
        MenuCanvas menu = openMenu();
        // The static URLs get distinct words, so each platform request can be matched by text;
        // waitForRequest clears the record after each match.
        MenuCanvas.addURL = "http://ads.example/top";//Drawn with addImg at the top
        MenuCanvas.addURL1 = "http://ads.example/bottom";
        select(menu, 0);
        menu.keyPressed(Phone.FIRE);
        Phone.waitForRequest("top");
        select(menu, 6);
        menu.keyPressed(Phone.FIRE);
        Phone.waitForRequest("bottom");
        // On the Disclaimer and Help screens, a touch at y 10 still hits the top banner.
        int[] screens = {menu.DScreen, menu.HScreen};
        for (int i = 0; i < screens.length; i++) {
            menu.Currentscreen = screens[i];
            menu.pointerPressed(menu.screenW / 2, 10);
            menu.pointerReleased(menu.screenW / 2, 10);
            Phone.waitForRequest("top");
        }
    }

    @Test
    public void aTouchOnAnItemSelectsAndOpensIt() {
        MenuCanvas menu = openMenu();
        // The start Y plus two row heights plus one pixel lands inside the third row. Rows begin
        // at item 1, so this row is item 3, Help.
        int helpY = menu.StartPosYMenuItem + 2 * menu.OneMenuHight + 1;
        menu.pointerPressed(menu.screenW / 2, helpY);
        // A press only selects the item; the release opens it.
        assertEquals(3, menu.selectedMenu);
        menu.pointerReleased(menu.screenW / 2, helpY);
        assertEquals(menu.HScreen, menu.Currentscreen);
    }

    @Test
    public void disclaimerHelpAndAboutOpenAndTheRightSoftKeyGoesBack() {
        MenuCanvas menu = openMenu();
        int[] items = {2, 3, 4};
        int[] screens = {menu.DScreen, menu.HScreen, menu.AScreen};
        for (int i = 0; i < items.length; i++) {
            select(menu, items[i]);
            menu.keyPressed(Phone.FIRE);
            assertEquals(screens[i], menu.Currentscreen);
            // Back to the main screen each time, so the next select starts from there.
            menu.keyPressed(Phone.RIGHT_SOFT);
            assertEquals(menu.MScreen, menu.Currentscreen);
        }
    }

    @Test
    public void theMiddleKeyOnAboutsPrivacyLinkOpensThePrivacyPolicy() {
        MenuCanvas menu = openMenu();
        select(menu, 4);
        menu.keyPressed(Phone.FIRE);
        // The first press opens About; the second opens its privacy link.
        menu.keyPressed(Phone.FIRE);
        Phone.waitForRequest(Constants.HyperLink);
    }

    @Test
    public void helpTextBreaksAtEachMarkAndAtTheWidth() {
        MenuCanvas menu = openMenu();
        //As HelpText is written: the word before a mark is joined to the one before it.
        String[] rows = HelpScreen.getTextRows("Select Start to begi n. !Cut the apple", menu.MenuFont, 1000);
        assertEquals(2, rows.length);
        assertEquals("Select Start to begin.", rows[0]);
        assertEquals("Cut the apple", rows[1]);
        // The width is exactly that of "one two", so that pair fits on one row and the words after
        // it wrap.
        int width = menu.MenuFont.stringWidth("one two");
        rows = HelpScreen.getTextRows("one two three four", menu.MenuFont, width);
        assertEquals(3, rows.length);
        assertEquals("one two", rows[0]);
        assertEquals("three", rows[1]);
        assertEquals("four", rows[2]);
    }

    @Test
    public void exitEndsTheMidlet() {
        MenuCanvas menu = openMenu();
        select(menu, 5);
        menu.keyPressed(Phone.FIRE);
        // Passes once the emulator's current MIDlet is no longer this one.
        Phone.waitUntilEnded();
    }
}
