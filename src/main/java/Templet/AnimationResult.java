/*
 * Timer task that repaints the result page on every tick, with no flag check, and rebuilds both
 * shared GameCanvas ad sprites from the current MenuCanvas ad images.
 */
package Templet;

import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

class AnimationResult extends TimerTask
{
    DrawResultPage resultPage;

    public AnimationResult(DrawResultPage resultPage)
    {
        this.resultPage=resultPage;
    }

    public void run()
    {
        resultPage.mypaint();
        GameCanvas.sprite_addImg= new Sprite(MenuCanvas.addImg,MenuCanvas.addImg.getWidth(),MenuCanvas.addImg.getHeight());
        GameCanvas.sprite_addImg1= new Sprite(MenuCanvas.addImg1,MenuCanvas.addImg1.getWidth(),MenuCanvas.addImg1.getHeight());
    }
}
