package Game;

import SolroTra.SolroTra_2;

import Templet.GameCanvas;

import java.util.TimerTask;

/**
 * One flight tick. It advances time and frame until MaxAngleSpriteRange, then ends the shot.
 */
class ArrowGame extends TimerTask {
  Arrow arrow;
  public ArrowGame(Arrow arrow){
    this.arrow = arrow;
  }
  public void run() {
    
    if(Arrow.ArrowAnimate == true){//Checks when the pointer is free.
      if(Arrow.TimeFraction < SolroTra_2.MaxAngleSpriteRange){
        if(arrow.GC.screenH < arrow.GC.screenW){//Checks whether the phone is in landscape mode or not.
          // The post-increment passes the old value, so the first tick computes at time 0.
          arrow.solroTra.Projectile_Land_X_Y(Arrow.TimeFraction++);//Arrow position computed for landscape mode.
        }else{
          arrow.solroTra.Projectile_Port_X_Y(Arrow.TimeFraction++);//Arrow position computed for portrait mode.
        }
        Arrow.Arrow_Frame_Number++;//Frame number incremented.
      }else{
        // Resetting the frame and TimeFraction makes the next shot start from zero.
        Arrow.ArrowAnimate = false;
        Arrow.Arrow_Frame_Number = 0;
        
        if(Arrow.Can_Through_Next == true){
          GameCanvas.Can_Through_Next = true;
        }
        Arrow.TimeFraction = 0;
      }
    }
  }
}
