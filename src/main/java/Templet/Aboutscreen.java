/*
 * Draws a static about page of title, version and credit lines between a top and a bottom ad
 * banner, plus a privacy-policy link above the bottom banner, and handles key and touch input on
 * it. The selection is an index into three slots: 0 is the top banner, 1 the link, 2 the bottom
 * banner. draw highlights the current slot, and the OK key opens the matching URL through the
 * MIDlet. A pointer press picks the slot from the y coordinate and the release then fires OK, so
 * the press must come before the release. The right soft key or the back image sets
 * MC.Currentscreen to MC.MScreen.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

    public MenuCanvas MC;
    int screenH;
    int screenW;
    Font Aboutfont= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Starts at 1 so the privacy-policy link is highlighted when the screen first appears.
     */
    int SelectedItem=1;
    /**
     * Count of entries between the two banners; the bottom banner slot is MaxItem+1, here 2.
     */
    int MaxItem=1;

      int selectedMenuMinValue;
      int selectedMenuMaxValue;
      /**
       * Whether the top (index 0) and bottom (index 1) banner slots can be selected; both true
       * gives the selection range 0 to 2.
       */
      boolean isAsdOn[]={true,true};

    
    
    /**
     * Caches the screen size and fixes the selection range once; draw refreshes the size each
     * frame, but the range is not recomputed afterwards.
     */
    public Aboutscreen(MenuCanvas mc){

        MC=mc;
        screenH=MC.getHeight();
          screenW =MC.getWidth();

       
          selectedMenuMinMaxValue();


    }
    
    
    /**
     * With both flags true the range is 0..MaxItem+1, that is 0..2; turning a flag off drops that
     * banner, e.g. top off gives 1..2.
     */
    void selectedMenuMinMaxValue(){
        if (isAsdOn[0])
            selectedMenuMinValue=0;
        else
            selectedMenuMinValue=1;

        if (isAsdOn[1])
            selectedMenuMaxValue=MaxItem+1;
        else
            selectedMenuMaxValue=MaxItem;
    }




   void draw(Graphics g){
         // Re-read each frame so the layout follows any change in canvas size.
         screenH=MC.getHeight();
          screenW =MC.getWidth();
        g.setColor(255,255,255);
        // Rows start 5 px below the top banner and step by font height plus 1, shifted up by
        // AdsHeightDisplacement; with a 50 px banner, a 13 px font and no shift, the title sits at
        // y 68 and the version at 83.
        g.setFont(Aboutfont);
        // title
        g.drawString("Dont Kill GF", screenW/2, (MC.addImg.getHeight()+5+Aboutfont.getHeight())-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
        //version
        g.drawString("Version: 1.0.0", screenW/2, (MC.addImg.getHeight()+5+2*(Aboutfont.getHeight()+1))-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
        //developed by
        g.drawString("Developed By:", screenW/2, (MC.addImg.getHeight()+5+3*(Aboutfont.getHeight()+1))-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
        //Name of developer
        g.drawString("Sample Studio", screenW/2, (MC.addImg.getHeight()+5+4*(Aboutfont.getHeight()+1))-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
        drawHyperLink(g);
        drawBack(g);
        drawAdd(g);
    }
   /**
    * Places the link one font height plus 5 px above the bottom banner, the same band that
    * calculateSelectionitem and pointerReleased treat as the link.
    */
   private void drawHyperLink(Graphics g) {
         g.setColor(255,255,255);
         g.drawString("Read Privacy policy", screenW/2, screenH-MC.addImg.getHeight()-(Aboutfont.getHeight()+5), Graphics.TOP|Graphics.HCENTER);
    }
   /**
    * Draws a 2 px yellow bar under the top banner for slot 0, along the top of the bottom banner
    * for slot MaxItem+1, and otherwise under the link text. Any exception, such as one from a
    * missing banner image, is swallowed and no bar is drawn.
    */
   private void drawAdd(Graphics g) {
    try{
    if(MC.addImg!= null && SelectedItem==0){
          g.setColor(246,234,46);
        g.fillRect(0,MC.addImg.getHeight()-MC.AdsHeightDisplacement, screenW, 2);
    } 
     else if(MC.addImg1!= null && SelectedItem==MaxItem+1){
          g.setColor(246,234,46);
        g.fillRect(0, screenH-MC.addImg.getHeight()-2+MC.AdsHeightDisplacement, screenW, 2);
    }
    else{
        g.setColor(246,234,46);
        g.fillRect(screenW/2- Aboutfont.stringWidth("Read Privacy policy")/2, screenH-MC.addImg.getHeight()-5, Aboutfont.stringWidth("Read Privacy policy"), 2);
    }
    }catch(Exception e){}
}

    /**
     * Anchors the shared back image to the bottom-right corner; pointerReleased uses the same
     * rectangle to go back.
     */
    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
   }



  

    void loadImage(){

    }

    /**
     * Maps key codes to handlers; the left soft key does nothing and any other code is ignored.
     */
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
     * Moves up with wrap-around: from the top banner (0) it jumps to the bottom banner (2).
     */
    private void HandleUp() {

        SelectedItem--;
        if(SelectedItem<selectedMenuMinValue)
            SelectedItem=selectedMenuMaxValue;

    }

    /**
     * Moves down with wrap-around: from 2 it returns to 0.
     */
    private void HandleDown() {

        SelectedItem++;
        if(SelectedItem>selectedMenuMaxValue)
            SelectedItem=selectedMenuMinValue;

          
    }

       /**
        * Opens the URL for the current slot through platformRequest; a failure is only logged, and
        * any other slot value does nothing.
        */
       private void HandelOKKey(){
           if(SelectedItem==0){
                try{
                MC.AppMidlet.platformRequest(MC.addURL);
                }
                catch (Exception ee) {

            System.out.println("Add");
        }
        }
         else if (SelectedItem == 1) {
                try {
                    MC.AppMidlet.platformRequest(Constants.HyperLink);
                } catch (Exception ee) {
                    System.out.println("Add");
                }
            } 

            else if(SelectedItem==MaxItem+1){
                try{
                MC.AppMidlet.platformRequest(MC.addURL1);
                }
                catch (Exception ee) {

            System.out.println("Add");
        }
        }
           
       }
     private void HandleLeft() {

    }
    private void HandleRight() {

        MC.Currentscreen=MC.MScreen;
        
    }




     /**
      * Chooses the slot from y alone: the top banner band gives 0, the bottom banner band 2, and
      * the band just above it 1; a touch anywhere else keeps the previous selection.
      */
     void calculateSelectionitem(int x, int y)
{

   if (y < MC.addImg.getHeight()) {
            System.out.println("Top ADS");
            SelectedItem = 0;
        } else if (y >= screenH - MC.addImg.getHeight()) {
            System.out.println("Bottum ADS");

            SelectedItem = 2;
        } 
        else if ((y >= screenH - MC.addImg.getHeight()-(Aboutfont.getHeight()+5))&&(y<screenH - MC.addImg.getHeight())) {
           
            System.out.println("HyperLink");
            SelectedItem = 1;
        } 

 
}

protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
  }
    /**
     * Tests rectangles in order and returns at the first hit: the bottom banner above the back
     * image, the bottom banner left of it, the link band, then the top banner. Each of these fires
     * OK on the slot set by pointerPressed, and only after them does the back-image corner return
     * to the main screen. x must be strictly greater than 0, so the leftmost column does not
     * count.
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
          else if ((y >= screenH - MC.addImg.getHeight()-(Aboutfont.getHeight()+5))&&(y<screenH - MC.addImg.getHeight())) {

            keyPressed(Constants.OK_KEY);
            return;
            }
          else if (x > 0 && x < screenW && y > 0 && y < MC.addImg.getHeight()) {

            keyPressed(Constants.OK_KEY);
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
