/*
 * Draws a help page for MenuCanvas and handles its input. draw wraps HelpText into rows with
 * getTextRows and draws them between the two ad strips; on screens under 240 px tall it clips to
 * that band and moves the text up 5 px on each draw. Key and touch handlers either open an ad URL
 * through MC.AppMidlet or return to the menu by setting MC.Currentscreen. Screen size is read from
 * MC at construction and again on every draw.
 */
package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen 
{
	public MenuCanvas MC ;
	
	int screenH ;
	int screenW ;

	/**
	 * ReduceHieghtBy is the scroll offset kept between draws; Helpj and Helpy are loop state
	 * reused by each draw.
	 */
	int Helpj;	int Helpy;int ReduceHieghtBy = 0;
	
	// "!" marks a forced line break for getTextRows
	String HelpText ="How to use application : !"+
	"1. Select Start Game to begi n. !"+
	" 2. Cut the apple using Bow and Arro w. !"+
	" 3. Try All Levels for best score.";
	

	String[] Helparray ;
	Font HelpFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public HelpScreen(MenuCanvas MC) {
		this.MC = MC;
		screenH = MC.getHeight(); 
		screenW = MC.getWidth();
	} 
	
	/**
	 * The size is re-read on every draw, so a rotation takes effect on the next paint.
	 */
	void draw(Graphics g)  	{
		screenH = MC.getHeight(); 
		screenW = MC.getWidth();

		
		g.setColor(255, 255, 255);
		Helparray = getTextRows(HelpText, HelpFont, screenW);
		

		
		// Short screens scroll the text inside a clip between the ad strips; taller screens draw
		// it once from the top.
		if(screenH<240){
			Helpy = MC.addImg.getHeight()+5-ReduceHieghtBy;
			
			Helpj = 0;
			g.setFont(HelpFont);
			g.setClip(0, MC.addImg.getHeight()+5, screenW, screenH-2*MC.addImg.getHeight()-10);
			while (Helpj < Helparray.length) 		{
				g.drawString(Helparray[Helpj], 2, Helpy,0);
				Helpy = Helpy+HelpFont.getHeight(); 
				Helpj++;
			}
			// While the text still runs past the bottom strip, the next draw starts 5 px higher.
			if(Helpy+HelpFont.getHeight()>screenH-MC.addImg.getHeight()){
				ReduceHieghtBy = ReduceHieghtBy +5;
			}
			// Once it fits, the offset is reset so that the text restarts just above the bottom
			// strip. For example, with screenH 220 and an ad height of 40, the offset becomes -130
			// and the start y becomes 45+130=175.
			if(Helpy+HelpFont.getHeight()<screenH-MC.addImg.getHeight()){
				 ReduceHieghtBy = -screenH+2*(MC.addImg.getHeight()+5);
			}
			// The clip is restored so that the back button and separators can draw over the whole
			// screen.
			g.setClip(0, 0, screenW, screenH);
		}
		else{
			Helpy = MC.addImg.getHeight()+5;
			
			Helpj = 0;
			g.setFont(HelpFont);
			while (Helpj < Helparray.length) 		{
				g.drawString(Helparray[Helpj], 2, Helpy,0);
				Helpy = Helpy+HelpFont.getHeight(); 
				Helpj++;
			}
		}
		drawBack(g);
		drawAdd(g);
	}

	private void drawAdd(Graphics g) {
		try{
			if(MC.addImg != null){
			g.setColor(0xf6, 0xea, 0x2e);
			// Draws 2 px separator lines under the top ad and above the bottom ad, each shifted by
			// AdsHeightDisplacement.
			g.fillRect(0, MC.addImg.getHeight()-MC.AdsHeightDisplacement, screenW,2);
			}
			if(MC.addImg1 != null){
			g.setColor(0xf6, 0xea, 0x2e);
			g.fillRect(0, screenH-MC.addImg1.getHeight()-2+MC.AdsHeightDisplacement, screenW,2);
			}
		}catch(Exception e){

		}
	}
	void drawBack(Graphics g){
		
		// Anchors the back image to the bottom-right corner.
		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
	}

	void loadImage() 	{
	}


	protected void keyPressed(int keyCode) 	{
		switch (keyCode) 	{

		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			break;
		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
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

	private void HandleUp() {
	}

	private void HandleDown() 	{
	}

	/**
	 * Opens addURL1; a failure is only printed to the console.
	 */
	private void HandelOKKey() 	{
		try{
		MC.AppMidlet.platformRequest(MC.addURL1);
		}catch(Exception ee){
			System.out.println("Add");
		}
		  
	}

	private void HandleLeft() 	{
	}
	private void HandleRight() 	{
		// Returns to the menu screen.
		MC.Currentscreen = MC.MScreen;
	}
	
	void calculateSelectionitem(int x,int y){
		
		// Only logs which ad strip was pressed; the real action happens on release.
		if(y < MC.addImg.getHeight()){
			System.out.println("Top ADS");
		}
		else if(y >= screenH-MC.addImg.getHeight()){
			System.out.println("Bottum ADS");
		}
	}
	protected void pointerPressed(int x,int y){
		calculateSelectionitem(x,y);
	}

	protected void pointerReleased(int x,int y){
		// Checked in order: the bottom strip above the back image, then the bottom strip left of
		// it, both acting like the OK key. Next the top strip opens the top URL, and finally the
		// bottom-right back rectangle returns to the menu. All bounds are strict, so x or y equal
		// to 0 matches nothing.
		if((x > 0 && x<screenW) && (y>screenH-MC.addImg.getHeight()&&y<screenH-LoadingCanvas.back.getHeight())){
			keyPressed(Constants.OK_KEY);
		}
		
		else if((x > 0 && x<screenW-LoadingCanvas.back.getWidth()) && (y>screenH-MC.addImg.getHeight()&&y<screenH)){
			keyPressed(Constants.OK_KEY);
		}
		else if((x > 0 && x<screenW) && (y>0&&y<MC.addImg.getHeight())){
			MC.openTopURl();
		}
		else if((x > screenW-LoadingCanvas.back.getWidth()) && (y>screenH-LoadingCanvas.back.getHeight())){
			MC.Currentscreen = MC.MScreen;
		}
	}
	protected void pointerDragged(int x,int y){

	}
	/**
	 * Greedy word wrap by pixel width that splits on single spaces. A "!" right after a space
	 * closes the current row after the token before it. A single token wider than width still gets
	 * its own row, because a break needs text already on the row.
	 */
	public static String[] getTextRows(String text, Font font, int width) 
	{
		char spaceChar = ' ';
		String ispaceChar="";
		String temp = "!";
		
		
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;
		// Text without spaces becomes one token covering the whole string.
		int currIndex = text.indexOf(spaceChar);
		 
		if (currIndex == -1)
			currIndex = text.length();
		int rowWidth = 0;
		int tokenWidth = 0;
		int whitespaceWidth = font.stringWidth(" ");
		String currentToken = null;
		while (currIndex != -1) 		{
			currentToken = text.substring(prevIndex, currIndex);
			// Peeks at the character after the space to detect a "!" break marker.
			if(currIndex<(text.length()-3))
				ispaceChar = text.substring(currIndex+1, currIndex+2);
			ispaceChar.trim();
			tokenWidth = font.stringWidth(currentToken);
			rowWidth+= tokenWidth;
			 
			// Add whitespace if there is already some text on this row
			if (currentRowText.length() > 0)
				rowWidth += whitespaceWidth;
			
 		// If there was some text on the current row and the maximum row length has been
			// exceeded, or a "!" break marker follows,
			  if ((currentRowText.length() > 0 && rowWidth > width) || temp.equalsIgnoreCase(ispaceChar)) 
			// start a new row,
			{
				// On a "!" break the current token ends the closed row; on a width break it starts
				// the new row instead.
				if(temp.equalsIgnoreCase(ispaceChar))
					currentRowText.append(currentToken);
				rowsVector.addElement(currentRowText.toString());
				
		 		currentRowText.setLength(0);
				
			 if(!temp.equalsIgnoreCase(ispaceChar))
				currentRowText.append(currentToken);
				rowWidth = tokenWidth;
			} 
			// otherwise append the whitespace and the current token to the
			// current row.
			else
			{
			if (currentRowText.length() > 0)
					currentRowText.append(spaceChar);
			currentRowText.append(currentToken);
			}
			 
			// If we have reached the end of the text, exit the loop
			if (currIndex == text.length())
				break;
			 
			// Find the next space
			if(temp.equalsIgnoreCase(ispaceChar))
				prevIndex = currIndex + 2;
			else
				prevIndex = currIndex + 1;
			// After a "!" the index has skipped the space and the marker, so the next token begins
			// after them.
			currIndex = text.indexOf(spaceChar, prevIndex);
			if (currIndex == -1)
				currIndex = text.length();
		}
		// Add the final row
		if (currentRowText.length() > 0)
			rowsVector.addElement(currentRowText.toString());
		// Empty text gives an empty array, because no row ever receives characters.
		String[] rowsArray = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);
		return rowsArray;
	}
}
