/*
 * Shows the end-of-game result screen on a MIDP canvas: current score, level and best score, two
 * side-by-side buttons for trying again or leaving, and a banner strip at each screen edge that
 * opens a URL. The constructor and sizeChanged compute a landscape-shaped layout in
 * game_screenW/game_screenH, scale the button images and set StartPosYMenuItem. paint then draws
 * the background, buttons, text and banners, plus a back icon in touch mode. When the canvas is
 * taller than wide, everything is drawn rotated 90 degrees, so drawing and hit tests swap x and y.
 * Keys and pointer releases move or set selectedMenu, where 0 and MaxMenuItem+1 are the banners
 * and 1 and 2 the buttons, and the OK key acts on it.
 */
package Templet;

import Game.Background;
import Game.Level;
import Game.ScoreBoard;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DrawResultPage extends Canvas {

    TextWriter textWrite;
    /**
     * Gap in pixels between the two buttons and between the stacked lines of result text.
     */
    public int Space = 10;
    Background background;
    Timer ResultTimer;
    GameCanvas GC;
    /**
     * game_screenW and game_screenH always hold the longer and shorter side, so layout is computed
     * as landscape; on a square screen they keep these initial values.
     */
    public int screenH = getHeight();
    public int game_screenH = getHeight();
    public int screenW = getWidth();
    public int game_screenW = getWidth();
    /**
     * Index 0 enables the banner reached as selection 0, index 1 the banner reached as
     * MaxMenuItem+1; both set the selection range and decide what drawAdd paints.
     */
    boolean[] isAsdOn = {true, true};
    int MaxMenuItem = 2;
    ApplicationMidlet AppMidlet;
    /**
     * Starts on 1, the "Try Again" button; with both banners on, valid values run 0 to 3.
     */
    int selectedMenu = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    int StartPosYMenuItem;
    String[][] MenuData = {{"Try Again", "Back"}};
    /**
     * Field initializers run in textual order, so MaxMenuItem is already 2 when these arrays are
     * sized.
     */
    Image[] ResultImage = new Image[MaxMenuItem];
    Image[] ResultImageSelected = new Image[MaxMenuItem];
    /**
     * Overwritten with the scaled button height once the images are loaded.
     */
    int OneMenuHight = 30;
    Sprite sprite_ResultImage;
    Sprite sprite_ResultImageSelected;

    /**
     * The scaled image sizes derive from the screen size, so a size change reloads the images and
     * then repaints at once.
     */
    public void sizeChanged(int w, int h) {
        setFullScreenMode(true);
        screenW = getWidth();
        screenH = getHeight();
        // Example: a 240x320 portrait canvas gives game_screenW 320 and game_screenH 240.
        if (screenH < screenW) {
            game_screenH = screenH;
            game_screenW = screenW;
        } else if (screenH > screenW) {
            game_screenH = screenW;
            game_screenW = screenH;
        }
        // AdsHeightDisplacement is a static field of MenuCanvas, shared with the other screens; on
        // short screens the banners are pushed 15 px off the edge.
        if (game_screenH <= 240) {
            MenuCanvas.AdsHeightDisplacement = 15;
        } else {
            MenuCanvas.AdsHeightDisplacement = 0;
        }
        LoadImage();
        // Needs LoadImage to have succeeded, as it reads the first scaled image.
        OneMenuHight = ResultImage[0].getHeight();
        // Example: game_screenH 240 and a 16 px menu font give a button row starting at 136.
        StartPosYMenuItem = (game_screenH / 2) + MenuCanvas.MenuFont.getHeight();
        mypaint();
    }

    public DrawResultPage(ApplicationMidlet appMidlet, GameCanvas g) {
        setFullScreenMode(true);
        screenW = getWidth();
        screenH = getHeight();
        if (screenH < screenW) {
            game_screenH = screenH;
            game_screenW = screenW;
        } else if (screenH > screenW) {
            game_screenH = screenW;
            game_screenW = screenH;
        }
        AppMidlet = appMidlet;
        GC = g;
        // Background must exist before LoadImage, which calls its LoadStaticImages.
        background = new Background(GC);
        textWrite = new TextWriter();
        if (game_screenH <= 240) {
            MenuCanvas.AdsHeightDisplacement = 15;
        } else {
            MenuCanvas.AdsHeightDisplacement = 0;
        }
        // Starts the one-second AnimationResult task before the images are loaded.
        startTimer();
        LoadImage();
        selectedMenuMinMaxValue();
        OneMenuHight = ResultImage[0].getHeight();
        StartPosYMenuItem = (game_screenH / 2) + MenuCanvas.MenuFont.getHeight();
    }

    /**
     * Both buttons share one scaled normal image and one scaled selected image, about 7/12 of the
     * game width by 1/8 of the game height; for 320x240 that is 186x30. Each sprite uses the whole
     * image as its only frame. Any exception is printed and swallowed.
     */
    void LoadImage() {
        try {
            Image TempResultImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (0.5833333333333334 * game_screenW), (int) (0.125 * game_screenH));
            Image TempResultImageSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (0.5833333333333334 * game_screenW), (int) (0.125 * game_screenH));
            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Result IMages " + i);
                ResultImage[i] = TempResultImage;
                ResultImageSelected[i] = TempResultImageSelected;
            }
            background.LoadStaticImages();
            sprite_ResultImage = new Sprite(ResultImage[0], ResultImage[0].getWidth(), ResultImage[0].getHeight());
            sprite_ResultImageSelected = new Sprite(ResultImageSelected[0], ResultImageSelected[0].getWidth(), ResultImageSelected[0].getHeight());
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * With both banners on, the range is 0 to 3; turning a banner off drops its end value, leaving
     * only the buttons reachable at that end.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Clears the whole physical screen, then copies its size into GC so the shared Background
     * draws at this size. Text is drawn after the buttons so labels sit on top of them, and the
     * back icon appears only in touch mode.
     */
    public void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenW, screenH);
        GC.screenH = screenH;
        GC.screenW = screenW;
        background.DrawBackground(g);
        drawResultItem(g);
        drawResultPage(g);
        drawAdd(g);
        if (LoadingCanvas.TouchOrKey == LoadingCanvas.PointerPress) {
            drawBack(g);
        }
    }

    /**
     * In landscape the three result lines stack upward from the centre, Space apart: current
     * score, level, best score. Portrait passes the same game-space coordinates with rotated text
     * and the offsets' signs flipped. The button labels are placed near the middle of the left and
     * right button slots.
     */
    void drawResultPage(Graphics g) {
        if (screenH > screenW) {
            textWrite.paint(g, "Current Score: " + ScoreBoard.Current_Score, (game_screenW / 2), (game_screenH / 2) + 2 * Space, TextWriter.HCENTER, TextWriter.VCENTER, Sprite.TRANS_ROT90);
            textWrite.paint(g, "Level: " + Level.Current_Level, (game_screenW / 2), (game_screenH / 2) + Space, TextWriter.HCENTER, TextWriter.VCENTER, Sprite.TRANS_ROT90);
            textWrite.paint(g, "Best Score: " + ScoreBoard.Highest_Score, (game_screenW / 2), (game_screenH / 2), TextWriter.HCENTER, TextWriter.VCENTER, Sprite.TRANS_ROT90);
            textWrite.paint(g, "Try Again", (game_screenW / 2) - (ResultImageSelected[0].getWidth() - Space) / 2, StartPosYMenuItem - MenuCanvas.MenuFont.getHeight() - 2 * ResultImage[0].getHeight() / 2, TextWriter.HCENTER, TextWriter.VCENTER, Sprite.TRANS_ROT90);
            textWrite.paint(g, "Back", (game_screenW / 2) + (ResultImageSelected[0].getWidth() + Space) / 2, StartPosYMenuItem - MenuCanvas.MenuFont.getHeight() - 2 * ResultImage[0].getHeight() / 2, TextWriter.HCENTER, TextWriter.VCENTER, Sprite.TRANS_ROT90);
        } else {
            textWrite.paint(g, "Current Score: " + ScoreBoard.Current_Score, (game_screenW / 2), (game_screenH / 2) - 2 * Space, TextWriter.HCENTER, TextWriter.VCENTER, Sprite.TRANS_NONE);
            textWrite.paint(g, "Level: " + Level.Current_Level, (game_screenW / 2), (game_screenH / 2) - Space, TextWriter.HCENTER, TextWriter.VCENTER, Sprite.TRANS_NONE);
            textWrite.paint(g, "Best Score: " + ScoreBoard.Highest_Score, (game_screenW / 2), (game_screenH / 2), TextWriter.HCENTER, TextWriter.VCENTER, Sprite.TRANS_NONE);
            textWrite.paint(g, "Try Again", (game_screenW / 2) - (ResultImageSelected[0].getWidth() - Space) / 2, StartPosYMenuItem + ResultImage[0].getHeight() / 2, TextWriter.HCENTER, TextWriter.VCENTER, Sprite.TRANS_NONE);
            textWrite.paint(g, "Back", (game_screenW / 2) + (ResultImageSelected[0].getWidth() + Space) / 2, StartPosYMenuItem + ResultImage[0].getHeight() / 2, TextWriter.HCENTER, TextWriter.VCENTER, Sprite.TRANS_NONE);
        }
    }

    /**
     * The selected image goes to the slot of selectedMenu and the normal image to the other slot.
     * In landscape the left slot starts at centre minus (width + Space/2) and the right slot at
     * centre plus Space/2, leaving a gap of about Space. When a banner is selected, neither branch
     * runs, and the sprites keep their last positions.
     */
    private void drawResultItem(Graphics g) {
        sprite_ResultImage.setFrame(0);
        sprite_ResultImageSelected.setFrame(0);
        // Portrait swaps axes: the button band sits along x, one font height plus 1.5 button
        // heights before StartPosYMenuItem.
        if (screenH > screenW) {
            if (selectedMenu == 1) {
                sprite_ResultImage.setPosition(StartPosYMenuItem - MenuCanvas.MenuFont.getHeight() - (int) (1.5 * ResultImage[0].getHeight()), (game_screenW / 2) + Space / 2);
                sprite_ResultImage.setTransform(Sprite.TRANS_ROT90);
                sprite_ResultImageSelected.setPosition(StartPosYMenuItem - MenuCanvas.MenuFont.getHeight() - (int) (1.5 * ResultImage[0].getHeight()), (game_screenW / 2) - (ResultImageSelected[0].getWidth() + Space / 2));
                sprite_ResultImageSelected.setTransform(Sprite.TRANS_ROT90);
            }
            if (selectedMenu == 2) {
                sprite_ResultImage.setPosition(StartPosYMenuItem - MenuCanvas.MenuFont.getHeight() - (int) (1.5 * ResultImage[0].getHeight()), (game_screenW / 2) - (ResultImageSelected[0].getWidth() + Space / 2));
                sprite_ResultImage.setTransform(Sprite.TRANS_ROT90);
                sprite_ResultImageSelected.setPosition(StartPosYMenuItem - MenuCanvas.MenuFont.getHeight() - (int) (1.5 * ResultImage[0].getHeight()), (game_screenW / 2) + Space / 2);
                sprite_ResultImageSelected.setTransform(Sprite.TRANS_ROT90);
            }
        } else {
            if (selectedMenu == 1) {
                sprite_ResultImage.setPosition((game_screenW / 2) + Space / 2, StartPosYMenuItem);
                sprite_ResultImage.setTransform(Sprite.TRANS_NONE);
                sprite_ResultImageSelected.setPosition((game_screenW / 2) - (ResultImageSelected[0].getWidth() + Space / 2), StartPosYMenuItem);
                sprite_ResultImageSelected.setTransform(Sprite.TRANS_NONE);
            }
            if (selectedMenu == 2) {
                sprite_ResultImage.setPosition((game_screenW / 2) - (ResultImageSelected[0].getWidth() + Space / 2), StartPosYMenuItem);
                sprite_ResultImage.setTransform(Sprite.TRANS_NONE);
                sprite_ResultImageSelected.setPosition((game_screenW / 2) + Space / 2, StartPosYMenuItem);
                sprite_ResultImageSelected.setTransform(Sprite.TRANS_NONE);
            }
        }
        sprite_ResultImage.paint(g);
        sprite_ResultImageSelected.paint(g);
    }

    /**
     * Uses the sprite shared with GameCanvas; in portrait it is rotated, so the image's height and
     * width are swapped to keep it inside the bottom-right corner.
     */
    void drawBack(Graphics g) {
        GameCanvas.sprite_back.setFrame(0);
        if (screenH > screenW) {
            // Top-right corner in landscape, bottom-right in portrait.
            GameCanvas.sprite_back.setPosition(screenW - GC.image_back.getHeight(), screenH - GC.image_back.getWidth());
            GameCanvas.sprite_back.setTransform(Sprite.TRANS_ROT90);
        } else {
            GameCanvas.sprite_back.setPosition(screenW - GC.image_back.getWidth(), 0);
            GameCanvas.sprite_back.setTransform(Sprite.TRANS_NONE);
        }
        GameCanvas.sprite_back.paint(g);
    }

    /**
     * serviceRepaints blocks until the queued repaint has been painted, so the screen is current
     * when this returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * The left soft key does nothing; the right soft key leaves the game.
     */
    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRightSoft();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeftSoft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.RIGHT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_KEY:
                HandleLeft();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        keyPresssedMenu(keyCode);
        mypaint();
    }

    /**
     * Wraps around: with range 0 to 3, moving up from 0 selects 3. Left behaves the same as Up.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Wraps around: moving down from 3 selects 0. Right behaves the same as Down.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * 0 and MaxMenuItem+1 open the two banner URLs, 1 starts a new game through the midlet, and 2
     * leaves the game as the right soft key does.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            openBottumURl();
        } else if (selectedMenu == MaxMenuItem + 1) {
            openTopURl();
        } else if (selectedMenu == 1) {
            GC.AppMidlet.StartGameScreen();
        } else if (selectedMenu == 2) {
            HandleRightSoft();
        }
    }

    void HandleLeftSoft() {
    }

    public void HandleRightSoft() {
        GC.LeaveGame();
    }

    /**
     * The null check keeps repeated calls from creating a second timer; the task gets this canvas
     * and first runs after one second.
     */
    void startTimer() {
        if (ResultTimer == null) {
            ResultTimer = new Timer();
            ResultTimer.schedule(new AnimationResult(this), 1000, 1000);
        }
    }

    void endTimer() {
    }

    /**
     * Tests run in priority order: back icon at the top right, top banner strip (selection 0),
     * bottom banner strip (selection MaxMenuItem+1), then the button row. Banner strips shrink by
     * the displacement; for example, a 50 px banner with displacement 15 reacts only for y below
     * 35. Every tap repaints, even when nothing is hit.
     */
    void calculateSelectionitemLandscape(int x, int y) {
        if (x > screenW - GC.image_back.getWidth() && y <= GC.image_back.getHeight()) {
            HandleRightSoft();
        } else if (y < MenuCanvas.addImg.getHeight() - MenuCanvas.AdsHeightDisplacement) {
            selectedMenu = 0;
            HandelOKKey();
        } else if (y >= screenH - MenuCanvas.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) {
            selectedMenu = MaxMenuItem + 1;
            HandelOKKey();
        } else if (y >= StartPosYMenuItem && y <= StartPosYMenuItem + ResultImage[0].getHeight() && x <= (game_screenW / 2) - Space / 2) {
            selectedMenu = 1;
            HandelOKKey();
        } else if (y >= StartPosYMenuItem && y <= StartPosYMenuItem + ResultImage[0].getHeight() && x > (game_screenW / 2) + Space / 2) {
            selectedMenu = 2;
            HandelOKKey();
        }
        mypaint();
    }

    /**
     * The rotated layout: the back icon is at the bottom right, the left strip is selection
     * MaxMenuItem+1 and the right strip selection 0. Buttons are hit along x within the drawn
     * band, and the side is decided by y against half of game_screenW.
     */
    void calculateSelectionitemPortrait(int x, int y) {
        if (x > screenW - GC.image_back.getHeight() && y >= screenH - GC.image_back.getWidth()) {
            HandleRightSoft();
        } else if (x < MenuCanvas.addImg.getHeight() - MenuCanvas.AdsHeightDisplacement) {
            selectedMenu = MaxMenuItem + 1;
            HandelOKKey();
        } else if (x >= screenW - MenuCanvas.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) {
            selectedMenu = 0;
            HandelOKKey();
        } else if (x <= StartPosYMenuItem - MenuCanvas.MenuFont.getHeight() && x >= StartPosYMenuItem - MenuCanvas.MenuFont.getHeight() - (int) (1.5 * ResultImage[0].getHeight()) && y <= (game_screenW / 2) - Space / 2) {
            selectedMenu = 1;
            HandelOKKey();
        } else if (x <= StartPosYMenuItem - MenuCanvas.MenuFont.getHeight() && x >= StartPosYMenuItem - MenuCanvas.MenuFont.getHeight() - (int) (1.5 * ResultImage[0].getHeight()) && y > (game_screenW / 2) + Space / 2) {
            selectedMenu = 2;
            HandelOKKey();
        }
        mypaint();
    }

    protected void pointerPressed(int x, int y) {
    }

    /**
     * Actions happen on release only, since press and drag are ignored. A square screen takes the
     * portrait path.
     */
    protected void pointerReleased(int x, int y) {
        if (screenW > screenH) {
            calculateSelectionitemLandscape(x, y);
        } else {
            calculateSelectionitemPortrait(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * A yellow rectangle about 2 px larger than the selected banner is drawn first, so the banner
     * sprite painted over it leaves a highlight edge. In landscape sprite_addImg1 is at the top
     * and sprite_addImg at the bottom; portrait rotates both to the right and left edges. Any
     * exception here is ignored, so the back icon can still be drawn.
     */
    private void drawAdd(Graphics g) {
        try {
            g.setColor(246, 234, 46);
            if (screenH > screenW) {
                if (selectedMenu == 0 && isAsdOn[0]) {
                    g.fillRect(game_screenH - MenuCanvas.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement - 2, 0, MenuCanvas.addImg.getHeight(), MenuCanvas.addImg.getWidth());
                }
                if (selectedMenu == MaxMenuItem + 1 && isAsdOn[1]) {
                    g.fillRect(0, -MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg1.getHeight() + 2, MenuCanvas.addImg1.getWidth());
                }
            } else {
                if (selectedMenu == 0 && isAsdOn[0]) {
                    g.fillRect(0, -MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), MenuCanvas.addImg.getHeight() + 2);
                }
                if (selectedMenu == MaxMenuItem + 1 && isAsdOn[1]) {
                    g.fillRect(0, game_screenH - MenuCanvas.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement - 2, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
                }
            }
            if (isAsdOn[1]) {
                GameCanvas.sprite_addImg.setFrame(0);
                if (screenH > screenW) {
                    GameCanvas.sprite_addImg.setTransform(Sprite.TRANS_ROT90);
                    GameCanvas.sprite_addImg.setPosition(-MenuCanvas.AdsHeightDisplacement, 0);
                } else {
                    GameCanvas.sprite_addImg.setTransform(Sprite.TRANS_NONE);
                    GameCanvas.sprite_addImg.setPosition(0, game_screenH - MenuCanvas.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement);
                }
                GameCanvas.sprite_addImg.paint(g);
            }
            if (isAsdOn[0]) {
                GameCanvas.sprite_addImg1.setFrame(0);
                if (screenH > screenW) {
                    GameCanvas.sprite_addImg1.setTransform(Sprite.TRANS_ROT90);
                    GameCanvas.sprite_addImg1.setPosition(game_screenH - MenuCanvas.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement, 0);
                } else {
                    GameCanvas.sprite_addImg1.setTransform(Sprite.TRANS_NONE);
                    GameCanvas.sprite_addImg1.setPosition(0, -MenuCanvas.AdsHeightDisplacement);
                }
                GameCanvas.sprite_addImg1.paint(g);
            }
        } catch (Exception e) {
        }
    }

    /**
     * platformRequest hands the URL to the device; any exception it throws is ignored, so the
     * screen stays where it is.
     */
    void openBottumURl() {
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    /**
     * Same as openBottumURl, but opens the URL for the banner reached as selection MaxMenuItem+1.
     */
    void openTopURl() {
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }
}
