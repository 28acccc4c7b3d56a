/*
 * Runs the main menu screen and hands off to the help, about and disclaimer sub-screens, with an
 * ad banner drawn at the top and bottom edges. The constructor sizes everything to the full
 * screen, requests ads in a background thread and loads the menu images. The selection index runs
 * from 0 (top ad) through 1..MaxMenuItem (menu rows) to MaxMenuItem + 1 (bottom ad). Key and
 * pointer events either move that index or go to the active sub-screen chosen by Currentscreen,
 * and each event ends in a synchronous repaint. paint reads the same Currentscreen value to pick
 * what to draw, and ad callbacks replace the shared static ad images and URLs.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class MenuCanvas extends Canvas implements AdsObserver {

    /**
     * Values for Currentscreen; paint and every input handler branch on them in the same order.
     */
    int MScreen = 1;
    int HScreen = 2;
    int AScreen = 3;
    int DScreen = 4;
    /**
     * Height in pixels of each ad band, used both to scale the fallback ad image and to decide
     * which taps land on an ad.
     */
    int AdsHight = 50;
    Timer AnimationTimer;
    int Currentscreen = MScreen;
    /**
     * Read while fields are initialised, before full-screen mode is set; the constructor reads
     * both sizes again afterwards.
     */
    int screenH = getHeight();
    int screenW = getWidth();
    //------Menu------//
    int OneMenuHight = 30;
    /**
     * Vertical spacing between menu rows; at 0 the rows touch.
     */
    static int MenuGap = 0;
    int MaxMenuItem = 5;
    int StartPosXMenuItem = screenW / 2;
    /**
     * Centres the block of rows vertically, e.g. screenH 320 with five 40 px rows gives 160 - 200
     * / 2 = 60 as the top of the first row.
     */
    int StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + (MenuGap * (MaxMenuItem - 1))) / 2;
    int selectedMenu = 1;
    /**
     * Indexed by TOP and BOTTOM; with both true the selection range computed by
     * selectedMenuMinMaxValue is 0..6, so the ads can be selected.
     */
    boolean[] isAsdOn = {true, true};
    static String addURL = "";
    static String addURL1 = "";
    public static Image addImg = null;
    public static Image addImg1 = null;
    /**
     * Pixels by which both ad images are pushed past the screen edges, set to 15 on screens at
     * most 240 high.
     */
    public static int AdsHeightDisplacement = 0;
    private GetAds getAds = null;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    Image[] MenuImage = new Image[MaxMenuItem];
    Image[] MenuImageSelected = new Image[MaxMenuItem];
    ApplicationMidlet AppMidlet;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    public final TextWriter textWrite;
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image messageBox;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    private int count;

    public MenuCanvas(ApplicationMidlet appMidlet) {

        // Full-screen mode comes first so the height and width read just below cover the whole
        // display.
        setFullScreenMode(true);
        textWrite = new TextWriter();
        AppMidlet = appMidlet;
        screenH = getHeight();
        screenW = getWidth();
        addImg = addImg1 = LoadingCanvas.HomeaddImg;
        addURL1 = "http://www.studio.example/";
        addURL = "http://www.studio.example/";

        wrapperAd = new WrapperAd();
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // The three sub-screens must exist before LoadImage runs, because LoadImage calls their
        // loadImage.
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        getAds = new GetAds(AppMidlet, "YOUR_AD_APP_ID", getWidth(), getHeight(), this, Constants.AppStore, "false");
        getAdd();
        LoadImage();
        // Row height is taken from the scaled image, so this needs LoadImage to have filled the
        // array; the start position is then worked out again with the real height.
        OneMenuHight = MenuImage[0].getHeight();
        StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + (MenuGap * (MaxMenuItem - 1))) / 2;
        startTimer();
        selectedMenuMinMaxValue();


    }

    public void getAdd() {

        getAds.getAdsBannerInThread();
    }

    /**
     * Paints a yellow band behind whichever ad is selected, then the bottom and top ad images; any
     * exception ends the ad drawing with nothing shown for it.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight() + 2);
            }

            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - addImg1.getHeight() - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
            }
            g.drawImage(addImg1, 0, screenH - addImg1.getHeight() + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
            g.drawImage(addImg, 0, -AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
        } catch (Exception e) {
        }
    }

    /**
     * Both ad slots take the same image (element 0) and URL (element 1) from the vector. A null
     * image falls back to the bundled image with its URL, and the sprites kept in GameCanvas's
     * static fields are rebuilt before a synchronous repaint.
     */
    public void adsReceived(Vector ads) {
        addImg = (Image) ads.elementAt(0);
        addURL = (String) ads.elementAt(1);

        addImg1 = (Image) ads.elementAt(0);
        addURL1 = (String) ads.elementAt(1);

        if (addImg == null) {
            addImg = LoadingCanvas.HomeaddImg;
            addURL = "http://www.studio.example/";
        }
        if (addImg1 == null) {
            addImg1 = LoadingCanvas.HomeaddImg;
            addURL1 = "http://www.studio.example/";
        }
        GameCanvas.sprite_addImg = new Sprite(addImg, addImg.getWidth(), addImg.getHeight());
        GameCanvas.sprite_addImg1 = new Sprite(addImg1, addImg1.getWidth(), addImg1.getHeight());
        mypaint();
    }

    /**
     * Falls back to the bundled ad for both slots; unlike adsReceived it does not repaint.
     */
    public void adsReceivedError(int errorCode) {
        addImg1 = addImg = LoadingCanvas.HomeaddImg;
        addURL = "http://www.studio.example/";
        addURL1 = "http://www.studio.example/";
    }

    /**
     * Recomputes layout for the new size, rescales the shared background, back and fallback ad
     * images, and passes the new size on to all three sub-screens.
     */
    public void sizeChanged(int w, int h) {
        super.sizeChanged(w, h);
        screenH = getHeight();
        screenW = getWidth();
        LoadImage();
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }

        OneMenuHight = MenuImage[0].getHeight();
        StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + (MenuGap * (MaxMenuItem - 1))) / 2;
        try {
            LoadingCanvas.background = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            System.out.println("before loading3");
            LoadingCanvas.back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (screenW * 0.20833333333333337), (int) (screenH * 0.075));

            LoadingCanvas.HomeaddImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, AdsHight);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        HPage.screenH = h;
        HPage.screenW = w;

        DPage.screenH = h;
        DPage.screenW = w;

        APage.screenH = h;
        APage.screenW = w;

        System.out.println("FROM SIZE CHANGED MENU ITEM");
        mypaint();
    }

    /**
     * Sets the wrap-around bounds for the selection: 0 or 1 at the low end and MaxMenuItem + 1 or
     * MaxMenuItem at the high end, depending on whether each ad is on.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[TOP]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[BOTTOM]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    void LoadImage() {
        try {
            // One normal and one selected image, scaled to about 58% of screen width and 12.5% of
            // screen height, are shared by every row.
            Image TempMenuImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (0.5833333333333334 * screenW), (int) (0.125 * screenH));
            Image TempMenuImageSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (0.5833333333333334 * screenW), (int) (0.125 * screenH));
            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Menu IMages " + i);
                MenuImage[i] = TempMenuImage;
                MenuImageSelected[i] = TempMenuImageSelected;
            }
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
        } catch (Exception e) {
            System.out.println(e.toString());
        }

    }

    /**
     * The null check stops a second timer from being started; the task is given this canvas and
     * first runs after 5 seconds.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animation(this), 5000, 500);//Start after 5 seconds, repeat every 500 ms
        }
    }

    void endTimer() {
    }

    /**
     * The white fill goes under the background. The clip is reset to the whole screen after the
     * ads are drawn, before the active page draws.
     */
    public void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        drawAdd(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        if (Currentscreen == MScreen) {
            drawMenuItem(g);
        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        }

    }

    private void drawBackground(Graphics g) {
        g.drawImage(LoadingCanvas.background, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Each row draws its selected or normal image, then its label from MenuData. The label is
     * centred vertically in the row: a row at y 60, 40 px high, with a 16 px font, puts the text
     * at 60 + 20 - 8 = 72.
     */
    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxMenuItem; i++) {

            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected[i], screenW / 2, menuYPosition, Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawImage(MenuImage[i], screenW / 2, menuYPosition, Graphics.HCENTER | Graphics.TOP);

            }
            g.setFont(MenuFont);
            g.setColor(255, 255, 255);
            g.drawString(MenuData[0][i], screenW / 2, menuYPosition + MenuImage[0].getHeight() / 2 - MenuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
            menuYPosition = menuYPosition + MenuGap + OneMenuHight;
        }
    }
    /**
     * serviceRepaints blocks until paint has run, so the screen is current when this returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Compares raw key codes against UP, DOWN and OK, so only keys reporting those codes move or
     * activate the selection.
     */
    public void keyPresssedMenu(int keyCode) {
        System.out.println("selectedMenu =" + selectedMenu);
        switch (keyCode) {
            case UP:
                HandleUp();
                break;
            case DOWN:
                HandleDown();
                break;
            case OK:
                HandelOKKey();

        }

    }

    /**
     * After dispatch the canvas always repaints, so handlers that only change state, such as
     * ShowHelp, are drawn at once.
     */
    protected void keyPressed(int keyCode) {
        if (Currentscreen == MScreen) {
            keyPresssedMenu(keyCode);
        } else if (Currentscreen == HScreen) {
            HPage.keyPressed(keyCode);
        } else if (Currentscreen == AScreen) {
            APage.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            DPage.keyPressed(keyCode);
        }
        mypaint();
    }

    /**
     * Moves the selection up and wraps from below the minimum to the maximum, e.g. 0 - 1 = -1
     * becomes 6 when both ads are on.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Moves the selection down and wraps past the maximum back to the minimum, e.g. 6 + 1 = 7
     * becomes 0.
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
     * Only switches which page paint and the input handlers use; the caller's repaint shows it.
     */
    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;
    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }
    WrapperAd wrapperAd;

    /**
     * Exit goes through the wrapper ad screen; passing false makes it offer Exit instead of Skip
     * and stop the midlet when no ad arrives.
     */
    void ExitApp() {
        wrapperAd.AdsForm(AppMidlet, false);
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);

    }

    // selection 0 is the top ad, MaxMenuItem + 1 the bottom ad
    private void HandelOKKey() {
        // Index 1 starts the game, 2 to 4 open the disclaimer, help and about pages, and 5 exits
        // through the wrapper ad.
        if (selectedMenu == 0) {
            openTopURl();
        } else if (selectedMenu == 1) {
            OpenGameFirstPage();
        } else if (selectedMenu == 2) {
            ShowDisclamer();
        } else if (selectedMenu == 3) {
            ShowHelp();
        } else if (selectedMenu == 4) {
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == 6) {
            openBottumURl();
        }

    }

    /**
     * Opens the bottom ad's URL through the platform; any failure is only printed.
     */
    void openBottumURl() {
        try {
            AppMidlet.platformRequest(addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void openTopURl() {
        try {
            AppMidlet.platformRequest(addURL);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void OpenGameFirstPage() {
        AppMidlet.StartGameScreen();
    }

    /**
     * Ignores x. Taps within AdsHight of the top or bottom select an ad; otherwise the row is
     * derived from y, e.g. y 150 with rows starting at 60 and 40 px high gives (150 - 60) / 40 + 1
     * = 3, the Help row.
     */
    void calculateSelectionitem(int x, int y) {

        if (y < AdsHight) {
            System.out.println("Top ADS");
            selectedMenu = 0;
        } else if (y >= screenH - AdsHight) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
        } else {
            selectedMenu = (y - StartPosYMenuItem) / (OneMenuHight + MenuGap) + 1;
            System.out.println("selectedMenu = " + selectedMenu);
        }
    }

    /**
     * On the main menu a press only moves the selection; activation happens on release.
     */
    protected void pointerPressed(int x, int y) {
        System.out.println("menu X = " + x + " y = " + y);
        if (Currentscreen == MScreen) {
            calculateSelectionitem(x, y);
        } else if (Currentscreen == HScreen) {
            HPage.pointerPressed(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerPressed(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerPressed(x, y);
        }
        mypaint();
    }

    /**
     * Releasing on the main menu acts as pressing OK on whatever the press selected, so one tap
     * both selects and opens an item.
     */
    protected void pointerReleased(int x, int y) {
        if (Currentscreen == MScreen) {
            keyPressed(OK);
        } else if (Currentscreen == HScreen) {
            HPage.pointerReleased(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerReleased(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerReleased(x, y);
        }
        mypaint();

    }

    /**
     * Drags are ignored on the main menu and passed on to the sub-screens.
     */
    protected void pointerDragged(int x, int y) {

        if (Currentscreen == MScreen) {
        } else if (Currentscreen == HScreen) {
            HPage.pointerDragged(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerDragged(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerDragged(x, y);
        }
        mypaint();
    }
    /**
     * Row labels in display order; their positions match the indices handled in HandelOKKey.
     */
    String[][] MenuData = {{"Start", "Disclaimer", "Help", "About", "Exit",}};
    static Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Raw key codes compared directly in keyPresssedMenu, with OK as another name for FIRE.
     */
    static final int UP = -1, DOWN = -2, FIRE = -5, OK = FIRE;
    static final int TOP = 0, BOTTOM = 1;
}
