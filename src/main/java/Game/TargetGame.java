/*
 * Advances the target's animation by one frame on each tick until frame 3, then either adds ten
 * points and moves to the next level (area 0) or opens the result screen.
 */
package Game;

import Templet.GameCanvas;

import java.util.TimerTask;

class TargetGame extends TimerTask {
  Target target;
  public TargetGame(Target target){
    this.target = target;
  }
  public void run() {
    if(target.animate == true){
      if(target.Target_Frame_Number < 3){
        target.Target_Frame_Number++;
      }else{
        if(target.Target_area == 0){
          ScoreBoard.Update_Current_Score(10);
            Level.Level_number += 1;
            target.level.SetLevel(Level.Level_number);
          
          
        }else{
          target.GC.AppMidlet.StartResultScreen();
        }
        
        target.Target_Frame_Number = 0;
        target.animate = false;
        // Both the arrow and canvas flags are set so a new throw can start.
        Arrow.Can_Through_Next = true;
        GameCanvas.Can_Through_Next = true;
      }
    }
  }
}
