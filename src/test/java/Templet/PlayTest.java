/*
 * Plays the real game canvas inside the MIDlet hosted in the emulator. newGame opens the canvas,
 * aim moves the bow position with Up and Down and raises the power with Left, and fire presses the
 * middle key, then waits for GameCanvas.Can_Through_Next to say that the next shot may go. The
 * tests then read the game's static score, level, angle and timer fields. Some tests change those
 * static fields and set them back at the end, so that later tests start from the usual values.
 */
package Templet;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Timer;

import javax.microedition.lcdui.Image;

import Game.Arrow;
import Game.Level;
import Game.ScoreBoard;
import Game.Weapon;

import SolroTra.SolroTra_2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Playing: aim, power, fire, the arrow's flight and what it hits, the levels and the result screen. */
public class PlayTest {

    //Aims found on the emulator's 176x220 screen: one power step and these bow positions.
    static final int APPLE = 16, PERSON = 22, FLAT = 30;
    /**
     * The solid colour of a made-up second banner, looked for in the painted frames.
     */
    static final int SECOND_AD = 0x123456;

    static GameCanvas newGame() {
        ApplicationMidlet midlet = Phone.midlet();
        midlet.StartGameScreen();
        Phone.waitFor(midlet.GC);
        return midlet.GC;
    }

    static void aim(GameCanvas game, int position, int power) {
        // selectedMenu holds the bow position; Up lowers it and Down raises it, with no wrapping
        // needed.
        while (game.selectedMenu > position) {
            game.keyPressed(Phone.UP);
        }
        while (game.selectedMenu < position) {
            game.keyPressed(Phone.DOWN);
        }
        for (int i = 0; i < power; i++) {
            game.keyPressed(Phone.LEFT);
        }
        // Holds only if the power starts at zero for this shot, because each Left press adds one
        // step.
        assertEquals(power, Weapon.Power_Level);
    }

    /** Fires, and waits until the arrow and what it hit are done. */
    static void fire(GameCanvas game) {
        game.keyPressed(Phone.FIRE);
        waitForNextShot();
    }

    static void waitForNextShot() {
        Phone.waitUntil("the next shot is not let go", () -> GameCanvas.Can_Through_Next);
    }

    @Test
    public void anAppleHitScoresTenAndOpensTheNextLevel() {
        GameCanvas game = newGame();
        aim(game, APPLE, 1);
        fire(game);
        // An apple hit gives 10 points, moves the level from 1 to 2, and leaves the game screen
        // current.
        assertEquals(10, ScoreBoard.Current_Score);
        assertEquals(2, Level.Current_Level);
        assertTrue(Phone.current() == game);
    }

    @Test
    public void aHitOnThePersonEndsInTheResultScreen() {
        GameCanvas game = newGame();
        aim(game, PERSON, 1);
        fire(game);
        Phone.waitFor(Phone.midlet.DRP);
    }

    @Test
    public void aMissLetsTheNextShotGoAndTheRightSoftKeyLeaves() {
        GameCanvas game = newGame();
        // With no power, the arrow falls short: the score and the level stay as they were.
        aim(game, APPLE, 0);
        fire(game);
        assertEquals(0, ScoreBoard.Current_Score);
        assertEquals(1, Level.Current_Level);
        game.keyPressed(Phone.RIGHT_SOFT);
        Phone.waitFor(Phone.midlet.MC);
    }

    @Test
    public void aPressAndADragAimTheBowAndTheReleaseShoots() {
        GameCanvas game = newGame();
        // BottomSpace serves as the bow's x, and the touch points are measured from it.
        int bowX = GameCanvas.BottomSpace;
        // At 40 pixels right and y 40, the press alone sets the aim to 45 degrees.
        game.pointerPressed(bowX + 40, 40);
        assertEquals(45.0, Arrow.Weapon_Angle, 0.001);
        game.pointerDragged(bowX + 40, 69);
        assertEquals(30.1, Arrow.Weapon_Angle, 0.1);
        // The release fires at the dragged angle and copies it into SolroTra_2.Current_Angle.
        game.pointerReleased(bowX + 40, 69);
        assertEquals(30.1, SolroTra_2.Current_Angle, 0.1);
        waitForNextShot();
    }

    @Test
    public void theAppleHitOnLevelTenEndsInTheResultScreen() {
        GameCanvas game = newGame();
        // SetLevel with 11 leaves Current_Level at 10, so the next apple hit ends the last level.
        Level.Level_number = 11;
        game.level.SetLevel(Level.Level_number);
        assertEquals(10, Level.Current_Level);
        aim(game, APPLE, 1);
        fire(game);
        Phone.waitFor(Phone.midlet.DRP);
    }

    @Test
    public void theResultScreenTriesAgainOrGoesBack() {
        GameCanvas game = newGame();
        // A nonzero score, so that Try again can be seen resetting it to 0.
        ScoreBoard.Update_Current_Score(10);
        Phone.midlet.StartResultScreen();
        DrawResultPage result = Phone.midlet.DRP;
        Phone.waitFor(result);
        // Item 1 is Try again; it restarts at level 1 with the score cleared.
        while (result.selectedMenu != 1) {
            result.keyPressed(Phone.RIGHT);
        }
        result.keyPressed(Phone.FIRE);
        Phone.waitFor(game);
        assertEquals(0, ScoreBoard.Current_Score);
        assertEquals(1, Level.Current_Level);
        Phone.midlet.StartResultScreen();
        Phone.waitFor(result);
        // The other item leaves for the menu.
        result.keyPressed(Phone.RIGHT);
        result.keyPressed(Phone.FIRE);
        Phone.waitFor(Phone.midlet.MC);
    }

    @Test
    public void theBestScoreIsKeptAndReadBack() {
        GameCanvas game = newGame();
        int best = ScoreBoard.Highest_Score;
        // best + 10 beats the stored best, so Update_Current_Score writes it under the name
        // "HighScore".
        ScoreBoard.Update_Current_Score(best + 10);
        assertEquals("" + (best + 10), rms_counter.Get("HighScore"));
        ScoreBoard.Reset_Score();
        ScoreBoard.Update_Current_Score(10);
        // Clearing the value in memory shows that the ScoreBoard constructor reads it back from
        // the record store.
        ScoreBoard.Highest_Score = 0;
        new ScoreBoard(game);
        assertEquals(best + 10, ScoreBoard.Highest_Score);
        // A name never set has an empty store, so Get returns the empty string.
        assertEquals("", rms_counter.Get("NeverSet"));
    }

    @Test
    public void shotsTooFlatToTimeLeaveTheGameTakingKeys() throws Exception {
        GameCanvas game = newGame();
        Field timer = Arrow.class.getDeclaredField("ArrowTimer");//As at the first shot of a run
        Field arrow = Weapon.class.getDeclaredField("arrow");
        timer.setAccessible(true);
        arrow.setAccessible(true);
        // Cancelling and nulling the arrow's timer sets up the state of a run's first shot.
        Object weaponArrow = arrow.get(game.weapon);
        if (timer.get(weaponArrow) != null) {
            ((Timer) timer.get(weaponArrow)).cancel();
            timer.set(weaponArrow, null);
        }
        game.pointerPressed(GameCanvas.BottomSpace + 1, 200);//So flat that a step of its flight takes under a millisecond
        game.pointerReleased(GameCanvas.BottomSpace + 1, 200);
        // The step delay worked out for this flight came out as zero.
        assertEquals(0, Arrow.TimerSpeed);
        waitForNextShot();
        aim(game, FLAT, 0);
        fire(game);
        // One Up from the flat aim, then a shot that must still land at 3 degrees.
        game.keyPressed(Phone.UP);
        fire(game);
        assertEquals(3.0, SolroTra_2.Current_Angle, 0.001);
        // The game still takes keys after the too-flat shots.
        game.keyPressed(Phone.RIGHT_SOFT);
        Phone.waitFor(Phone.midlet.MC);
    }

    @Test
    public void theScoreTextDrawsACharacterThatHasNoGlyph() {
        Phone.midlet();
        // The tab has no glyph; the test passes if painting it throws nothing.
        new TextWriter().paint(Image.createImage(60, 8).getGraphics(), "Score:\t10", 0, 0, TextWriter.LEFT, TextWriter.TOP, 0);
    }

    @Test
    public void theGameAndResultScreensShowTheSecondAdOnTheSecondBanner() {
        GameCanvas game = newGame();
        int[] ad = new int[40 * 20];
        Arrays.fill(ad, SECOND_AD);
        // The second banner becomes a solid image of SECOND_AD, so it can be found by pixel count.
        MenuCanvas.addImg1 = Image.createRGBImage(ad, 40, 20, false);
        Image frame = Image.createImage(game.getWidth(), game.getHeight());
        // The timer task is run once by hand, so the banners are built before the paint.
        new AnimationGame(game).run();
        game.paint(frame.getGraphics());
        assertTrue(Phone.pixels(frame, SECOND_AD) > 0);
        GameCanvas.Re_Paint_Bool = false;//As past level ten, where only the result screen's timer builds the banners
        new AnimationResult(Phone.midlet.DRP).run();
        Phone.midlet.DRP.paint(frame.getGraphics());
        assertTrue(Phone.pixels(frame, SECOND_AD) > 0);
        // Puts the shared static fields back for the tests that follow.
        GameCanvas.Re_Paint_Bool = true;
        MenuCanvas.addImg1 = MenuCanvas.addImg;
    }
}
