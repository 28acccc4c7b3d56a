/*
 * Shows a loading screen that, when built, loads three images, stretches each to a size taken from
 * the screen, and keeps them in static fields for other screens. Painting draws the background
 * with a white prompt at the centre. A key press, or a touch once released, records in TouchOrKey
 * how the user answered, then asks the midlet to open the menu.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The loading screen between the start-up ad screen and the menu.
 * It loads the images that the menu and the game share, and waits for a key or a touch.
 */
public class LoadingCanvas extends Canvas {

    public static Image HomeaddImg;
    public static Image background;
    public static Image back;
    public static final int PointerPress = Integer.MIN_VALUE;//No key has this code
    public static int TouchOrKey;
    ApplicationMidlet AppMidlet;
    int screenH;
    int screenW;
    Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        screenH = getHeight();
        screenW = getWidth();
        try {
            background = scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            // On a 240-pixel-wide screen the button comes out 50 pixels wide.
            back = scaleImage(Image.createImage("/res/back.png"), (int) (screenW * 0.20833333333333337), (int) (screenH * 0.075));
            HomeaddImg = scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] RGB = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each target pixel (x, y) copies source column x*srcW/width and row
                // y*srcH/height, both rounded down, so halving a 480-wide image maps x=10 to
                // column 20.
                RGB[y * width + x] = srcRGB[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        // Passing true keeps the source alpha channel.
        return Image.createRGBImage(RGB, width, height, true);
    }

    protected void paint(Graphics g) {
        g.drawImage(background, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setFont(LoadingFont);
        g.setColor(255, 255, 255);
        g.drawString("Press any key or touch", screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.TOP);
    }

    protected void keyPressed(int keyCode) {
        TouchOrKey = keyCode;
        AppMidlet.StartMenuScreen();
    }

    protected void pointerPressed(int x, int y) {
        TouchOrKey = PointerPress;
    }

    protected void pointerReleased(int x, int y) {
        // The menu opens on release, after pointerPressed has already stored the touch marker.
        AppMidlet.StartMenuScreen();
    }
}
