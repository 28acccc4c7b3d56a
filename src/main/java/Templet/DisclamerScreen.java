/*
 * Shows a fixed disclaimer paragraph between the top and bottom ad banners, wrapped to the screen
 * width each frame by HelpScreen.getTextRows. On screens shorter than 240 px the text is clipped
 * to the band between the banners and scrolls upward 5 px per frame, starting again from the
 * bottom once its last row has cleared the bottom banner. Taller screens draw it in place. There
 * is no selection: OK opens the bottom ad URL, a touch on the top banner opens the top URL through
 * MenuCanvas, and the right soft key or the back image returns to the main screen.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

    public MenuCanvas MC;
    int screenH;
    int screenW;
    /**
     * Row index and running y used by draw; they are fields but are reset every frame.
     */
    int Disclaimerj,Disclaimery;
    String DisclaimerText="This app is for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String Disclaimerarray[];
     /**
      * Scroll offset in pixels subtracted from the text's start y; it starts at the banner
      * displacement and grows by 5 per frame on small screens.
      */
     int ReduceHieghtBy=0;
    Font DisclaimerFont= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);





     public DisclamerScreen(MenuCanvas mc){
        MC=mc;
        screenH=MC.getHeight();
        screenW =MC.getWidth();
        ReduceHieghtBy=MC.AdsHeightDisplacement;
       
    }

   
   

   void draw(Graphics g) {
        screenH=MC.getHeight();
        screenW =MC.getWidth();
        g.setColor(255,255,255);
        drawBack(g);
        Disclaimerarray=HelpScreen.getTextRows(DisclaimerText,DisclaimerFont,screenW);
        if(screenH<240)
        {
            // small screens: text scrolls inside the area between the ads
            Disclaimery=5+MC.addImg.getHeight()-ReduceHieghtBy;
            Disclaimerj=0;
            g.setFont(DisclaimerFont);
            // The clip height is the screen height minus both banners and 10 px, so rows outside
            // the band between the banners are cut off.
            g.setClip(0,5+MC.addImg.getHeight(), screenW,screenH-MC.addImg.getHeight()-MC.addImg.getHeight()-10);
            while(Disclaimerj<Disclaimerarray.length)
            {
                g.drawString(Disclaimerarray[Disclaimerj], 2,Disclaimery, Graphics.TOP|Graphics.LEFT);
                Disclaimery=Disclaimery+DisclaimerFont.getHeight();
                Disclaimerj++;
            }
            // If the last row still reaches into the bottom banner, move all the text up 5 px for
            // the next frame.
            if(Disclaimery+DisclaimerFont.getHeight() >(screenH-MC.addImg.getHeight())){
                ReduceHieghtBy+=5;
            }
            // Once the last row ends above the bottom banner, the offset becomes
            // 2*(5+banner)-screenH, so the next start y is screenH-5-banner; e.g. screenH 220 and
            // a 40 px banner give an offset of -130 and a start at y 175, just above the bottom
            // banner.
            if(Disclaimery+DisclaimerFont.getHeight()<(screenH-MC.addImg.getHeight())){
                 ReduceHieghtBy=-screenH+2*(5+MC.addImg.getHeight());
            }
            // Restores the full clip so drawAdd's banner bars are not cut off.
            g.setClip(0,0 , screenW,screenH);
        }
        else{
        // Tall screens draw from 5 px below the top banner, with no scroll and no clip.
        Disclaimery=5+MC.addImg.getHeight();
            Disclaimerj=0;
            g.setFont(DisclaimerFont);
            while(Disclaimerj<Disclaimerarray.length)
            {
                g.drawString(Disclaimerarray[Disclaimerj], 2,Disclaimery, Graphics.TOP|Graphics.LEFT);
                Disclaimery=Disclaimery+DisclaimerFont.getHeight();
                Disclaimerj++;
            }
        }
        drawAdd(g);
   }
    /**
     * Unlike the About screen, both banner bars are drawn whenever their images exist, since
     * nothing is selected; any exception is swallowed.
     */
    private void drawAdd(Graphics g) {
    try{
    if(MC.addImg!= null){
          g.setColor(246,234,46);
        g.fillRect(0,MC.addImg.getHeight()-MC.AdsHeightDisplacement, screenW, 2);
    }
     if(MC.addImg1!= null){
          g.setColor(246,234,46);
        g.fillRect(0, screenH-MC.addImg.getHeight()-2+MC.AdsHeightDisplacement, screenW, 2);
    }
   
    }catch(Exception e){}
}

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
   }



  

    void loadImage(){

    }

    protected void keyPressed(int keyCode) {

        switch (keyCode) {
            case Constants.UP_KEY:
                HandleUp();
                break;


            case Constants.DOWN_KEY:
                HandleDown();
                break;


            case Constants.OK_KEY:
                HandelOKKey();
                break;


            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;

          case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;

        }
    }

    /**
     * Up and down do nothing; on small screens the scrolling is driven by draw alone.
     */
    private void HandleUp() {

        

    }

    private void HandleDown() {

       

          
    }

       /**
        * OK always opens the bottom banner URL, whatever was touched; a failure is only logged.
        */
       private void HandelOKKey(){
           
            try{
                MC.AppMidlet.platformRequest(MC.addURL1);
                }
                catch (Exception ee) {

            System.out.println("Add");
        }
        }
        
     private void HandleLeft() {

    }
    private void HandleRight() {

        MC.Currentscreen=MC.MScreen;
        
    }




     /**
      * Only logs which banner band was pressed and changes no state, so the press has no effect on
      * what the release does.
      */
     void calculateSelectionitem(int x, int y)
{

   if (y < MC.addImg.getHeight()) {
            System.out.println("Top ADS");
        } else if (y >= screenH - MC.addImg.getHeight()) {
            System.out.println("Bottum ADS");
        } 

 
}

protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
  }
    /**
     * The first two tests cover the bottom banner outside the back image and fire OK, which opens
     * the bottom URL. The top banner band calls openTopURl instead. The back-image corner is
     * tested last and is reached only because the two bottom tests exclude that rectangle.
     */
    protected void pointerReleased(int x, int y) {

          if (x > 0 && x < screenW && y > screenH - MC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight()) {

            keyPressed(Constants.OK_KEY);
            return;
        }
          
           else if (x > 0 && x < screenW- LoadingCanvas.back.getWidth() && y > screenH - MC.addImg.getHeight() && y < screenH) {
           
            keyPressed(Constants.OK_KEY);
            return;
        }
            else if (x > 0 && x < screenW && y > 0 && y < MC.addImg.getHeight()) {

            MC.openTopURl();
            return;
        }
        else if (x >screenW-LoadingCanvas.back.getWidth()  && y >screenH - LoadingCanvas.back.getHeight()) {

            MC.Currentscreen=MC.MScreen;
            return;
        } 
            
     }
    protected void pointerDragged(int x, int y) {
    }





}
