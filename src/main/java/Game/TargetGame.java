package Game;

import Templet.GameCanvas;

import java.util.TimerTask;

class TargetGame extends TimerTask {
  Target lc;
  public TargetGame(Target lc){
    this.lc = lc;
  }
  public void run() {
    if(lc.animate == true){
      if(lc.Target_Frame_Number < 3){
        lc.Target_Frame_Number++;
      }else{
        if(lc.Target_area == 0){
          ScoreBoard.Update_Current_Score(10);
            Level.Level_number += 1;
            lc.level.SetLevel(Level.Level_number);
          
          
        }else{
          lc.GC.AppMidlet.StartResultScreen();
        }
        
        lc.Target_Frame_Number = 0;
        lc.animate = false;
        Arrow.Can_Through_Next = true;
        GameCanvas.Can_Through_Next = true;
      }
    }
  }
}
