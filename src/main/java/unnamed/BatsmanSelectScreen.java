/*
 * Runs the batsman picking screen and its side views. It lists players with out status,
 * handedness, runs and balls. It lets the user pick two openers or one next batsman, confirm the
 * choice, and then store the picks in BatsmanSprite before moving to the batting screen. The
 * static currentScreen picks the mode: opening pick, next pick, confirm, last-batsman summary,
 * scorecard, or a stats table. The constructor builds the static label tables once and afterwards
 * only refreshes their texts. Each frame, update scrolls the rows and moves between modes, and
 * paint draws the current mode. Pointer and key input set the picks and the scroll flags that
 * those two methods read.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;
import com.renderedideas.platform.ObjectList;
import javax.microedition.lcdui.Graphics;

/**
 * One instance serves every mode. Mode changes only swap currentScreen, so labels, scroll
 * positions and picks carry over from one mode to the next.
 */
public final  class BatsmanSelectScreen extends BaseScreen {
        
        //Select1 screen Temp
            private int playerNameX,playerTeamX,playerOutX,playerHandX,statNameX,statTeamX,statAverageX,statRunsX,statOversX,statWicketsX;
            /**
             * Row layout is derived from the screen size. Select row i starts at rowStartY +
             * rowSpacing*i. For example, at height 320, rowStartY is 70 (0.22*320 = 70.4,
             * truncated) and rowSpacing is 28, so row 2 starts at y 126.
             */
            private int headerRowY,rowStartY,selectButtonX,selectButtonY,continueButtonX,continueButtonY,rowSpacing,runsLabelY,ballsLabelY,strikeRateY,firstRowY,secondRowY,yesButtonX,yesButtonY;
            /**
             * listTopY and listBottomY bound the band in which select rows are drawn, hit-tested
             * and scrolled. statsTopLimit sets the upper edge of the same band for the stats
             * table.
             */
            private float statsHeaderY,listTopY,listBottomY,statsTopLimit,stripOffset,headerOffset,smallHeaderOffset,titleY;
            private int labelX,valueX,handednessX,noButtonX; 
        //Select1 screen Constant
            public static int SCREEN_OPENING = 1;
            private static int SCREEN_NEXT = 2;
            private static int SCREEN_CONFIRM = 3;
            public static int SCREEN_LAST = 4;
            public static int SCREEN_SCORECARD = 5;
            public static int SCREEN_STATS = 6;
            /**
             * currentScreen is static, so a caller can choose the mode before constructing the
             * screen. The constructor keeps LAST, SCORECARD and STATS and turns every other value
             * into OPENING.
             */
            public static int currentScreen;
            /**
             * The number of pixels every row moves per update tick while a scroll flag is set.
             */
            private int scrollSpeed;
            
            private Bitmap fieldImage,buttonUpImage,buttonDownImage;
            
        //Select1 screen Data
            public static ObjectList playerList;
            /**
             * Holds the records behind the stats table, shared with BatsmanData.batsmanList.
             */
            private static ObjectList batsmanList;
            
        //Select1 screen Labels
            private static MenuItem selectNameLabels[];
            private static MenuItem selectOutLabels[];
            private static MenuItem selectHandLabels[];
            private static MenuItem selectRunLabels[];
            private static MenuItem selectBallLabels[];
            /**
             * The stats table keeps five parallel arrays, one row per batsmanList entry. They
             * scroll together, using the y of the name label as the row position.
             */
            private static MenuItem statNameLabels[];
            private static MenuItem statTeamLabels[];
            private static MenuItem statAverageLabels[];
            private static MenuItem statWicketLabels[];
            private static MenuItem statOversLabels[];
            
            private MenuItem titleLabel;
            private MenuItem yesButton;
            private MenuItem noButton;
            private MenuItem backButton;
            private MenuItem selectButton;
            private MenuItem continueButton;
            
            /**
             * The number of picks made in this pass. OPENING moves on at two, NEXT at one, and NO
             * sets it back to zero.
             */
            private int selectedCount = 0;
            /**
             * Indexes into playerList for the first and second pick. They are read by confirm
             * drawing and by the handoff in update.
             */
            private int firstSelectedIndex;
            private int secondSelectedIndex;

            /**
             * The center points of the up and down arrow images. Both drawing and hit-testing are
             * measured from these centers.
             */
            private Point2D upButtonPoint,downButtonPoint;
            
            /**
             * Set by pressing an arrow. Cleared on any pointer or key release, or once the list
             * reaches its scroll limit.
             */
            private boolean scrollingUp,scrollingDown;
            /**
             * Sized to the player list and filled with false when the players are first loaded.
             */
            private static boolean playerLocked[];
            
        //Select1 screen Temp/Images
            private Bitmap stripImage;
            private Bitmap grayPanelImage; 
            private Bitmap headerBigImage;
            private Bitmap headerSmallImage; 
            private Bitmap smallBarImage;
            
            
            /**
             * Pending is set by a button press. paint then draws "Please Wait...." once and
             * flips it to shown. The next update does the slow screen change, so the message
             * is visible before that work starts.
             */
            private boolean waitMessagePending;
            private boolean waitMessageShown;

            /**
             * Lays out every position as a fraction of ScreenInfo size and loads the panel images.
             * It makes sure the shared player data and label tables exist, normalises
             * currentScreen, and sets the title text for that mode.
             */
            public BatsmanSelectScreen()
            {
                // Taking X positions as fractions of the width lets the layout scale. At width
                // 240, playerNameX is 36 and playerHandX is 175.
                playerNameX = (int) (ScreenInfo.screenWidth * 0.15f);
                playerTeamX = (int) (ScreenInfo.screenWidth  * 0.64f);
                playerOutX = (int) (ScreenInfo.screenWidth  * 0.38f);
                playerHandX = (int) (ScreenInfo.screenWidth * 0.73f);
                
                statNameX = (int) (ScreenInfo.screenWidth * 0.15F);
                statTeamX = (int) (ScreenInfo.screenWidth  * 0.37f);
                statAverageX = (int) (ScreenInfo.screenWidth * 0.6f);
                statRunsX = (int) (ScreenInfo.screenWidth * 0.58f);
                statWicketsX = (int) (ScreenInfo.screenWidth * 0.7f);
                statOversX = (int) (ScreenInfo.screenWidth * 0.8f);
                
                headerRowY = (int) (ScreenInfo.screenHeight * 0.3f);
                rowStartY = (int) (ScreenInfo.screenHeight * 0.22f);
                selectButtonX = (int) (ScreenInfo.screenWidth * 0.3f);
                selectButtonY = (int) (ScreenInfo.screenHeight * 0.80f);
                continueButtonX = (int) (ScreenInfo.screenWidth *0.7f);
                continueButtonY = (int) (ScreenInfo.screenHeight * 0.80f);
                rowSpacing = (int) (ScreenInfo.screenHeight * 0.09f);
                runsLabelY = (int) (ScreenInfo.screenHeight * 0.45f);
                ballsLabelY = (int) (ScreenInfo.screenHeight * 0.55f);
                strikeRateY = (int) (ScreenInfo.screenHeight * 0.65);
                firstRowY = (int) (ScreenInfo.screenHeight * 0.4f);
                secondRowY = (int) (ScreenInfo.screenHeight * 0.5f); 
                yesButtonX = (int) (ScreenInfo.screenWidth * 0.2f);
                yesButtonY = (int) (ScreenInfo.screenHeight * 0.80f);
                noButtonX = (int) (ScreenInfo.screenWidth * 0.8f);
                labelX = (int) (ScreenInfo.screenWidth  * 0.3f);
                valueX = (int) (ScreenInfo.screenWidth  *0.15f);
                handednessX = (int) (ScreenInfo.screenWidth  * 0.6f);
                listTopY = ScreenInfo.screenHeight * 0.2f;
                listBottomY = ScreenInfo.screenHeight * 0.78f;
                statsHeaderY = ScreenInfo.screenHeight * 0.28f;
                statsTopLimit = ScreenInfo.screenHeight * 0.3f;
                scrollSpeed = 5;                
                stripOffset = ScreenInfo.screenHeight * 0.01f;
                headerOffset = ScreenInfo.screenHeight * 0.025F;
                smallHeaderOffset = ScreenInfo.screenHeight * 0.025F;
                titleY = ScreenInfo.screenHeight * 0.06f;
                selectedCount = 0;
                
                
                stripImage = new Bitmap("menu/panels/longStrip.png");
                smallBarImage = new Bitmap("menu/panels/smallBar.png");
                grayPanelImage = new Bitmap("menu/panels/grayPanel");
                headerBigImage = new Bitmap("menu/panels/headerBig.png");
                headerSmallImage = new Bitmap("menu/panels/headerSmall.png");


                    // Players load only on first use. Later constructions reuse the same shared
                    // list and keep any outStatus marks already set on it.
                    if (BatsmanData.playerList == null) {

                            BatsmanData.playerList = new ObjectList();
                            // playerList.size() is read right after this call, so loading must
                            // fill the list installed on the line above.
                            Batsman.loadPlayers(GameState.PLAYER_LIST_KEY);
                            playerList = BatsmanData.playerList;
                            playerLocked = new boolean[playerList.size()];
                            for (int i = 0; i < playerList.size(); i++) {

                                playerLocked[i] = false;
                            }

                    }
                    // Stats records follow the same load-once rule, through
                    // BatsmanData.batsmanList.
                    if (BatsmanData.batsmanList == null) {

                            BatsmanData.batsmanList = new ObjectList();
                            Batsman.loadBatsmen(GameState.BATSMAN_LIST_KEY);
                            batsmanList = BatsmanData.batsmanList;
                    }


                   // Labels are created only when the tables are null. Otherwise just their texts
                   // are refreshed, so the rows keep the scroll offset they had last time.
                   if(selectNameLabels == null) {
                        Batsman batsman;
                        //Select Screen
                        selectNameLabels = new MenuItem[Batsman.batsmanCount];
                        selectOutLabels = new MenuItem[Batsman.batsmanCount];
                        selectHandLabels = new MenuItem[Batsman.batsmanCount];
                        selectRunLabels = new MenuItem[Batsman.batsmanCount];
                        selectBallLabels = new MenuItem[Batsman.batsmanCount];
                        
                        
                        Debug.print("SCREEN " + currentScreen);                     
                        for(int i=0;i<playerList.size();i++)                     
                        {
                            batsman = (Batsman)playerList.elementAt(i);
                            // All five labels of a row share y = rowStartY + rowSpacing*i. That
                            // lets the scroll loops move them as one row.
                            selectNameLabels[i] = new MenuItem(playerNameX,rowStartY + rowSpacing*i,false,batsman.name,(byte) 0);
                            // outStatus 0 shows a blank and STATUS_OUT shows Out. Any other
                            // nonzero status, such as STATUS_SELECTED, shows Not Out.
                            selectOutLabels[i] = new MenuItem(playerOutX,rowStartY + rowSpacing*i,false,batsman.outStatus == 0 ? " " : batsman.outStatus == Batsman.STATUS_OUT ? "Out" : "Not Out",(byte) 0);                            
                            selectHandLabels[i] = new MenuItem(playerHandX,rowStartY + rowSpacing*i,false,batsman.rightHanded?"Righty":"Lefty",(byte) 0);  
                            selectRunLabels[i] = new MenuItem(statRunsX,rowStartY + rowSpacing*i,false,batsman.runs + "",(byte) 0);  
                            selectBallLabels[i] = new MenuItem(playerTeamX,rowStartY + rowSpacing*i,false,"(" + batsman.balls + ")",(byte) 0);                                                                                     
                        }
                    }
                    else
                    {
                        // This path keeps names and handedness as first built and updates runs,
                        // balls and out text from the current data.
                        refreshSelectTexts();                      
                    }                   
                    
                    // The stats tables use the same build-once, then refresh rule as the select
                    // tables.
                    if(statNameLabels == null) {
                        //Stats Screen
                        statNameLabels = new MenuItem[Batsman.batsmanCount];
                        statTeamLabels = new MenuItem[Batsman.batsmanCount];   
                        statAverageLabels = new MenuItem[Batsman.batsmanCount];
                        statWicketLabels = new MenuItem[Batsman.batsmanCount];
                        statOversLabels = new MenuItem[Batsman.batsmanCount];
                        buildStatLabels();
                    }                    
                    else
                    {
                    refreshStatTexts();
                }
                    fieldImage = new Bitmap("field.png");
                    // Centers the text horizontally: x = width/2 - textWidth/2. At width 240 with
                    // a 100-pixel string, x is 70.
                    titleLabel = new MenuItem((int)(ScreenInfo.screenWidth * 0.5f) - MenuItem.menuFont.getStringWidth("Select New Batsman")/2, (int) titleY, false, "Select New Batsman", (byte) 0);
                    yesButton = new MenuItem(yesButtonX - (MenuItem.menuFont.getStringWidth("Yes") / 2), yesButtonY, false, "YES", (byte) 0);
                    noButton = new MenuItem(noButtonX - (MenuItem.menuFont.getStringWidth("No") / 2), yesButtonY, false, "NO", (byte) 0);
                    backButton = new MenuItem((int) ((ScreenInfo.screenWidth * 0.8f) - (MenuItem.menuFont.getStringWidth("Back") / 2)),  (int) (ScreenInfo.screenHeight * 0.85f), false, "BACK", (byte) 0);
                    selectButton = new MenuItem((selectButtonX - (MenuItem.menuFont.getStringWidth("Select") / 2)), selectButtonY, false, "Select", (byte) 0);
                    continueButton = new MenuItem((continueButtonX - (MenuItem.menuFont.getStringWidth("Continue") / 2)), continueButtonY, false, "Continue", (byte) 0);
                    // After this step currentScreen is LAST, SCORECARD, STATS or OPENING.
                    if(currentScreen != SCREEN_LAST && currentScreen != SCREEN_SCORECARD && currentScreen != SCREEN_STATS)
                            currentScreen = SCREEN_OPENING;  
                    
                    // LAST falls through every branch and keeps the Select New Batsman title set
                    // above.
                    if(currentScreen == SCREEN_SCORECARD)                            
                        titleLabel = new MenuItem((int)(ScreenInfo.screenWidth * 0.5f) - MenuItem.menuFont.getStringWidth("SCORE CARD")/2, (int)titleY, false, "SCORE CARD", (byte) 0);                    
                    else if(currentScreen == SCREEN_NEXT)
                        titleLabel = new MenuItem((int)(ScreenInfo.screenWidth * 0.5f) - MenuItem.menuFont.getStringWidth("Select Next Batsman")/2, (int)titleY, false, "Select Next Batsman", (byte) 0);
                    else if(currentScreen == SCREEN_OPENING)
                        titleLabel = new MenuItem((int)(ScreenInfo.screenWidth * 0.5f) - MenuItem.menuFont.getStringWidth("Select Opening Batsmen")/2, (int)titleY, false, "Select Opening Batsmen", (byte) 0); 
                    else if(currentScreen == SCREEN_STATS)
                        titleLabel = new MenuItem((int)(ScreenInfo.screenWidth * 0.5f) - MenuItem.menuFont.getStringWidth("Bowler Statistics")/2, (int)titleY, false, "Bowler Statistics", (byte) 0);   
                    
                    
                    buttonUpImage = new Bitmap("menu/buttons/up.png");
                    buttonDownImage = new Bitmap("menu/buttons/down.png");
                    // Both arrows sit at 96.8% of the width. At 240 by 320, their centers are
                    // (232.32, 80) and (232.32, 240).
                    upButtonPoint = new Point2D(ScreenInfo.screenWidth * 0.968f, ScreenInfo.screenHeight * 0.25f);
                    downButtonPoint = new Point2D(ScreenInfo.screenWidth * 0.968f, ScreenInfo.screenHeight * 0.75f);
            }

            /**
             * Rewrites runs, balls and out text for each player so the labels reflect state
             * changed since they were built. Positions are untouched.
             */
            private static void refreshSelectTexts()
            {
                Batsman batsman;
                
                for(int i=0;i<playerList.size();i++)
                {
                    batsman = (Batsman)playerList.elementAt(i);                   
                    selectRunLabels[i].text = batsman.runs + "";
                    selectBallLabels[i].text = "(" + batsman.balls + ")";
                    // Follows the same status-to-text mapping as the constructor, so a rebuilt
                    // label and a refreshed one read the same.
                    if(batsman.outStatus == 0)
                        selectOutLabels[i].text = " ";
                    else if(batsman.outStatus == Batsman.STATUS_OUT)
                        selectOutLabels[i].text = "Out";
                    else
                        selectOutLabels[i].text = "Not Out"; 
                }
        }   
            /**
             * Creates the stats row labels at headerRowY + rowSpacing*i. The count comes from
             * playerList.size() while the entries come from batsmanList, so batsmanList needs at
             * least that many entries.
             */
            private void buildStatLabels(){              
                Batsman batsman;
                for(int i=0;i<playerList.size();i++)
                {
                    batsman = (Batsman)batsmanList.elementAt(i);                    
                    statNameLabels[i] = new MenuItem(statNameX,headerRowY + rowSpacing*i,false,batsman.name,(byte) 0);
                    statTeamLabels[i] = new MenuItem(statTeamX,headerRowY + rowSpacing*i,false,batsman.team,(byte) 0);
                    statAverageLabels[i] = new MenuItem(statAverageX,headerRowY + rowSpacing*i,false,batsman.average + "",(byte) 0);
                    statWicketLabels[i] = new MenuItem(statWicketsX,headerRowY + rowSpacing*i,false,batsman.wickets + "",(byte) 0);                   
                    statOversLabels[i] = new MenuItem(statOversX,headerRowY + rowSpacing*i,false,batsman.progress +"",(byte) 0);
                }
            }           
        
            /**
             * Refreshes average, wickets and the progress column from batsmanList. Name and team
             * text stay as first built.
             */
            private static void refreshStatTexts(){
                
                Batsman batsman;
                for(int i=0;i<playerList.size();i++)
                {
                    batsman = (Batsman)batsmanList.elementAt(i);                   
                    statAverageLabels[i].text = batsman.average + "";
                    statWicketLabels[i].text = "" + batsman.wickets;
                    statOversLabels[i].text = "" + batsman.progress;
                }
            
            } 
        
            /**
             * Runs once per tick. It scrolls the list for the current mode, moves a finished pick
             * to CONFIRM, updates Input, and then does the slot handoff once paint has shown the
             * wait text.
             */
            public final void update() {
                
                // These two fields are read only where labels are built, which happens in the
                // constructor. Changing them here does not move any label that already exists.
                playerNameX = (int) (ScreenInfo.screenWidth * 0.1f);  
                rowStartY = (int) (ScreenInfo.screenHeight * 0.1f);
                
                int i;
                // SCORECARD only scrolls. LAST and CONFIRM do nothing here, because their changes
                // come from pointerPressed.
                if(currentScreen == SCREEN_SCORECARD)
                {
                    scrollSelectList();
                }
                else if(currentScreen == SCREEN_LAST || currentScreen == SCREEN_CONFIRM)
                {
                      
                }               
                else if(currentScreen == SCREEN_OPENING)
                {                   
                    scrollSelectList();
                    // Two picks complete the opening pair. CONFIRM then shows both and waits for
                    // YES or NO.
                    if(selectedCount >= 2) 
                    {                        
                        currentScreen = SCREEN_CONFIRM;
                        Debug.print("Done;");
                    }                       
                    
                }
                else if(currentScreen == SCREEN_NEXT)
                {
                    scrollSelectList();                   
                    // One pick is enough for a replacement batsman.
                    if(selectedCount > 0)
                    {
                        currentScreen = SCREEN_CONFIRM;
                        Debug.print("Done;");
                    }    
                }
                else if(currentScreen == SCREEN_STATS)
                {
                    // Scrolling up moves rows down by scrollSpeed while the first row sits at or
                    // above statsTopLimit. With limit 96 and the first row at 95, one step puts it
                    // at 100, and the next tick clears the flag. The top row can therefore end up
                    // to scrollSpeed below the limit.
                    if(scrollingUp)
                    {
                        if(statNameLabels[0].y <= statsTopLimit)
                        {
                            // selectNameLabels and the stat arrays are both sized by
                            // Batsman.batsmanCount, so they have the same length.
                            for(i=0;i<selectNameLabels.length;i++)
                            {
                                statNameLabels[i].y += scrollSpeed;statTeamLabels[i].y += scrollSpeed; statAverageLabels[i].y += scrollSpeed;
                                statWicketLabels[i].y += scrollSpeed;statOversLabels[i].y += scrollSpeed; 
                            }                       
                        } 
                        else
                        {
                            scrollingUp = false;
                        }

                    }

                    // Scrolling down moves rows up while the last row is still at or below
                    // listBottomY. The flag clears once the last row rises above that line.
                    if(scrollingDown)
                    {
                        if(statNameLabels[selectNameLabels.length-1].y >= listBottomY)
                        {
                            for(i=0;i<selectNameLabels.length;i++)
                            {
                                statNameLabels[i].y -= scrollSpeed;statTeamLabels[i].y -= scrollSpeed; statAverageLabels[i].y -= scrollSpeed;
                                statWicketLabels[i].y -= scrollSpeed;statOversLabels[i].y -= scrollSpeed;                        
                            } 
                        } 
                        else
                        {
                            scrollingDown = false;
                        }

                    }   
                }
                // Input is updated after the scroll step, so flags changed by this frame's input
                // take effect on the next tick.
                Input.update();
               
              
                
                // Reached only after paint has shown the wait message at least once.
                if(waitMessageShown)
                {
                    // Two picks fill both batting slots: the first index goes to defaultBatsman
                    // and the second to alternateBatsman, and the game then moves to the batting
                    // screen.
                    if(selectedCount >= 2)
                    {
                        BatsmanSprite.defaultBatsman = (Batsman)playerList.elementAt(firstSelectedIndex);
                        BatsmanSprite.alternateBatsman = (Batsman)playerList.elementAt(secondSelectedIndex);
                        GameState.goTo(Constants.SCREEN_BATTING);
                    }                   
                    // A single pick fills whichever slot the LAST screen emptied. If
                    // defaultBatsman was cleared it goes there, otherwise into alternateBatsman.
                    if(selectedCount == 1)
                    {
                        Debug.print(""+BatsmanSprite.defaultBatsman);
                        Debug.print(""+BatsmanSprite.alternateBatsman);
                        if(BatsmanSprite.defaultBatsman == null)
                            BatsmanSprite.defaultBatsman = (Batsman)playerList.elementAt(firstSelectedIndex);
                        else
                            BatsmanSprite.alternateBatsman = (Batsman)playerList.elementAt(firstSelectedIndex);
                        
                       GameState.goTo(Constants.SCREEN_BATTING);
                    }
                }
            }

           
        /**
         * Scrolls all select rows by scrollSpeed within the listTopY to listBottomY band, using
         * the same overshoot-then-stop rule as the stats table. At height 320 the band runs from
         * 64 to 249.6.
         */
        private void scrollSelectList()
        {
            int i;
            if(scrollingUp)
            {
                // The first row at or above listTopY means earlier rows are hidden above, so
                // scrolling up is still allowed.
                if(selectNameLabels[0].y <= listTopY)
                {
                    for(i=0;i<selectNameLabels.length;i++)
                    {
                        selectNameLabels[i].y += scrollSpeed; selectOutLabels[i].y += scrollSpeed;
                        selectHandLabels[i].y += scrollSpeed; 
                        selectRunLabels[i].y += scrollSpeed; selectBallLabels[i].y += scrollSpeed;                   
                    } 
                } 
                else
                {
                    scrollingUp = false;
                }

            }

            if(scrollingDown)
            {
                // The last row at or below listBottomY means rows remain below the band, so
                // downward scrolling continues.
                if(selectNameLabels[selectNameLabels.length-1].y >= listBottomY)
                {
                    for(i=0;i<selectNameLabels.length;i++)
                    {
                        selectNameLabels[i].y -= scrollSpeed; selectOutLabels[i].y -= scrollSpeed; selectHandLabels[i].y -= scrollSpeed;                     
                        selectRunLabels[i].y -= scrollSpeed; selectBallLabels[i].y -= scrollSpeed; 
                    } 
                } 
                else
                {
                    scrollingDown = false;
                }

            } 
        }
            
        /**
         * Draws the field and a centered gray panel behind every mode, then the content of the
         * current mode. Input.render comes last so it sits on top.
         */
        public final void paint(Graphics t) {
                       
               
                Bitmap.draw(t, fieldImage,0,0);
                Bitmap.draw(t, grayPanelImage,ScreenInfo.screenWidth/2 - grayPanelImage.getWidth()/2,ScreenInfo.screenHeight/2 - grayPanelImage.getHeight()/2);
                
                if (currentScreen == SCREEN_SCORECARD) {
                    
                    // The small bar is centered at 80% of the width, the same center as the back
                    // label, and raised by stripOffset to sit behind the text.
                    Bitmap.draw(t, smallBarImage, (int) (ScreenInfo.screenWidth * 0.8f - smallBarImage.getWidth() / 2), (int) (backButton.y - stripOffset));
                    backButton.drawMenuText(t);
                    
                    drawNextSelect(t);
                } else if (currentScreen == SCREEN_LAST) {
                    // The LAST mode shows the outgoing BatsmanSprite.currentBatsman, with name,
                    // runs, balls and strike rate, plus the Select and Continue buttons.
                    Bitmap.draw(t, headerBigImage,ScreenInfo.screenWidth/2 - headerBigImage.getWidth()/2,(int) (ScreenInfo.screenHeight * 0.17F - headerOffset));                   
                    MenuItem.menuFont.drawString("Last Batsman",t,(int) (ScreenInfo.screenWidth * 0.5f - MenuItem.menuFont.getStringWidth("Last Batsman")/2),(int) (ScreenInfo.screenHeight * 0.17f));
                    Bitmap.draw(t, stripImage, ScreenInfo.screenWidth / 2 - stripImage.getWidth() / 2, (int) (ScreenInfo.screenHeight * 0.45f  - stripOffset));
                    Bitmap.draw(t, headerSmallImage,ScreenInfo.screenWidth/2 - headerSmallImage.getWidth()/2,(int) (ScreenInfo.screenHeight * 0.3f - smallHeaderOffset));
                    MenuItem.scoreFont.drawString(BatsmanSprite.currentBatsman.name + "",t,(int) (ScreenInfo.screenWidth * 0.5f - MenuItem.menuFont.getStringWidth(BatsmanSprite.currentBatsman.name)/2),(int) (ScreenInfo.screenHeight * 0.3f));
                    MenuItem.scoreFont.drawString(BatsmanSprite.currentBatsman.runs + "",t,(int) (ScreenInfo.screenWidth * 0.65f),(int) (ScreenInfo.screenHeight * 0.45f));                    
                    MenuItem.scoreFont.drawString("Runs",t,labelX,runsLabelY);
                    Bitmap.draw(t, stripImage, ScreenInfo.screenWidth / 2 - stripImage.getWidth() / 2, (int) (ballsLabelY  - stripOffset));
                    MenuItem.scoreFont.drawString("Balls Played",t,labelX,ballsLabelY);
                    MenuItem.scoreFont.drawString(BatsmanSprite.currentBatsman.balls + "",t,(int) (ScreenInfo.screenWidth * 0.65f),(int) (ScreenInfo.screenHeight * 0.55f));
                    Bitmap.draw(t, stripImage, ScreenInfo.screenWidth / 2 - stripImage.getWidth() / 2, (int) (strikeRateY - stripOffset));
                    MenuItem.scoreFont.drawString("Strike Rate",t,labelX,strikeRateY);      
                
                    // Strike rate is runs per 100 balls. Zero balls gives 0 and skips the
                    // division. For example, 27 runs off 18 balls gives 27/18*100 = 150.0.
                    float strikeRate;
                    if(BatsmanSprite.currentBatsman.balls == 0)
                        strikeRate = 0.0f;
                    else                    
                        strikeRate = (BatsmanSprite.currentBatsman.runs/((float) (BatsmanSprite.currentBatsman.balls)))*100;                    
                    MenuItem.scoreFont.drawString(strikeRate + "",t,(int) (ScreenInfo.screenWidth * 0.65f),strikeRateY);                    
                    // The bars are centered on the same X the button labels are centered on, so
                    // text and bar line up.
                    Bitmap.draw(t, smallBarImage, (selectButtonX - (smallBarImage.getWidth() / 2)), (int) (selectButtonY - stripOffset));
                    selectButton.drawMenuText(t);
                    Bitmap.draw(t, smallBarImage, (continueButtonX - (smallBarImage.getWidth() / 2)), (int) (continueButtonY- stripOffset));
                    continueButton.drawMenuText(t);                    
                    // The first frame drawn after Continue shows the wait text and hands off to
                    // update through waitMessageShown.
                    if (waitMessagePending) {
                        MenuItem.scoreFont.drawString("Please Wait....", t, (ScreenInfo.screenWidth / 2) - (MenuItem.scoreFont.getStringWidth("Please Wait....") / 2), ScreenInfo.screenHeight - MenuItem.scoreFont.getHeight());
                        waitMessagePending = false;
                        waitMessageShown = true;
                    }
              
                } else if (currentScreen == SCREEN_CONFIRM) {
                    // The confirm view draws the row strip and the two bars behind YES and NO,
                    // then names the picks with their handedness.
                    Bitmap.draw(t, stripImage, ScreenInfo.screenWidth / 2 - stripImage.getWidth() / 2, (int) (firstRowY - stripOffset));
                    Bitmap.draw(t, smallBarImage, yesButtonX - (smallBarImage.getWidth() / 2), (int) (yesButtonY - stripOffset));
                    Bitmap.draw(t, smallBarImage, noButtonX - (smallBarImage.getWidth() / 2), (int) (yesButtonY - stripOffset));
                    // Two picks show the opening pair on two rows, and one pick shows a single
                    // next batsman. The text layout follows selectedCount, not the mode that led
                    // here.
                    if(selectedCount >= 2) 
                    {
                        Bitmap.draw(t, headerBigImage,ScreenInfo.screenWidth/2 - headerBigImage.getWidth()/2,(int) (ScreenInfo.screenHeight*0.2f - headerOffset));                       
                        Bitmap.draw(t, stripImage, ScreenInfo.screenWidth / 2 - stripImage.getWidth() / 2, (int) (secondRowY - stripOffset));
                        MenuItem.menuFont.drawString("Opening Batsman ",t,(int) (ScreenInfo.screenWidth * 0.5f - MenuItem.menuFont.getStringWidth("Opening Batsman")/2),(int) (ScreenInfo.screenHeight*0.2f));
                        MenuItem.scoreFont.drawString(((Batsman) playerList.elementAt(firstSelectedIndex)).name + "", t, valueX, firstRowY);
                        MenuItem.scoreFont.drawString(((Batsman) playerList.elementAt(secondSelectedIndex)).name + "", t, valueX, secondRowY);
                        MenuItem.scoreFont.drawString(((Batsman) playerList.elementAt(firstSelectedIndex)).rightHanded? "Righty" : "Lefty", t, handednessX, firstRowY);
                        MenuItem.scoreFont.drawString(((Batsman) playerList.elementAt(secondSelectedIndex)).rightHanded? "Righty" : "Lefty", t, handednessX, secondRowY);
                        yesButton.drawMenuText(t); noButton.drawMenuText(t);                        
                    } 
                    else if(selectedCount > 0)
                    {
                        Bitmap.draw(t, headerBigImage,ScreenInfo.screenWidth/2 - headerBigImage.getWidth()/2,(int) (ScreenInfo.screenHeight*0.2f - headerOffset));
                        MenuItem.menuFont.drawString("Next Batsman ",t,(int) (ScreenInfo.screenWidth * 0.5f - MenuItem.menuFont.getStringWidth("Opening Batsman")/2),(int) (ScreenInfo.screenHeight*0.2f));
                        MenuItem.scoreFont.drawString(((Batsman) playerList.elementAt(firstSelectedIndex)).name + "", t, (int) (ScreenInfo.screenWidth * 0.15f), (int) (ScreenInfo.screenHeight*0.4f));
                        MenuItem.scoreFont.drawString(((Batsman) playerList.elementAt(firstSelectedIndex)).rightHanded? "Righty" : "Lefty", t, (int) (ScreenInfo.screenWidth  * 0.6f), (int) (ScreenInfo.screenHeight*0.4f));
                        yesButton.drawMenuText(t); noButton.drawMenuText(t);                        
                    }                    
                    // Follows the same one-frame wait handshake as LAST. It is triggered by YES in
                    // pointerPressed.
                    if (waitMessagePending) {       
                        
                        MenuItem.scoreFont.drawString("Please Wait....", t, (ScreenInfo.screenWidth / 2) - (MenuItem.scoreFont.getStringWidth("Please Wait....") / 2), ScreenInfo.screenHeight - MenuItem.scoreFont.getHeight());
                        waitMessagePending = false;
                        waitMessageShown = true;
                    }                    
                } 
                else if (currentScreen == SCREEN_OPENING) {
                    // OPENING, NEXT and STATS each have their own draw routine. SCORECARD uses the
                    // NEXT list view with a back button.
                    drawOpeningSelect(t);
                }
                else if(currentScreen == SCREEN_NEXT)
                {
                    drawNextSelect(t);
                }
                else if(currentScreen == SCREEN_STATS)
                {
                    drawStats(t);                   
                }
            
                Input.render(t);
            }

            /**
             * Draws only rows whose y lies in (listTopY, listBottomY]. Taken rows, with nonzero
             * outStatus, use drawMenuText, and free rows use drawScoreText with style 2, so the
             * look shows which players can still be picked.
             */
            private void drawOpeningSelect(Graphics t)
            {
                Bitmap.draw(t, headerBigImage,ScreenInfo.screenWidth/2 - headerBigImage.getWidth()/2,(int) (titleY - headerOffset));
                titleLabel.drawMenuText(t);               
                for(int i=0;i<playerList.size();i++)                     
                { 
                    if(selectNameLabels[i].y <= listBottomY && selectNameLabels[i].y > listTopY)
                    {
                        Bitmap.draw(t, stripImage, ScreenInfo.screenWidth / 2 - stripImage.getWidth() / 2, (int) (selectNameLabels[i].y - stripOffset));
                        if(((Batsman)playerList.elementAt(i)).outStatus != 0)
                        {                
                            selectNameLabels[i].drawMenuText(t); selectOutLabels[i].drawMenuText(t);
                            selectHandLabels[i].drawMenuText(t);
                        }
                        else
                        {                      
                            selectNameLabels[i].drawScoreText(t,2); selectOutLabels[i].drawScoreText(t,2);
                            selectHandLabels[i].drawScoreText(t,2);
                        }
                    }
                }
                
                // The prompt shows between the first and second opening pick. Once the second pick
                // lands, update switches to CONFIRM.
                if(selectedCount == 1)
                {
                   MenuItem.scoreFont.drawString("Please choose 2nd Batsman",t,(int) (ScreenInfo.screenWidth * 0.5f - MenuItem.scoreFont.getStringWidth("Please choose 2nd Batsman")/2),(int) (ScreenInfo.screenHeight * 0.85f));
                }

                // The arrows are drawn centered on upButtonPoint and downButtonPoint, the same
                // centers checkScrollButtons tests against.
                Bitmap.draw(t, buttonUpImage,(int) (upButtonPoint.x - buttonUpImage.getWidth()/2),(int) (upButtonPoint.y - buttonUpImage.getHeight()/2));
                Bitmap.draw(t, buttonDownImage,(int) (downButtonPoint.x - buttonDownImage.getWidth()/2),(int) (downButtonPoint.y - buttonDownImage.getHeight()/2),true,1);
                
            }
            
            /**
             * Matches drawOpeningSelect but adds runs and balls columns. The out label always uses
             * drawMenuText, while the other free-row labels use style 2.
             */
            private void drawNextSelect(Graphics t)
            {  
                Bitmap.draw(t, headerBigImage,ScreenInfo.screenWidth/2 - headerBigImage.getWidth()/2,(int) (titleY - headerOffset));
                titleLabel.drawMenuText(t);
                for(int i=0;i<playerList.size();i++)                     
                { 
                    if(selectNameLabels[i].y <= listBottomY && selectNameLabels[i].y > listTopY)
                    {
                        Bitmap.draw(t, stripImage, ScreenInfo.screenWidth / 2 - stripImage.getWidth() / 2, (int) (selectNameLabels[i].y - stripOffset));
                        if(((Batsman)playerList.elementAt(i)).outStatus != 0)
                        {                
                            selectNameLabels[i].drawMenuText(t); selectOutLabels[i].drawMenuText(t);
                            selectBallLabels[i].drawMenuText(t); selectHandLabels[i].drawMenuText(t);
                            selectRunLabels[i].drawMenuText(t);                       
                        }
                        else
                        {

                            selectNameLabels[i].drawScoreText(t,2); selectOutLabels[i].drawMenuText(t);
                            selectBallLabels[i].drawScoreText(t,2); selectRunLabels[i].drawScoreText(t,2);
                            selectHandLabels[i].drawScoreText(t,2);
                        }
                    }
                }
                Bitmap.draw(t, buttonUpImage,(int) (upButtonPoint.x - buttonUpImage.getWidth()/2),(int) (upButtonPoint.y - buttonUpImage.getHeight()/2));
                Bitmap.draw(t, buttonDownImage,(int) (downButtonPoint.x - buttonDownImage.getWidth()/2),(int) (downButtonPoint.y - buttonDownImage.getHeight()/2),true,1);              
            }
            
            /**
             * Draws the stats table with R, O and W column heads, placed one font height above
             * statsHeaderY. Rows show when their y lies between statsTopLimit and listBottomY,
             * both ends included.
             */
            private void drawStats(Graphics t)
            {
                Bitmap.draw(t, headerBigImage,ScreenInfo.screenWidth/2 - headerBigImage.getWidth()/2,(int) (titleY - headerOffset));
                titleLabel.drawMenuText(t);                 
                Bitmap.draw(t, smallBarImage,(int) (ScreenInfo.screenWidth * 0.8f - smallBarImage.getWidth() / 2), (int) (backButton.y - stripOffset));
                backButton.drawScoreText(t,2);
                MenuItem.scoreFont.drawString("R",t,statAverageX,(int) (statsHeaderY - MenuItem.scoreFont.getHeight()));
                MenuItem.scoreFont.drawString("O",t,statOversX,(int) (statsHeaderY - MenuItem.scoreFont.getHeight()));
                MenuItem.scoreFont.drawString("W",t,statWicketsX,(int) (statsHeaderY - MenuItem.scoreFont.getHeight()));
                // Rows are counted by batsmanList.size(), while buildStatLabels used
                // playerList.size(). The two lists must have matching lengths for every row to
                // exist.
                for(int i=0;i<batsmanList.size();i++)
                { 
                    if(statNameLabels[i].y <= listBottomY && statNameLabels[i].y >= statsTopLimit )
                    {
                        Bitmap.draw(t, stripImage, ScreenInfo.screenWidth / 2 - stripImage.getWidth() / 2, (int) (statNameLabels[i].y  - stripOffset));
                        statNameLabels[i].drawMenuText(t);statTeamLabels[i].drawMenuText(t);statAverageLabels[i].drawMenuText(t);
                        statWicketLabels[i].drawMenuText(t); statOversLabels[i].drawMenuText(t);
                    }                   
                }
                Bitmap.draw(t, buttonUpImage,(int) (upButtonPoint.x - buttonUpImage.getWidth()/2),(int) (upButtonPoint.y - buttonUpImage.getHeight()/2));
                Bitmap.draw(t, buttonDownImage,(int) (downButtonPoint.x - buttonDownImage.getWidth()/2),(int) (downButtonPoint.y - buttonDownImage.getHeight()/2),true,1);
            }
            /**
             * Key presses are turned into pointer presses at fixed points, so keys run the same
             * hit tests as touches. Two codes press at the current Input.pointer position.
             */
            public final void keyPressed(int key) {
                    Input.keyPressed(key);
                    
                    if(key == 103 || key == 108)
                        pointerPressed(key,(int)Input.pointer.x,(int)Input.pointer.y);
                    // In LAST, one key acts as a press on the Select label's position.
                    if(currentScreen == SCREEN_LAST && key == 101) 
                        pointerPressed(key,selectButton.x,selectButton.y);
                    
                    // OPENING and NEXT get no key mapping here beyond the pointer-position codes,
                    // so picking in those modes goes through the pointer.
                    if(currentScreen != SCREEN_OPENING && currentScreen != SCREEN_NEXT)
                    {                   
                        if(currentScreen == SCREEN_STATS || currentScreen == SCREEN_SCORECARD)
                        {
                            if (key == 102){
                                pointerPressed(key, backButton.x, backButton.y);
                            }
                        }
                        else
                        { 
                            if (key == 101){
                            pointerPressed(key, yesButton.x, yesButton.y);
                            }
                            else if (key == 102) {
                            pointerPressed(key, noButton.x, noButton.y);
                            }
                        }
                    }
            }

            /**
             * Releasing either pointer-position key acts as a pointer release. That stops any
             * scrolling started by the matching press.
             */
            public final void keyReleased(int key) {
                    Input.keyReleased(key);                    
                    if (key == 103 || key == 108) {
                        pointerReleased(key, (int)Input.pointer.x,(int)Input.pointer.y);
                    }
            }

            /**
             * Routes a press by mode. STATS and SCORECARD check the arrows and Back, LAST handles
             * Select and Continue, CONFIRM handles YES and NO, and the list modes pick players.
             */
            public final void pointerPressed(int id,int _x,int _y) {
                
                if(currentScreen ==  SCREEN_STATS)
                {
                    checkScrollButtons(_x,_y);
                    // STATS pads the Back hit box by half the bar height, while SCORECARD below
                    // uses the full height.
                    if(backButton.hitTestPaddedXY(_x,_y, smallBarImage.getWidth(),smallBarImage.getHeight()/2))
                    {
                        GameState.goTo(Constants.SCREEN_RESULT);   
                    }
                }                
                else if(currentScreen == SCREEN_SCORECARD)
                {
                    checkScrollButtons(_x,_y);                    
                    if(backButton.hitTestPaddedXY(_x,_y, smallBarImage.getWidth(),smallBarImage.getHeight())) 
                    {
                        GameState.goTo(Constants.SCREEN_RESULT);                    
                    }
                }
                else if(currentScreen == SCREEN_LAST)
                {
                    // Select frees the batting slot held by the outgoing batsman and opens the
                    // NEXT list for a manual pick. That slot is the one update later fills.
                    if(selectButton.hitTestPadded(_x, _y,smallBarImage.getWidth()/2))
                    {
                        if(BatsmanSprite.currentBatsman.equals(BatsmanSprite.defaultBatsman))                   
                            BatsmanSprite.defaultBatsman = null;                           
                        else BatsmanSprite.alternateBatsman = null;
                        currentScreen = SCREEN_NEXT;    
                    }
                    // Continue frees the same slot, then picks the first player in list order
                    // whose outStatus is 0. It marks that player selected and starts the wait
                    // handshake, so update assigns them next.
                    if(continueButton.hitTestPadded(_x, _y,8))
                    {
                        if(BatsmanSprite.currentBatsman.equals(BatsmanSprite.defaultBatsman))                   
                            BatsmanSprite.defaultBatsman = null;                           
                        else BatsmanSprite.alternateBatsman = null;
                            
                        // If no player has status 0, nothing is marked, and firstSelectedIndex
                        // keeps its earlier value.
                        for(int i=0;i< playerList.size();i++)
                        {
                            if(((Batsman)playerList.elementAt(i)).outStatus == 0)
                            {
                                ((Batsman)playerList.elementAt(i)).outStatus = Batsman.STATUS_SELECTED;
                                Debug.print("Selected Player = " + ((Batsman)playerList.elementAt(i)).name);
                                firstSelectedIndex = i;
                                break;
                            }                       
                        }
                        selectedCount = 1;
                        waitMessagePending = true;
                    }
                }

                else if(currentScreen == SCREEN_CONFIRM)
                {
                    // YES tests a hit box padded by the full bar width.
                    if(yesButton.hitTestPadded(_x, _y,smallBarImage.getWidth()))
                    {
                        // YES only starts the wait handshake. The batting slots are assigned in
                        // update after the message is drawn.
                        waitMessagePending = true;
                                               
                    }
                    else if(noButton.hitTestPadded(_x, _y,smallBarImage.getWidth()))
                    {
                        ((Batsman)playerList.elementAt(firstSelectedIndex)).outStatus = 0;
                        if(selectedCount >= 2)
                            ((Batsman)playerList.elementAt(secondSelectedIndex)).outStatus = 0;
                        if(selectedCount >= 2)
                            currentScreen = SCREEN_OPENING;
                        else
                            currentScreen = SCREEN_NEXT;                       
                        // The count is reset after the branch above has read it.
                        selectedCount = 0;
                        Debug.print("Canceled");
                        Debug.print("No");
                    }
                }
                else if (currentScreen == SCREEN_NEXT || currentScreen == SCREEN_OPENING) {
                    selectBatsmenAt(_x, _y);                   
                }
            }
                   
            /**
             * Checks the arrows first, so a press on an arrow still starts scrolling. It then
             * ignores points outside the list band. At height 320, only 64 < y < 259.6 go on to
             * the row tests.
             */
            private void selectBatsmenAt(int _x, int _y)
            {
                checkScrollButtons(_x,_y);
                //Select LOGIC
                if(_y >= listBottomY+10 || _y <= listTopY)
                    return;

                // Each free, drawn row hit by the point is marked STATUS_SELECTED and counted.
                // Only the first and second hits record an index.
                for(int i=0;i<playerList.size();i++)
                {
                    // The loop does not stop at the first hit, so every free drawn row whose
                    // range contains the point is taken in the same press.
                    if(((Batsman)playerList.elementAt(i)).outStatus == 0 && selectNameLabels[i].y <= listBottomY && selectNameLabels[i].y > listTopY && selectNameLabels[i].hitTestRange(_x,_y,0.05f,0.80f, Graphics.LEFT))
                    {
                        ((Batsman)playerList.elementAt(i)).outStatus = Batsman.STATUS_SELECTED;   
                        selectedCount++;
                        if(selectedCount == 1)
                            firstSelectedIndex = i;
                        if(selectedCount == 2)
                            secondSelectedIndex = i;
                        Debug.print("Selected Player = " + ((Batsman)playerList.elementAt(i)).name);                     
                    }                                  
                } 
        }
            
            /**
             * Each arrow's hit box reaches one full image size on every side of its center. A
             * 20x20 arrow at (232, 80) accepts x 212 to 252 and y 60 to 100.
             */
            private void checkScrollButtons(int _x,int _y)
            {
                if(_x >= upButtonPoint.x - buttonUpImage.getWidth() && _x <= upButtonPoint.x + buttonUpImage.getWidth() && _y >= upButtonPoint.y - buttonUpImage.getHeight() &&  _y <= upButtonPoint.y + buttonUpImage.getHeight())                    
                    scrollingUp = true;
                if(_x >= downButtonPoint.x - buttonDownImage.getWidth() && _x <= downButtonPoint.x + buttonDownImage.getWidth() && _y >= downButtonPoint.y - buttonDownImage.getHeight() &&  _y <= downButtonPoint.y + buttonDownImage.getHeight())
                    scrollingDown = true;            
            }

            /**
             * Any release stops both scroll directions, whatever the id or position.
             */
            public final void pointerReleased(int id,int _x,int _y) {  
                scrollingDown = false;
                scrollingUp = false;
            }

            /**
             * These lifecycle hooks take no action on this screen.
             */
            public final void onPointerDragged( int id,int _x,int _y) {} 
            public final void onEnter() {}

            public final void onExit() {}
            public final void onHide(int flag) {}
            public final void onSuspend() {}
        
            /**
             * Drops the image references held by this instance. The static label tables are left
             * for releaseTables to clear.
             */
            public final void unload(){
                stripImage = null;
                grayPanelImage = null;
                headerBigImage = null;
                headerSmallImage = null;
                smallBarImage = null;
                fieldImage = null;
                buttonUpImage = null;
                buttonDownImage = null;
                smallBarImage = null;
            }
            /**
             * Clears every label table and playerLocked, so the next construction rebuilds them
             * with fresh text at their starting positions. The shared player and stats lists are
             * left as they are.
             */
            public static void releaseTables(){
                selectNameLabels = null;
                selectOutLabels = null;
                selectHandLabels = null;
                selectRunLabels = null;
                selectBallLabels = null;
                playerLocked = null;
                statOversLabels = null;
                statWicketLabels = null;
                statTeamLabels = null;
                statAverageLabels = null;
                statNameLabels = null;
            }
        }
