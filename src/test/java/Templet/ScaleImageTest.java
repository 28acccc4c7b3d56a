package Templet;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Arrow, Weapon and Target cut the scaled sheets into sprite cells by dividing their size. */
public class ScaleImageTest {

    @Test
    public void scaleImageGivesExactlyTheSizeAskedAndKeepsTransparency() {
        Phone.midlet();
        int[] sheet = {0xFFFF0000, 0x00000000, 0xFF00FF00, 0xFF0000FF};//2x2, top right clear
        Image scaled = LoadingCanvas.scaleImage(Image.createRGBImage(sheet, 2, 2, true), 7, 5);
        assertEquals(7, scaled.getWidth());
        assertEquals(5, scaled.getHeight());
        int[] rgb = new int[7 * 5];
        scaled.getRGB(rgb, 0, 7, 0, 0, 7, 5);
        // Corners map to corners, at index y * 7 + x: (0,0) red, (6,0) clear, (0,4) green, (6,4)
        // blue.
        assertEquals(0xFFFF0000, rgb[0]);
        assertEquals(0, rgb[6] >>> 24);
        assertEquals(0xFF00FF00, rgb[4 * 7]);
        assertEquals(0xFF0000FF, rgb[4 * 7 + 6]);
    }
}
