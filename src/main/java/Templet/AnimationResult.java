package Templet;

import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

class AnimationResult extends TimerTask
{
    DrawResultPage lc;

    public AnimationResult(DrawResultPage lc)
    {
        this.lc=lc;
    }

    public void run()
    {
        lc.mypaint();
        GameCanvas.sprite_addImg= new Sprite(MenuCanvas.addImg,MenuCanvas.addImg.getWidth(),MenuCanvas.addImg.getHeight());
        GameCanvas.sprite_addImg1= new Sprite(MenuCanvas.addImg1,MenuCanvas.addImg1.getWidth(),MenuCanvas.addImg1.getHeight());
    }
}
