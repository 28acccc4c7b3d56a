/*
 * Timer task that, only while GameCanvas.Re_Paint_Bool is set, repaints the game canvas and
 * rebuilds both ad sprites, each as one frame the size of its whole image.
 */
package Templet;

import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

class AnimationGame extends TimerTask
{
    GameCanvas gameCanvas;

    public AnimationGame(GameCanvas gameCanvas)
    {
        this.gameCanvas=gameCanvas;
    }

    public void run()
    {
        
        if(GameCanvas.Re_Paint_Bool)
        {
        gameCanvas.mypaint();
        GameCanvas.sprite_addImg= new Sprite(MenuCanvas.addImg,MenuCanvas.addImg.getWidth(),MenuCanvas.addImg.getHeight());
        GameCanvas.sprite_addImg1= new Sprite(MenuCanvas.addImg1,MenuCanvas.addImg1.getWidth(),MenuCanvas.addImg1.getHeight());
        }
        
    }
}
