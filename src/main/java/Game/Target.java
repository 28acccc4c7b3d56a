/*
 * Sizes, loads, positions and draws the target character. The constructor sizes it from the screen
 * height. LoadImages scales a single still image and a sprite sheet, and sets the canvas cell size
 * from that sheet. SetInitials then works out landscape and portrait positions, reading the still
 * image's size. DrawTarget paints the still image while animate is false; otherwise it paints a
 * sheet frame chosen by Target_Frame_Number and Target_area. A timer task runs every 350 ms.
 */
package Game;

import Templet.GameCanvas;
import Templet.LoadingCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Target {
  GameCanvas GC;
  Timer TargetTimer;
  Level level;
  public static double Target_W ;
  public static double Target_H ;
  
  public Image image_target;
  public Image image_man2;
  
  public Sprite sprite_man2;
  public Sprite sprite_target;
 
  
  public static int Target_Frame_Number;
  public static int Target_area;
  
  public static int Target_Land_X;
  public static int Target_Land_Y;
  public static int Target_Port_X;
  public static int Target_Port_Y;
  
  public static int Target_Land_X1;
  public static int Target_Land_Y1;
  public static int Target_Port_X1;
  public static int Target_Port_Y1;
  
  
  public static boolean animate = false;
  
  public Target(GameCanvas G){
    GC = G;
    // For a 360-pixel-high screen, the height is about 62 and the width 0.875 × 62 = 54.25.
    Target_H = GC.game_screenH*0.17222222 ;
    Target_W = (0.875 * Target_H) ;
    level = new Level(GC);
  }
  
  public void SetInitials(){
    Target_Frame_Number = 0;
    System.out.println("1");
    // These positions use CellW_man2 and CellH_man2, which LoadImages sets.
    Target_Land_X = GC.game_screenW - GameCanvas.CellW_man2;
    System.out.println("2");
    Target_Land_Y = GC.game_screenH - GameCanvas.BottomSpace - GameCanvas.CellH_man2;
    System.out.println("3");
    Target_Port_X = GameCanvas.BottomSpace;
    System.out.println("4");
    Target_Port_Y = GC.game_screenW - GameCanvas.CellW_man2;
    System.out.println("5");
    
    // This reads image_man2, so LoadImages must have run before SetInitials.
    Target_Land_X1 = GC.game_screenW - (image_man2.getWidth());
    System.out.println("6");
    Target_Land_Y1 = GC.game_screenH - GameCanvas.BottomSpace - (image_man2.getHeight());
    System.out.println("7");
    Target_Port_X1 = GameCanvas.BottomSpace;
    System.out.println("8");
    Target_Port_Y1 = GC.game_screenW - (image_man2.getWidth());
    System.out.println("9");
    
  }
  
  public void LoadImages(){
    try{
      image_man2 = LoadingCanvas.scaleImage(Image.createImage("/res/game/image_man2.png") , (int)Target_W, (int)Target_H);
      int Tempx = (int)Target_W;
      int Tempy = (int)Target_H;
      // Scales the sheet so each of its MaxCol_man2 × MaxRow_man2 cells is the size of one target.
      Tempx = Tempx * GC.MaxCol_man2;
      Tempy = Tempy * GC.MaxRow_man2;
      image_target = LoadingCanvas.scaleImage(Image.createImage("/res/game/image_target.png"), Tempx, Tempy);
      sprite_man2 = new Sprite(image_man2, image_man2.getWidth(), image_man2.getHeight());
      
      // Integer division gives a cell size that fits the scaled sheet a whole number of times,
      // which Sprite needs for its frames.
      GC.CellW_man2 = image_target.getWidth()/GC.MaxCol_man2;
      GC.CellH_man2 = image_target.getHeight()/GC.MaxRow_man2;
      
      sprite_target = new Sprite(image_target,GC.CellW_man2, GC.CellH_man2);
      
    }catch(Exception e){
      System.out.println("LOAD IMAGE ERROR IN TARGET CLASS");
    }
  }
  
  public void EmptySpace(){
    image_man2 = null;
    image_target =null;
    sprite_man2 = null;
    sprite_target = null;
  }
  
  public void startTimer(){
    // Skips scheduling if a timer already exists, so repeated calls do not stack tasks.
    if ( TargetTimer == null ){
      TargetTimer = new Timer();
      TargetTimer.schedule( new TargetGame(this), 350, 350 );
    }
  }
  
  public void endTimer(){
    TargetTimer.cancel();
  }
 
  public void DrawTarget(Graphics g){
    if(animate == false){
      sprite_man2.setFrame(0);
      // A screen taller than it is wide counts as portrait, so the sprite is rotated 90 degrees
      // and placed at the portrait coordinates.
      if(GC.screenH > GC.screenW){
        sprite_man2.setPosition(Target_Port_X1, Target_Port_Y1);
        sprite_man2.setTransform(Sprite.TRANS_ROT90);
      }else{
        sprite_man2.setPosition(Target_Land_X1, Target_Land_Y1);
        sprite_man2.setTransform(Sprite.TRANS_NONE);
      }
      sprite_man2.paint(g);
    }else{
      // Row-major frame index, clamped to 0–19: column 2, row 3 and five columns give frame 17.
      int frame = Target_Frame_Number + (Target_area * GC.MaxCol_man2);
      if(frame > 19){
        frame = 19;
      }
      if(frame < 0){
        frame = 0;
      }
      sprite_target.setFrame(frame);
      if(GC.screenH > GC.screenW){
        sprite_target.setPosition(Target_Port_X1, Target_Port_Y1);
        sprite_target.setTransform(Sprite.TRANS_ROT90);
      }else{
        sprite_target.setPosition(Target_Land_X1, Target_Land_Y1);
        sprite_target.setTransform(Sprite.TRANS_NONE);
      }
      sprite_target.paint(g);
    }
  }
  
}
