/*
 * Shows the innings summary drawn by InningsState over a background, and offers one control at a
 * time: a text link, a skip button or a proceed button. paint and pointerPressed test the same
 * conditions in the same order: the toss flag, then the InningsState countdown and timer, then
 * skipRequested. As a result, the control that is drawn is the one that reacts. The static flags
 * outlive the instance, and unload sets secondInningsReady so a later showing offers the main-menu
 * link.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class InningsBreakScreen extends BaseScreen
{
	private InningsState inningsState;
	
	private Bitmap backgroundImage;
	
	private Bitmap proceedImage;
	private Bitmap skipImage;
	
	private Button proceedButton;
	private Button skipButton;
	
	static boolean skipRequested;
	
	private final MenuItem backLabel;
	private final MenuItem continueLabel;
	
	static boolean secondInningsReady;
	
	/**
	 * The constructor ends by clearing CricketScreen.instance, so code that reads it, such as
	 * BattingHud's constructor, needs a new CricketScreen after this.
	 */
	public InningsBreakScreen()
	{
		this.backgroundImage = new Bitmap("menu/menuBackground/backGround.png");
		proceedImage = new Bitmap("menu/buttons/proceed.png");
		skipImage = new Bitmap("menu/buttons/skip.png");
		skipButton = new Button(	(int)(ScreenSize.screenWidth*0.8f), 
				(int)(ScreenSize.screenHeight*0.8f),
				skipImage);
		// Both labels share one spot; at most one is drawn at a time.
		backLabel = new MenuItem((ScreenSize.screenWidth)/2, (int)((ScreenSize.screenHeight*0.8f)), false, "Back To Main Menu", (byte) 0);
		continueLabel = new MenuItem(((ScreenSize.screenWidth)/2 ), (int)((ScreenSize.screenHeight*0.8f)), false, "Continue For Second Innings", (byte) 0);
		
		this.proceedButton = new Button(	(int)((float)ScreenSize.screenWidth*0.8f), 
										(int)((float)ScreenSize.screenHeight*0.8f),
										proceedImage);
		inningsState = new InningsState();
		
		//hackies, clean up early
		CricketScreen.instance = null;
	}

	public final void update()
	{
		inningsState.update();
		Input.update();
	}
	
	public final void paint(Graphics graphics)
	{
		Bitmap.drawBitmap(graphics, this.backgroundImage, 0, 0);
		this.inningsState.paint(graphics);
		
		if(!TossScreen.tossDone && (inningsState.countdown == 0
										|| InningsState.timer >= 10 || skipRequested))
		{
			if(secondInningsReady)
			{
				if(!inningsState.dismissed)
					backLabel.drawMenuText(graphics);
			}
			else
			{
				continueLabel.drawMenuText(graphics);
			}
		}
		else if(inningsState.countdown != 0 && InningsState.timer < 10 && !skipRequested)
		{
			if(!skipRequested)
				skipButton.draw(graphics);
		}
		else
		{
			proceedButton.draw(graphics);
		}
		
		Input.render(graphics);
	}

	public final void keyPressed(int i)
	{
		Input.keyPressed(i);

		// Key codes 103 and 108 replay as a press at the Input pointer, 101 at the back label and
		// 102 at the proceed button, so keys go through the same logic as touches.
		if (i == 103 || i == 108) {

			pointerPressed(i, (int) Input.pointer.x, (int) Input.pointer.y);
		} else if (i == 101) {
			pointerPressed(i, backLabel.x, backLabel.y);
		} else if (i == 102) {
			pointerPressed(i, proceedButton.x, proceedButton.y);
		}
	}

	public final void keyReleased(int i)
	{
		Input.keyReleased(i);
	}

	public final void pointerPressed(int pointerId,int x, int y)
	{

		// While the summary is dismissed, the first press only clears that flag. Otherwise the
		// text-link branch navigates on a press anywhere, without a hit test.
		if(!inningsState.dismissed)
			if(!TossScreen.tossDone && (inningsState.countdown == 0
											|| InningsState.timer >= 10 || skipRequested))
			{
				if(secondInningsReady)
				{
					GameState.goTo(Constants.SCREEN_MAIN_MENU);
				}
				else
				{
					GameState.goTo(Constants.SCREEN_BATSMAN_SELECT);
				}
				
			}
			else if(inningsState.countdown != 0 && InningsState.timer < 10 && !skipRequested)
			{				
				if(skipButton.hitTest(x, y))
					if(!skipRequested)
						skipRequested = true;
			}
			else
			{
				// hitTestRange gets 2.0 on both axes, unlike skipButton's plain hitTest. A pending
				// team's target text is copied into GameState before moving on to batsman
				// selection.
				if(proceedButton.hitTestRange(x, y, 2.0F, 2.0F))
				{					
					if (GameState.teamPending) 
					{
						GameState.targetText = inningsState.targetText;
						GameState.teamPending = false;
					}
					GameState.goTo(Constants.SCREEN_BATSMAN_SELECT);
				}
			}
		else if(inningsState.dismissed)
		{
			inningsState.dismissed = false;
		}
	}

	public final void onPointerDragged(int i, int i1) 
	{
	}

	public final void pointerReleased(int pointerId, int i, int i1) 
	{
	}

	public final void onShow() {	}

	public final void onFocusChanged(int i)
	{
	
	}

	public final void pause()
	{
		try
		{
			// Music errors are printed and swallowed, so pause and resume do not throw from here.
			if (MainMenuScreen.menuMusic != null && GameState.musicOn)
				MainMenuScreen.menuMusic.pause();
				
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	public final void resume()
	{
		try
		{
			if (MainMenuScreen.menuMusic != null && GameState.musicOn)
				MainMenuScreen.menuMusic.resume();

		} catch (Exception e){
			e.printStackTrace();
		}
	}

	public final void unload()
	{
		if (MainMenuScreen.menuMusic != null) {
			MainMenuScreen.menuMusic.stop();
			MainMenuScreen.menuMusic.close();
			MainMenuScreen.menuMusic = null;
		}
		
		// Match stats are reset only while the toss is not done; the static flags are then set for
		// the next showing of this screen.
		if(!TossScreen.tossDone)
			MatchStats.resetState();
		
		secondInningsReady = true;
		
		backgroundImage = proceedImage = skipImage = null;
		skipButton = proceedButton = null;
		inningsState = null;
		
		skipRequested = false;
	}

}
