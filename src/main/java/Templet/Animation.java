/*
 * Timer task that repaints the menu canvas each tick, fills empty ad slots with the home ad image
 * and a default URL, and asks for a new ad every 25 ticks.
 */
package Templet;

import java.util.TimerTask;

class Animation extends TimerTask
{
    MenuCanvas menuCanvas;
    int adscount=1;

    public Animation(MenuCanvas menuCanvas)
    {
        this.menuCanvas=menuCanvas;
    }

    public void run()
    {
        menuCanvas.mypaint();
        if(menuCanvas.addImg==null)
        {
        menuCanvas.addImg= LoadingCanvas.HomeaddImg;
        menuCanvas.addURL="http://www.samplestudio.example/";
        }
        if(menuCanvas.addImg1==null)
        {
        menuCanvas.addImg1= LoadingCanvas.HomeaddImg;
        menuCanvas.addURL1="http://www.samplestudio.example/";
        }
        // adscount runs 1..25; at 25 it is set to 0, and the increment below makes it 1 again.
        if(adscount%25==0)
        {
            menuCanvas.getAdd();
            adscount=0;
        }
        adscount++;
    }
}
