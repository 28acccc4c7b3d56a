package Game;

import Templet.GameCanvas;
import Templet.MenuCanvas;
import Templet.TextWriter;
import Templet.rms_counter;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Score Board
 * To keep track of the high score, score and also level
 */
public class ScoreBoard
{
  /**
   * Scores are static and shared by every ScoreBoard. The best score is persisted under the key
   * "HighScore".
   */
  GameCanvas GC;
  
  TextWriter textWrite;
  
  public int Space = 10;//Space between the teo scores
  
  public static int Current_Score = 0;
  public static int Highest_Score = 0;
  Font font = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD ,Font.SIZE_SMALL);
  
  //Constructor
  public ScoreBoard(GameCanvas g){
    
    GC = g;
    textWrite = new TextWriter();
    
    // Loaded on construction so that "Best Score" shows the stored value at once.
    Get_Highest_Score();
  }
  
  //Painting out the two different scores,Besides that, adding or subtraction the position of two scores
  public void Draw_Score(Graphics g)
  {
    if(GC.screenH > GC.screenW)//Checking its in which mode going to paint the two different scores in.
    {
      ////Painting out the current score and the Height is gonna the center of the addImg.getHeight() - the space for the both scores.
      textWrite.paint(g, "Current Score: " + Current_Score, font.stringWidth("Current Score: " +Current_Score)/2, GC.screenW - MenuCanvas.addImg.getHeight() - (2 * Space)+MenuCanvas.AdsHeightDisplacement , TextWriter.HCENTER , TextWriter.VCENTER , Sprite.TRANS_ROT90);
      
      textWrite.paint(g, "Level: " + Level.Current_Level, GC.game_screenW - font.stringWidth("Level: " +Level.Current_Level)/2, GC.screenW - MenuCanvas.addImg.getHeight() - (2 * Space)+MenuCanvas.AdsHeightDisplacement , TextWriter.HCENTER , TextWriter.VCENTER , Sprite.TRANS_ROT90);
      
      // Best Score is one Space (10 px) away from Current Score. For example, with a 50 px ad and
      // no displacement, landscape puts them at y 70 and 80.
      textWrite.paint(g, "Best Score: " + Highest_Score, font.stringWidth("Best Score: " +Highest_Score)/2, GC.screenW - MenuCanvas.addImg.getHeight() - (3 * Space)+MenuCanvas.AdsHeightDisplacement , TextWriter.HCENTER , TextWriter.VCENTER , Sprite.TRANS_ROT90);
    }
    else//Painting out if mobile is landscape.
    {
      //Painting out the current score and the Height is gonna between the addImg.getHeight()
      textWrite.paint(g, "Current Score: " + Current_Score, font.stringWidth("Current Score: " +Current_Score)/2, MenuCanvas.addImg.getHeight() + (2 * Space)-MenuCanvas.AdsHeightDisplacement , TextWriter.HCENTER , TextWriter.VCENTER , Sprite.TRANS_NONE);
      
      textWrite.paint(g, "Level: " + Level.Current_Level, GC.game_screenW - font.stringWidth("Level: " +Level.Current_Level)/2, MenuCanvas.addImg.getHeight() + (2 * Space)-MenuCanvas.AdsHeightDisplacement , TextWriter.HCENTER , TextWriter.VCENTER , Sprite.TRANS_NONE);
      
      //Painting out the Highest score and the Height its supposed be equal to the height of the current score
      //Plus the space of the current score.
      textWrite.paint(g, "Best Score: " + Highest_Score, font.stringWidth("Best Score: " +Highest_Score)/2, MenuCanvas.addImg.getHeight() + (3 * Space)-MenuCanvas.AdsHeightDisplacement , TextWriter.HCENTER , TextWriter.VCENTER , Sprite.TRANS_NONE);
    }
  }
  
  //From this method going to log the high score in the Highest_Score Variable
  public void Get_Highest_Score(){
    // An empty string means nothing has been stored yet.
    String str1 = rms_counter.Get("HighScore"); //store the highscore string in a temp
    
    //If no high score is stored yet, it starts at zero
    if(str1.length()==0){
      Highest_Score = 0;
      System.out.println("HighScore : "+Highest_Score);
    }else{
      try{
        
        Highest_Score = Integer.parseInt(str1);
        System.out.println("HighScore : "+Highest_Score);
      }catch(NumberFormatException e){
      }
    }
  }
  
  //checking that current score is higher than score or not
  //Set the current score to highest score
  public static void Check_Highest_Score(int Current_Passed_Score){
    
    // Strictly greater, so an equal score does not rewrite storage. Storage is written only on a
    // new best.
    if(Current_Passed_Score > Highest_Score){
      Highest_Score = Current_Passed_Score;
      Set_Highest_Score(Highest_Score);
    }
    
  }
  
  //Setting the high score to be record to the recordmanager
  public static void Set_Highest_Score(int High_Score){
    rms_counter.Set("HighScore", "" + High_Score);
  }
  
  //Getting the new value to add to the Current score
  //Assign the new value
  public static void Update_Current_Score(int Variable){
    
    // The best is checked on every update, so it is saved mid-game as soon as it is passed. For
    // example, 90+10 = 100 against a best of 95 stores 100.
    Current_Score = Current_Score + Variable;
    Check_Highest_Score(Current_Score);
  }
  
  /**
   * Leaves Highest_Score untouched.
   */
  public static void Reset_Score(){
    Current_Score = 0;
  }
  
}
