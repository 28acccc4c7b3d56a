/*
 * Scales the scenery for each level. SetOriginalSize copies the current grass and target sizes
 * into this class's static fields as a baseline. SetLevel multiplies that baseline by a
 * level-derived factor, writes the results back into Background and Target, and asks the canvas to
 * reload images. Once Current_Level passes 10, it opens the result screen instead.
 */
package Game;

import Templet.GameCanvas;

public class Level {
  
  public static double Man1_H ;
  public static double Man1_W ;
  
  public static double Arrow_W_H;
  
  public static double Grass_H ;
  public static double Grass_W;
  
  public static double Target_H ;
  public static double Target_W;
  
  GameCanvas GC;
  
  public static double Level_number = 2;//Level Variable per Animation
  public static int Constant_Level = 2;
  public static int Current_Level = 1;
  
  public Level (GameCanvas g){
    GC = g;
  }
  
  public void SetLevel (double level){
    GameCanvas.Re_Paint_Bool = false;
    // Current_Level is one below the requested level, so the result screen comes when level is 12
    // or more.
    Current_Level = ((int)level) - 1;
    if (Current_Level <= 10){
      if (level >= 0.1){
        // For level 3, Current_Level is 2 and the factor is 2 - 0.3 = 1.7, so later levels draw
        // smaller scenery.
        level = Constant_Level - (level * 0.1);
      }
      
      
      Background.Grass_H = (Grass_H ) * level;
      Background.Grass_W = (Grass_W) * level;
      
      Target.Target_H = (Target_H ) * level;
      Target.Target_W = (Target_W) * level;
      
      GC.LoadImages_And_SetInitialValues();
   
    }else{
      GC.AppMidlet.StartResultScreen();
    }
    
  }
  
  public void SetOriginalSize(){
    Man1_H  = Weapon.Man1_H;
    Man1_W  = Weapon.Man1_W;
    
    Arrow_W_H = Arrow.Arrow_W_H;
    
    Grass_H = Background.Grass_H;
    Grass_W = Background.Grass_W;
    
    Target_H = Target.Target_H;
    Target_W = Target.Target_W;
    
  }
  
  public void ResetLevel(){
    Current_Level = 1;
  }
}
