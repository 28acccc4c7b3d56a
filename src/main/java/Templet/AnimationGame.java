package Templet;

import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

class AnimationGame extends TimerTask
{
    GameCanvas lc;

    public AnimationGame(GameCanvas lc)
    {
        this.lc=lc;
    }

    public void run()
    {
        
        if(GameCanvas.Re_Paint_Bool)
        {
        lc.mypaint();
        GameCanvas.sprite_addImg= new Sprite(MenuCanvas.addImg,MenuCanvas.addImg.getWidth(),MenuCanvas.addImg.getHeight());
        GameCanvas.sprite_addImg1= new Sprite(MenuCanvas.addImg1,MenuCanvas.addImg1.getWidth(),MenuCanvas.addImg1.getHeight());
        }
        
    }
}
