package Templet;

import java.util.TimerTask;

class Animation extends TimerTask
{
    MenuCanvas lc;
    int adscount=1;

    public Animation(MenuCanvas lc)
    {
        this.lc=lc;
    }

    public void run()
    {
        lc.mypaint();
        if(lc.addImg==null)
        {
        lc.addImg= LoadingCanvas.HomeaddImg;
        lc.addURL="http://www.samplestudio.example/";
        }
        if(lc.addImg1==null)
        {
        lc.addImg1= LoadingCanvas.HomeaddImg;
        lc.addURL1="http://www.samplestudio.example/";
        }
        if(adscount%25==0)
        {
            lc.getAdd();
            adscount=0;
        }
        adscount++;
    }
}
