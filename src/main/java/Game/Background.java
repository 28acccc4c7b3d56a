package Game;

import Templet.GameCanvas;
import Templet.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background
{
  //The sprite variable referencing to the background.
  public Sprite sprite_background;
  
  //The sprite variable referencing to the grass image.
  public Sprite sprite_grass;
  
  //Width of the grass image.
  public static double Grass_W;
  
  //Height of the grass image.
  public static double Grass_H;
  
  //Graphic Canvas variable for referring to many variables.
  GameCanvas GC;
  
  //The Image variable referencing to the grass.
  public Image image_grass;
  
  //Image Variable referencing to the background image.
  public Image image_background;
  
  //Constructor.
  public Background(GameCanvas g){
    GC = g;
    
    // The grass tile is 10% of game width by 5% of game height. For example, 320x240 gives a 32x12
    // tile.
    Grass_W = 0.1 * GC.game_screenW;
    Grass_H = 0.05 * GC.game_screenH;
  }
  
  public void SetInitials(){}
  
  //Creating out the background image and inilizing it in the sprite variable.
  public void LoadStaticImages(){
    try{
      image_background = LoadingCanvas.scaleImage(Image.createImage("/res/game/game_background.png"), GC.game_screenW, GC.game_screenH);
      // The frame is the whole image, so the sprite has exactly one frame, frame 0.
      sprite_background = new Sprite(image_background, image_background.getWidth(), image_background.getHeight());
    }catch(Exception e){System.out.println("Load Image Error in background Class");}
  }
  
  public void LoadDynamicImages(){
    try{
      
      image_grass = LoadingCanvas.scaleImage(Image.createImage("/res/game/image_grass.png"), (int)Grass_W, (int)Grass_H);
      sprite_grass = new Sprite(image_grass, image_grass.getWidth(), image_grass.getHeight());
      
    }catch(Exception e){System.out.println("Load Image Error in background Class");}
  }
  
  public void EmptySpace(){
    image_grass = null;
    sprite_grass = null;
  }
  
  //Drawing out the background.
  public void DrawBackground(Graphics g)
  {
    sprite_background.setFrame(0);//If you do not have set the Frame and send the coordinates to the sprite, 
    //That would be an exception because of the reason too. The exception says the frame number is invalid.
    sprite_background.setPosition(0, 0);//Setting the sprite at Verticle 0, Horizontal 0.
    if(GC.screenH > GC.screenW)
    {
      sprite_background.setTransform(Sprite.TRANS_ROT90);//Rotate the sprite if the mobile is in portrate.
    }
    else
    {
      sprite_background.setTransform(Sprite.TRANS_NONE);//Don't rotate the sprite if the mobile is in landscape.
    }
    sprite_background.paint(g);//Painting the background sprite.
  }
  
  /**
   * Tiles the grass along the ground strip. In portrait it is a column at x = BottomSpace. In
   * landscape it is a row sitting BottomSpace above the bottom.
   */
  public void DrawGrass(Graphics g)
  {
    //Initializing the grass X.
    int Grass_X;
    int Grass_Y;
    
    
    if(GC.screenH > GC.screenW)
    {
      Grass_X = GC.BottomSpace;//Specify X Coordinate of the mobile is in portrate.
      Grass_Y = 0;
    }
    else
    {
      Grass_X = 0;
      // Puts the tile's bottom edge BottomSpace pixels above game_screenH.
      Grass_Y = GC.game_screenH - GC.BottomSpace - image_grass.getHeight();//Specify Y Coordinate of the mobile is in landscape.
    }
    
    //Going to draw the grass as the screen size is. In other words if the screen is bigger the grass count will be higher.
    for(int i = 0;i < (GC.game_screenW/image_grass.getWidth()) + 1 /* +1 is for the grass left at the right */;i++)
    {
      sprite_grass.setFrame(0);//If you do not have set the Frame and send the coordinates to the sprite, 
      //That would be an exception because of the reason too. The exception says the frame number is invalid.
      //Setting Grass sprite X&Y Coordinates.
      
      if(GC.screenH > GC.screenW){
        sprite_grass.setPosition(Grass_X, Grass_Y);
        sprite_grass.setTransform(Sprite.TRANS_ROT90);
        // Once the tile is rotated, its height on screen is the image width, so that is the step.
        Grass_Y += image_grass.getWidth();//Setting Grass_Y to the another Y Coordinate for another grass image.
      }else{
        sprite_grass.setPosition(Grass_X, Grass_Y);
        sprite_grass.setTransform(Sprite.TRANS_NONE);
        Grass_X += image_grass.getWidth();//Setting Grass_X to the another X Coordinate for another grass image.
      }
      sprite_grass.paint(g);//Painting the grass image.
    }
  }
}
