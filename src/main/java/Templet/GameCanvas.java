/*
 * Runs the game screen as a full-screen MIDP canvas. The constructor sizes a landscape-style play
 * area, builds the level, background, weapon, target, arrow and score board objects with a
 * reference to this canvas, loads images and starts an animation timer. paint draws those objects
 * in layers, then two ad strips and, in touch mode, a back button. Key and touch input move a
 * selection index: 0 and MaxMenuItem+1 are the two ad slots, and the values between are forwarded
 * to the weapon. The static flags are shared by every instance and by any class that reads them.
 */
package Templet;

import Game.Arrow;
import Game.Background;
import Game.Level;
import Game.ScoreBoard;
import Game.Target;
import Game.Weapon;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas
{
	Font ResultFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);

	Timer AnimationTimer;
	Weapon weapon;
	Target target;
	Arrow arrow;
	Background background;
	Level level;
	ScoreBoard scoreBoard;
	
	public int screenH = getHeight();
	/**
	 * game_screenH and game_screenW start as the raw canvas size; the constructor and sizeChanged
	 * later set game_screenH to the shorter side.
	 */
	public int game_screenH = getHeight();
	
	public int screenW = getWidth();
	public int game_screenW = getWidth();
	
/**
 * isAsdOn[0] enables the ad slot at selection 0, drawn from addImg1; isAsdOn[1] enables the slot
 * at MaxMenuItem+1, drawn from addImg.
 */
boolean isAsdOn[]={true,true};
	

	int MaxMenuItem = 30;
	public ApplicationMidlet AppMidlet;

	/**
	 * Selection starts on MaxMenuItem, the last slot that is forwarded to the weapon.
	 */
	int selectedMenu = MaxMenuItem;
	int selectedMenuMinValue ;
	int selectedMenuMaxValue ;
	
	String High_Score;

	public static boolean IsGameOn = true;
	/**
	 * When false, keys and touches are ignored, although keyPressed still repaints.
	 */
	public static boolean Can_Through_Next = true;
	public static boolean Re_Paint_Bool = true;
	
	public Image image_back;

	
	
	//=================BottomSpace===================
		 
	public static int BottomSpace ;

	 
	 //=================Display Images===================
	 
	public static Sprite sprite_addImg;
	public static Sprite sprite_addImg1;
	public static Sprite sprite_back;
	 
	 //=================Cell_Sizes===================

	public static int CellW_man1;
	public static int CellW_man2;
	public static int CellH_man1;
	public static int CellH_man2;
	public static int CellH_arrow;
	public static int CellW_arrow;
	//=================MaxCells===================

	public int MaxRow_man1 = 4;
	public int MaxRow_man2 = 5;

	public int MaxCol_man1 = 30;
	public int MaxCol_man2 = 4;
	public int MaxCol_Arrows = 60;

	
	public int true_MaxRow_man1 = 12;
	public int true_MaxRow_man2 = 5;

	public int true_MaxCol_man1 = 10;
	public int true_MaxCol_man2 = 4;
	public int true_MaxCol_Arrows = 10;

	public int true_MaxRow_Arrows = 6;


	public void sizeChanged(int w, int h) 
	{
		setFullScreenMode(true);

		screenW = getWidth();
		screenH = getHeight();
		// Normalises to a landscape frame so game_screenH is always the shorter side; when width
		// equals height neither branch runs and the previous values stay.
		if(screenH < screenW){
			game_screenH = screenH;
			game_screenW = screenW;
		}
		else if(screenH > screenW){
			game_screenH = screenW;
			game_screenW = screenH;
		}
		// If the shorter side is 240 px or less, the ad strips are shifted 15 px partly off
		// screen.
		if(game_screenH<=240){
			MenuCanvas.AdsHeightDisplacement = 15;
		}
		else{
			MenuCanvas.AdsHeightDisplacement = 0;
		}
		
		// Fixed fraction of the shorter side; for example, 240 gives 50.
		BottomSpace = (int) (game_screenH * 0.20833333333333337);
		
		// Positions are recomputed for the new size before the synchronous repaint.
		target.SetInitials();
		weapon.SetInitials();
		arrow.SetInitials();
		mypaint();
	}
	public GameCanvas(ApplicationMidlet appMidlet)
	{
		setFullScreenMode(true);

		screenW = getWidth();
		screenH = getHeight();
		if(screenH < screenW){
			game_screenH = screenH;
			game_screenW = screenW;
		}
		else if(screenH > screenW){
			game_screenH = screenW;
			game_screenW = screenH;
		}
		
		AppMidlet = appMidlet;
		if(game_screenH<=240){
			MenuCanvas.AdsHeightDisplacement = 15;
		}
		else{
			MenuCanvas.AdsHeightDisplacement = 0;
		}
		BottomSpace = (int) (game_screenH * 0.20833333333333337);
		// The game objects are created before LoadImage and SetOriginalSize, because both call
		// into them.
		level = new Level(this); 
		background = new Background(this);  
		weapon = new Weapon(this); 
		target = new Target(this); 
		 arrow = new Arrow(this);   

		 scoreBoard = new ScoreBoard(this); 

		// The timer is started before the images load, but its first tick comes only after a
		// one-second delay.
		startTimer();
		// LoadImage reads MenuCanvas.addImg, MenuCanvas.addImg1 and LoadingCanvas.back, so those
		// must already be loaded when this canvas is built.
		LoadImage();
		level.SetOriginalSize();
		    selectedMenuMinMaxValue();
	}

	void LoadImage() 	{
		
		sprite_addImg = new Sprite(MenuCanvas.addImg,MenuCanvas.addImg.getWidth(),MenuCanvas.addImg.getHeight());
		sprite_addImg1 = new Sprite(MenuCanvas.addImg1,MenuCanvas.addImg1.getWidth(),MenuCanvas.addImg1.getHeight());
		
		image_back = LoadingCanvas.scaleImage(LoadingCanvas.back, LoadingCanvas.back.getWidth(),LoadingCanvas.back.getHeight());
		sprite_back = new Sprite(image_back,image_back.getWidth(),image_back.getHeight());
		background.LoadStaticImages();

		weapon.LoadImages();
		arrow.LoadImages();
	}

	/**
	 * Loads the per-level images, resets the target, weapon and arrow positions, and raises
	 * Re_Paint_Bool.
	 */
	public void LoadImages_And_SetInitialValues()	{
		background.LoadDynamicImages();
		target.LoadImages();
		target.SetInitials();
		weapon.SetInitials();
		arrow.SetInitials();
		Re_Paint_Bool = true;
	}
	/**
	 * Sets the wrap range of selectedMenu. With both ads on it is 0..31; with both off it is
	 * 1..30, so the ad slots are skipped.
	 */
	void selectedMenuMinMaxValue(){

		if(isAsdOn[0])
		selectedMenuMinValue=0;
		else
			selectedMenuMinValue=1;
		
		if(isAsdOn[1])
		selectedMenuMaxValue=MaxMenuItem+1;
		else
			selectedMenuMaxValue=MaxMenuItem;
		
	}
	/**
	 * Painter's order: black clear, background, grass, game objects, then ads and the back button
	 * on top.
	 */
	public void paint(Graphics g) 	{
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenW, screenH);

		background.DrawBackground(g);
		background.DrawGrass(g);
		  drawGamesection(g);
		  
		drawAdd(g);
		
		if(LoadingCanvas.TouchOrKey == LoadingCanvas.PointerPress)
		drawBack(g);
	} 
	private void drawGamesection(Graphics g)
	{
		arrow.Draw_Arrow_Animation(g);
		weapon.DrawWeapon(g);
		target.DrawTarget(g);
		scoreBoard.Draw_Score(g);
	}
	
	/**
	 * The back sprite stays in the corner that the touch handlers test for leaving the game.
	 */
	void drawBack(Graphics g){
		sprite_back.setFrame(0);
		// In portrait the sprite is rotated 90 degrees, so its height and width swap when it is
		// placed at the bottom-right corner.
		if(screenH>screenW){
			sprite_back.setPosition(screenW-image_back.getHeight(),screenH-image_back.getWidth());
			sprite_back.setTransform(Sprite.TRANS_ROT90);
		}
		else{
			sprite_back.setPosition(screenW-image_back.getWidth(),0);
			sprite_back.setTransform(Sprite.TRANS_NONE);
		}
		sprite_back.paint(g);
	}
	/**
	 * serviceRepaints blocks until the queued paint has run, so the screen is current when this
	 * returns.
	 */
	public void mypaint() 	{
		repaint();
		serviceRepaints();
	}

	public void keyPresssedMenu(int keyCode) {
		switch (keyCode) 	{
		
		case Constants.RIGHT_SOFT_KEY:
			LeaveGame();
			break;
		case Constants.LEFT_SOFT_KEY:
			HandleLeftSoft();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
			break;
		case Constants.RIGHT_KEY:
			HandleRight();
			break;
		case Constants.LEFT_KEY:
			HandleLeft();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.UP_KEY:
			HandleUp();
			break;

		default:
			break;

		}

	}

	/**
	 * Input reaches the handlers only when Can_Through_Next is set, but the screen is repainted
	 * either way.
	 */
	protected void keyPressed(int keyCode) 	{
		
		if(Can_Through_Next)
		keyPresssedMenu(keyCode);

		mypaint();
	}
  

	/**
	 * The weapon is told only when the new value is in 1..MaxMenuItem, and it gets the zero-based
	 * index. For example, 30 becomes 29 and passes 28. Moving below the minimum wraps to the
	 * maximum without a weapon call.
	 */
	private void HandleUp() 	{
		selectedMenu--;
		if(selectedMenu > 0 && selectedMenu <= MaxMenuItem){
			weapon.onUpKeyPressed(selectedMenu-1);
		}
		if(selectedMenu < selectedMenuMinValue){
			selectedMenu = selectedMenuMaxValue;
		}
	}

	/**
	 * Mirror of HandleUp. With both ads on, 31 becomes 32, which exceeds 31 and wraps to 0.
	 */
	private void HandleDown() 	{
		selectedMenu++;
		if(selectedMenu > 0 && selectedMenu <= MaxMenuItem){
			weapon.onDownKeyPressed(selectedMenu-1);
		}
		if(selectedMenu > selectedMenuMaxValue){
			selectedMenu = selectedMenuMinValue;
		}
	}

	private void HandleLeft() 	{
		weapon.onLeftKeyPressed(selectedMenu-1);
	}

	private void HandleRight() 	{
		weapon.onRightKeyPressed(selectedMenu-1);
	}

	/**
	 * The two ad slots open their URLs; any other value goes to the weapon and then sets up the
	 * arrow and projectile.
	 */
	private void HandelOKKey() 	{
		if(selectedMenu == 0){
			openBottumURl();
		}
		else if(selectedMenu == MaxMenuItem+1){
			openTopURl();
		}
		else{
			// Receives selectedMenu itself, whereas the arrow handlers pass selectedMenu-1.
			weapon.onOkKeyPressed(selectedMenu);
			weapon.SetArrowAndProjectile();
		}
	}

	void HandleLeftSoft() 	{}

	/**
	 * Clears the level, score and target and background state, then forces the static Level_number
	 * to 2.0 and applies it.
	 */
	public void ResetGame() 	{
		level.ResetLevel();
		ScoreBoard.Reset_Score();
		target.EmptySpace();
		background.EmptySpace();
		Level.Level_number = 2.0;
		level.SetLevel(Level.Level_number);
	}

	public void LeaveGame() {	
		AppMidlet.StartMenuScreen();
	}
	
	
	void startTimer() 	
	{
		// The null check means that repeated calls schedule only one timer.
		if (AnimationTimer == null) 
		{
			AnimationTimer = new Timer();
			// AnimationGame first runs after 1000 ms, then every 10 ms.
			AnimationTimer.schedule(new AnimationGame(this), 1000, 10);
		}
	}

	void endTimer() {
	}
	
	/**
	 * The top-right rectangle the size of the back image leaves the game. The top strip, shortened
	 * by AdsHeightDisplacement, selects slot 0, and the bottom strip selects MaxMenuItem+1.
	 */
	void calculateSelectionitemLandscape(int x, int y){
		if(x>screenW-image_back.getWidth()&&y<=image_back.getHeight())
		{
			LeaveGame();
		}
		else if(y < MenuCanvas.addImg.getHeight()-MenuCanvas.AdsHeightDisplacement){
			selectedMenu = 0;
			HandelOKKey();
		}
		else if(y >= screenH-MenuCanvas.addImg.getHeight()+MenuCanvas.AdsHeightDisplacement){
			selectedMenu = MaxMenuItem+1;
			HandelOKKey();
		}
		// The release is passed to the weapon after any of the branches above, so a release over
		// an ad also ends a drag.
		weapon.OnWeaponReleased(x,y);
		mypaint();
	}
	/**
	 * The ads are rotated in portrait, so the strips lie along the left and right edges. The left
	 * strip selects MaxMenuItem+1 and the right strip selects 0, which matches where drawAdd
	 * places them.
	 */
	void calculateSelectionitemPortrait(int x, int y){
		
		if(x>screenW-image_back.getHeight()&&y>=screenH-image_back.getWidth())
		{
			LeaveGame();
		}
		else if(x < MenuCanvas.addImg.getHeight()-MenuCanvas.AdsHeightDisplacement){
			selectedMenu = MaxMenuItem+1;
			HandelOKKey();
		}
		else if(x >= screenW-MenuCanvas.addImg.getHeight()+MenuCanvas.AdsHeightDisplacement){
			selectedMenu = 0;
			HandelOKKey();
		}
		weapon.OnWeaponReleased(x,y);
		mypaint();
	}
	protected void pointerPressed(int x,int y){
		if(Can_Through_Next)
		weapon.OnWeaponPressed(x, y);
	}

	protected void pointerReleased(int x,int y){
		
		if(Can_Through_Next){
			// Orientation is chosen from the raw canvas size, not the normalised game size.
			if(screenW > screenH){
				calculateSelectionitemLandscape(x,y);
			}
			else{
				calculateSelectionitemPortrait(x,y);
			}
		}
	}
	protected void pointerDragged(int x,int y){
		if(Can_Through_Next)
		weapon.OnWeaponDragged(x, y);
	}

	
	/**
	 * The highlight rectangles are filled first, so the ad sprites paint over them and leave a 2
	 * px colored edge around the selected ad.
	 */
	private void drawAdd(Graphics g) {
		try{
			g.setColor(0xf6, 0xea, 0x2e);
		// In portrait both ads are rotated 90 degrees and placed along the side edges, using
		// game_screenH (the screen width here) for the far edge.
		if(screenH > screenW){
			if (selectedMenu == 0&&isAsdOn[0]){
				g.fillRect(game_screenH-MenuCanvas.addImg1.getHeight()+MenuCanvas.AdsHeightDisplacement-2, 0, MenuCanvas.addImg.getHeight(), MenuCanvas.addImg.getWidth());
			}
			if (selectedMenu == MaxMenuItem+1&&isAsdOn[1]){
				g.fillRect(0, -MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg1.getHeight()+2, MenuCanvas.addImg1.getWidth());
			}
		}
		else{
			if (selectedMenu == 0&&isAsdOn[0]){
				g.fillRect(0, -MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), MenuCanvas.addImg.getHeight()+2);
			}
			if (selectedMenu == MaxMenuItem+1&&isAsdOn[1]){
				g.fillRect(0, game_screenH-MenuCanvas.addImg1.getHeight()+MenuCanvas.AdsHeightDisplacement-2, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
			}
		}
		
		if(isAsdOn[1]){
		sprite_addImg.setFrame(0);
		
			if(screenH>screenW){
				sprite_addImg.setTransform(Sprite.TRANS_ROT90);
				sprite_addImg.setPosition(-MenuCanvas.AdsHeightDisplacement,0);
			}
			else{
				sprite_addImg.setTransform(Sprite.TRANS_NONE);
				sprite_addImg.setPosition(0,game_screenH-MenuCanvas.addImg1.getHeight()+MenuCanvas.AdsHeightDisplacement);
			}
			sprite_addImg.paint(g);
		}
		if(isAsdOn[0]){
			sprite_addImg1.setFrame(0);
		
				if(screenH>screenW){
					sprite_addImg1.setTransform(Sprite.TRANS_ROT90);
					sprite_addImg1.setPosition(game_screenH-MenuCanvas.addImg1.getHeight()+MenuCanvas.AdsHeightDisplacement,0);
				}
				else{
					sprite_addImg1.setTransform(Sprite.TRANS_NONE);
					sprite_addImg1.setPosition(0,-MenuCanvas.AdsHeightDisplacement);
				}
				sprite_addImg1.paint(g);
			}
		}catch(Exception e){
			
		}
	}
	/**
	 * Exceptions from platformRequest, such as an unsupported URL, are swallowed, and the game
	 * stays on screen.
	 */
	void openBottumURl() {
		try{
		AppMidlet.platformRequest(MenuCanvas.addURL1);
		}
		catch(Exception ee){
		
		}
	}
	void openTopURl() {
		try{
		AppMidlet.platformRequest(MenuCanvas.addURL);
		}catch(Exception ee){
			
		}
	}
}
