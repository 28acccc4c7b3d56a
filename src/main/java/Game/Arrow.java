package Game;

import SolroTra.SolroTra_2;

import Templet.GameCanvas;
import Templet.LoadingCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Holds the arrow sprite and the flight state. The state is static so that ArrowGame ticks and
 * drawing read the same values.
 */
public class Arrow {
  
  Timer ArrowTimer;
  
  GameCanvas GC;
  
  public static float Weapon_Angle;//Angle of weapon.
  public Image image_arrow;//Image Variable referencing to weapon.
  public Sprite sprite_arrow;//Sprite Variable referencing to weapon.
  public static int Weapon_Power_Level;//Value calculated when user drag pointer.
  
  public static int current_X;//x-coordinate of the pointer.
  public static int current_Y;//y-coordinate of the pointer.
  
  public static int Gravity = 10;//Gravity for shooting the weapon.
  
  public static int Arrow_Frame_Number;//Frame number to be displayed.
  
  public static int Arrow_Land_X;//Initial x position of the weapon beneath the image of a man.
  public static int Arrow_Land_Y;//Initial Y position of the weapon beneath the image of a man.
  public static int Arrow_Port_X;//Initial x position of the weapon beside the image of a man.
  public static int Arrow_Port_Y;//Initial y position of the weapon beside the image of a man.
  
  int Arrow_X_Displacement;//Displacement of weapon to be done along horizontal the line.
  int Arrow_Y_Displacement;//Displacement of weapon to be done along vertical the line.
  
  public static int TimerSpeed = 100;//Speed of the Timer.
  public static int TimeFraction = 0;//Named it with physics perspective. It is used as parameter of time in projectile equations.
  
  public static boolean ArrowAnimate = false;
  
  public static double Arrow_W_H;
  
  public static boolean Can_Through_Next = true;
  
  SolroTra_2 solroTra;
  
  public Arrow (GameCanvas gameCanvas){
    GC = gameCanvas;
    // Each arrow frame is a square 15% of the game width across. For example, a 240 px wide game
    // gives 36 px frames.
    Arrow_W_H = 0.15 * GC.game_screenW;
    solroTra = new SolroTra_2(GC);
  }
  
  /**
   * -100 places the arrow off screen until the projectile code sets real positions.
   */
  public void SetInitials(){//Initial values of certain variables.
    Arrow_Frame_Number = 0;
    Arrow_Land_X = -100;
    Arrow_Land_Y = -100;
    Arrow_Port_X = -100;
    Arrow_Port_Y = -100;
  }
  
  public void EmptySpace(){
    image_arrow = null;
    sprite_arrow = null;
  }
  
  public void LoadImages(){
    
    image_arrow = null;
    sprite_arrow = null;
    
    try{
      image_arrow = Image.createImage("/res/game/image_arrow.png");//Image referenced.
      int  Tempx = (int)Arrow_W_H;//Arrow_W_H is relative to the game screen width.
      int  Tempy = (int)Arrow_W_H;
      // The whole sheet is scaled to one cell size times the column and row counts. For example,
      // 36 px cells in 6 columns make the sheet 216 px wide.
      Tempx = Tempx * GC.true_MaxCol_Arrows;//Calculated to find total width of image.
      Tempy = Tempy * GC.true_MaxRow_Arrows;// Calculated to find total height of image.
      image_arrow = LoadingCanvas.scaleImage(image_arrow, Tempx, Tempy);//Rescaling and referencing the variable to its image.
      
      // Integer division, taken from the scaled image. Sprite needs the image size to be a whole
      // multiple of the frame size, or the constructor throws.
      GC.CellW_arrow = image_arrow.getWidth()/GC.true_MaxCol_Arrows;//Finding width of an image from List of images.
      GC.CellH_arrow = image_arrow.getHeight()/GC.true_MaxRow_Arrows;//Finding height of an image from List of images.
      
      sprite_arrow = new Sprite(image_arrow, GC.CellW_arrow, GC.CellH_arrow);//Reference Variable to its image spriteand specified frame size.
      System.out.println("ARROW"+sprite_arrow.getFrameSequenceLength());
    }catch(Exception e){
      System.out.println("LOAD IMAGE ERROR IN ARROW CLASS");
    }
  }
  
  public void Draw_Arrow_Animation(Graphics g){
    if(ArrowAnimate == true){//Checks when the pointer is free.
      find_X_Y();
      
      // Clamps the frame to 0..59. setFrame throws if the index is at or past the sheet's frame
      // count.
      if(Arrow_Frame_Number > 59){
        Arrow_Frame_Number = 59;
      }if(Arrow_Frame_Number < 0){
        Arrow_Frame_Number = 0;
      }
      sprite_arrow.setFrame(Arrow_Frame_Number);//Draw the frame coming from Projectile motion equations.
      
      // Portrait uses the Port position and a 90 degree rotation, so the offset runs along x.
      // Landscape uses the Land position with the offset along y.
      if(GC.screenH > GC.screenW){//Checks wheter the phone is in port mode or landscape mode.
        
        Arrow_X_Displacement = (GC.BottomSpace) - (GC.CellH_arrow/2);//The position to be placed in relative to Arrow_Port_X,Arrow_Port_Y.
        Arrow_Y_Displacement = 0;//The position to be placed in relative to Arrow_Port_X,Arrow_Port_Y.
        //Since it is quite complicated to find the distance to positioned relative to the position of image of man.
        sprite_arrow.setPosition(Arrow_Port_X + Arrow_X_Displacement, Arrow_Port_Y + Arrow_Y_Displacement );//Position finally set to final landing position coming from Projectile motion equations.
        sprite_arrow.setTransform(Sprite.TRANS_ROT90);//Transform set.
      }else{
        
        Arrow_X_Displacement = 0;//The position to be placed in relative to Arrow_Land_X,Arrow_Land_Y.
        Arrow_Y_Displacement = (GC.BottomSpace) + (GC.CellH_arrow/2);//The position to be placed in relative to Arrow_Land_X,Arrow_Land_Y.
        //Since it is quite complicated to find the distance to positioned relative to the position of image of man.
        sprite_arrow.setPosition(Arrow_Land_X + Arrow_X_Displacement, Arrow_Land_Y-Arrow_Y_Displacement);//Position finally set to final landing position coming from Projectile motion equations.
        sprite_arrow.setTransform(Sprite.TRANS_NONE);//Transform set.
      }
      sprite_arrow.paint(g);
    }
  }
  
  
  public void find_X_Y(){
  }
  
  public void startTimer(){
    // Timer.schedule rejects a period of zero or less, so the ticks run inline. The loop ends only
    // when ArrowGame clears ArrowAnimate.
    if ( ArrowTimer == null && TimerSpeed <= 0 ){//Too flat to time: the whole flight runs at once, and a later shot starts the timer.
      while ( ArrowAnimate ){
        new ArrowGame(this).run();
      }
    }else if ( ArrowTimer == null ){
      ArrowTimer = new Timer();
      // First tick after TimerSpeed ms, then one every TimerSpeed ms. The default of 100 gives 10
      // ticks a second.
      ArrowTimer.schedule( new ArrowGame(this), TimerSpeed, TimerSpeed );
    }
  }
  
}
