/*
 * Builds and runs one hidden-object scene. The constructor scatters items over the background away
 * from forbidden zones, chooses which of them must be found, and exposes those in batches of at
 * most five in a side panel. onAction drives a slide-in, a slide-out or touch handling. The render
 * methods draw the background, the items, a foreground layer and the panel, all offset by bitmapY
 * so they move together. Flags such as show, unShow2, showPause and unShow are set from outside
 * and cleared here when their animation ends, which raises ok or okUnShow.
 */
package com.jalreto.game.HiddenObject.gameObject;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.ClassInitializationData;
import com.jalreto.game.HiddenObject.Class.EnumGameState;
import com.jalreto.game.HiddenObject.Class.Environment;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.Util;
import com.jalreto.game.HiddenObject.layouts.LayoutUtils;
import com.jalreto.game.HiddenObject.stages.StageIngame;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameObject_SceneManager extends GameObject {

    private GameObject_Tuto tuto;
    
    
	/**
	 * Item flagged by startHint; it keeps the last one picked.
	 */
	private GameObject_Item itemHint = null;

	//object
	private ArrayList<GameObject_ItemToFind> five;
	/**
	 * Hits counted inside the current batch; when it reaches 5 the batch is refilled and the count
	 * restarts at 0.
	 */
	private int onFive = 0;
	/**
	 * Items still to find, lowered by one per good touch; 0 means victory. It is also the top of
	 * the toFind range that generateFive slices from.
	 */
	private int itemNumber;
	/**
	 * Original count of items to find, used by chooseFindingObjects to size toFind.
	 */
	private int itemNumberOnBase;
	/**
	 * Items that must be found, in random order; generateFive consumes it from the end backwards.
	 */
	private ArrayList<GameObject_ItemToFind> toFind;
	/**
	 * Every placed item, found or decoy, in placement order.
	 */
	private ArrayList<GameObject_Item> objectList;

	//environment
	private Environment environement;
	private Bitmap backgroundBitmap = null;
	/**
	 * Opacity of the black victory/defeat veil, raised by 34 per frame up to 204.
	 */
	private int alphaBackgound = 0;

	//manage anim
	private int bitmapY = Game.scalei(1000);
	/**
	 * Opacity of the dark overlay in 0..204, shared by the pause fade-in and the unShow fade-out.
	 */
	private int alpha = 0;

	/**
	 * Slide progress from 0 (scene off-screen at scalei(1000)) to 1 (bitmapY at 0).
	 */
	private float factor = 0;
	// animate in
	private boolean show = false;
	// ok to touch
	private boolean ok = false;
	private boolean showObject = false;
	private boolean goodTouch = false;
	// Pause scene
	private boolean showPause = false;

	/**
	 * Drives the overlay fade-out in alpha(); unShow2 drives the slide-out in onAction.
	 */
	private boolean unShow = false;
	private boolean unShow2 = false;
	/**
	 * Raised when either the fade-out or the slide-out finishes.
	 */
	private boolean okUnShow = false;
	private boolean showVictoryOrDefeat = false;
	/**
	 * While true, the next onRender makes every item visible once.
	 */
	private boolean once = true;
	/**
	 * Alternates the direction of the fallback grid scan in generateSceneItems between forward and
	 * backward.
	 */
	private boolean onceOnTow = true;

	public boolean isUnShow()
	{
		return this.unShow;
	}


	/**
	 * Order matters: items must exist before chooseFindingObjects fills toFind, and generateFive
	 * must run before the tutorial, which picks its item from the batch.
	 */
	public GameObject_SceneManager(Environment environement, int itemNumberToFind, int itemNumber) {	
		this.environement = environement;

		this.itemNumber = itemNumberToFind;
		this.itemNumberOnBase = itemNumberToFind;
		toFind = new ArrayList<GameObject_ItemToFind>();
		objectList = new ArrayList<GameObject_Item>();
		generateSceneItems(itemNumber);
		generateFive();
		this.backgroundBitmap = Game.getBitmap(environement.getBackground());
		
		tuto = new GameObject_Tuto(this);
	}


	public ArrayList<GameObject_Item> getObjectList() {
		return objectList;
	}


	public int getOnFive() {
		return onFive;
	}


	public void setOnFive(int onFive) {
		this.onFive = onFive;
	}


	public GameObject_Tuto getTuto() {
		return tuto;
	}


	public void setTuto(GameObject_Tuto tuto) {
		this.tuto = tuto;
	}


	public ArrayList<GameObject_ItemToFind> getFive() {
		return five;
	}


	public void setFive(ArrayList<GameObject_ItemToFind> five) {
		this.five = five;
	}


	/**
	 * Restarting the veil at 0 makes victoryOrDefeat fade it in again.
	 */
	public void setShowVictoryOrDefeat(boolean showVictoryOrDefeat) {
		if(showVictoryOrDefeat == true)
		{
			this.alphaBackgound = 0;
		}
		this.showVictoryOrDefeat = showVictoryOrDefeat;
	}


	public void setOnce(boolean once) {
			this.once = once;
	}


	public boolean isUnShow2() {
		return unShow2;
	}


	public int getAlpha() {
		return alpha;
	}


	/**
	 * The fade-out always starts from full overlay opacity, 204.
	 */
	public void setUnShow(boolean unShow) {
		if(unShow)
			this.alpha = 204;
		
		this.unShow = unShow;
	}


	/**
	 * Only a false-to-true change resets factor to 1, so repeated calls do not restart a slide-out
	 * that is already running.
	 */
	public void setUnShow2(boolean unShow2) {
		if(unShow2 && this.unShow2 == false)
			this.factor = 1.0f;
		
		this.unShow2 = unShow2;
	}


	public void setShowPause(boolean showPause) {
		if(showPause)
			this.alpha = 0;
		
		this.showPause = showPause;
	}

	public void setShowObject(boolean showObject) {
		this.showObject = showObject;
	}

	public boolean isShowObject() {
		return showObject;
	}

	public boolean isOkUnShow() {
		return okUnShow;
	}

	public boolean isOk() {
		return ok;
	}

	public void setShow(boolean _show)
	{
		show = _show;
	}

	public boolean isGoodTouch() {
		return goodTouch;
	}

	public int getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(int itemNumber) {
		this.itemNumber = itemNumber;
	}

	public int getItemNumberOnBase() {
		return itemNumberOnBase;
	}
	
	/**
	 * Pause view: the scene is drawn without items, and the overlay at the current alpha hides it.
	 */
	public void myOnPause()
	{
		drawMainPlan(false);
		drawInterface();

		Game.drawColor(Color.argb(alpha, 8, 5, 2));
	}	
	
	@Override
	public void onAction()
	{
		// Only one animation runs per frame, and touches are ignored until the slides finish.
		// Steps of 0.05 take about 20 frames each way.
		if(show == true)
		{
			if(factor < 1.0f)
			{
				factor += 0.05f;
				bitmapY = (int) MathUtils.lerpAccelerate(Game.scalei(1000), 0, factor);
			}
			else
			{
				show = false;
				ok = true;
				factor = 0.0f;
			}	
		}
		else if(unShow2 == true)
		{
			if(factor > 0.0f)
			{
				factor -= 0.05f;
				bitmapY = (int) MathUtils.lerpAccelerate(Game.scalei(1000), 0, factor);
			}
			else
			{
				unShow2 = false;
				okUnShow = true;
				factor = 1.0f;
			}	
		}
		else
		{
			touchGestion();
		}
	}
	
	/**
	 * Pause fade-in: 0, 15, …, 195, 210, then clamped to 204 on the next call, which also clears
	 * showPause.
	 */
	public void alpha()
	{
		if(showPause == true)
		{
			if(alpha < 204)
				alpha += 15;
			else
			{
				alpha = 204;
				showPause = false;
			}

		}

		if(unShow == true)
		{
			if(alpha > 0)
				alpha = Math.max(0, alpha - 15);
			else
			{
				alpha = 0;
				unShow = false;
				okUnShow = true;
			}
		}

	}

	@Override
	public void onRender() 
	{
		// Re-armed by setOnce(true).
		if(once == true)
		{
			for(GameObject_Item item : objectList)
				item.setShow(true);
			once = false;
		}
		drawMainPlan(true);
		drawInterface();
		tuto.onRender();
	}


	public void drawObjectToFind()
	{
		//Draw object to Find
		int incr = 0;
		int start_x = LayoutUtils.s(6);
		int start_y = LayoutUtils.s(0);

		for (GameObject_ItemToFind i : five) {
			int incr_y = LayoutUtils.s(44);
			// Slot y is s(69) plus s(44) per index; the third slot (incr 2) sits at bitmapY +
			// s(69) + s(88).
			int m_y = LayoutUtils.s(69) + (incr_y * incr);

			i.setX(start_x);
			i.setY(bitmapY + m_y);
			i.onRender();

			if(i.isFind())
			{	
				//Filter
				Paint p1 = new Paint();
				// A semi-transparent black square over the s(37) icon marks a found item.
				p1.setColor(0x99000000);
				Game.drawRoundRect(start_x, bitmapY + m_y, LayoutUtils.s(37), LayoutUtils.s(37), LayoutUtils.s(2), p1);

			}
			incr++;
		}

	}

	public void victoryOrDefeat()
	{
		drawMainPlan(false);

		if(showVictoryOrDefeat == true)
		{
			// Steps of 34 reach 204 exactly after 6 frames (0, 34, …, 204); the next call ends the
			// fade.
			if(alphaBackgound < 204)
				alphaBackgound+=34;
			else
			{
				alphaBackgound = 204;
				showVictoryOrDefeat = false;
			}
		}
		Game.drawColor(Color.argb(alphaBackgound, 0, 0, 0));

		if(Game.getBitmap(K.BACKGROUNDS_BG_VICTORY) != null && Game.getBitmap(K.BACKGROUNDS_BG_VICTORY).isRecycled() == false)
			Game.drawBitmap(Game.getBitmap(K.BACKGROUNDS_BG_VICTORY), LayoutUtils.s(50), LayoutUtils.s(70), new Paint());
	}

	/**
	 * Picks random batch members until one that is not found turns up. Found ones are dropped from
	 * the copy, so if all are found the loop ends without a hint.
	 */
	public void startHint()
	{
		ArrayList<GameObject_ItemToFind> tmp = new ArrayList<GameObject_ItemToFind>();
		tmp.addAll(five);

		while(tmp.size() != 0)
		{
			int randomNum = MathUtils.randomi(0, tmp.size());
			GameObject_ItemToFind itemTMP = tmp.get(randomNum);

			if(itemTMP.isFind() == false)
			{
				itemHint = itemTMP.getObject();
				itemHint.setHint(true);
				break;
			}
			else
				tmp.remove(randomNum);
		}
	}


	private void generateFive()
	{
		// Batch size is min(5, itemNumber).
		int num = 5;
		if(itemNumber <= 5)
			num = itemNumber;

		if(itemNumber != 0)
		{
			five = new ArrayList<GameObject_ItemToFind>();

			for (int i = 0; i < num; i++) {
				// Takes indices itemNumber-1 downward; with 12 left that is 11..7, and after five
				// hits itemNumber is 7, so the next batch is 6..2.
				GameObject_ItemToFind m = toFind.get((itemNumber - 1) - i);
				GameObject_Item o = m.getObject();

				// Only batch members become touchable targets in touchGestion.
				o.setToFind(true);
				m.setObject(o);
				five.add(m);
			}
		}
		
	}

	private void generateSceneItems(int itemNumber)
	{

		// Pool of image ids; a used id is removed, so no two items share an image.
		ArrayList<Integer> tmp = new ArrayList<Integer>();

		for(int i = 0; i < ClassInitializationData.object.length; i++)
			tmp.add(Integer.valueOf(ClassInitializationData.object[i]));


		int numberBadRandom = 0;
		mainFor:for(int i = 0; i < itemNumber; i++)
		{

			int randomImage;
			
			do 
			{
				randomImage = MathUtils.randomi(0, tmp.size());
			}
			while(tmp.get(randomImage) == null);
			
			boolean end = true;
			do
			{
				// Random top-left in [s(50), s(480) - OBJECT_SIZE), so the whole item stays inside
				// the s(480) wide area; y is the same against s(320).
				int x = LayoutUtils.s(50) + (int) (Math.random() * (LayoutUtils.s(480) -
						App.OBJECT_SIZE - LayoutUtils.s(50)));

				int y = LayoutUtils.s(50) + (int) (Math.random() * (LayoutUtils.s(320) -
						App.OBJECT_SIZE - LayoutUtils.s(50)));
				
				GameObject_Item ob = new GameObject_Item(x, y, tmp.get(randomImage));
				
				// A hit in any zone rejects the spot. With no zones, end stays at its initial
				// true.
				for(ClassForbidenRect f : environement.getForbidenZone())
				{
					if(ob.isIn(f) == true)
					{
						end = false;
						numberBadRandom++;
						break;
					}
					else
						end = true;
				}
				
				// Too many failed random placements: scan the grid for a free spot
				if(numberBadRandom == 10)
				{
					Util.Log_e("test");
					end = true;
					
					// After 10 rejections a grid is scanned in s(10) steps instead, from the last
					// random spot, either right/down or left/up, switching direction on each
					// fallback.
					if(onceOnTow == true)
					{
						mainFor1:for(int a = x; a < LayoutUtils.s(480) - App.OBJECT_SIZE; a += LayoutUtils.s(10))
						{
							for(int b = y; b < LayoutUtils.s(320) - App.OBJECT_SIZE; b += LayoutUtils.s(10))
							{
								ob = new GameObject_Item(a, b, tmp.get(randomImage));
								end = true;
								for(ClassForbidenRect f : environement.getForbidenZone())
								{
									if(ob.isIn(f) == true)
									{
										end = false;
										numberBadRandom = 0;
									}
								}
								if(end)
									break mainFor1;
							}
						}
						onceOnTow = false;
					}
					else
					{
						mainFor2:for(int a = x; a > 0; a -= LayoutUtils.s(10))
						{
							for(int b = y; b > 0; b -= LayoutUtils.s(10))
							{
								ob = new GameObject_Item(a, b, tmp.get(randomImage));
								end = true;
								for(ClassForbidenRect f : environement.getForbidenZone())
								{
									if(ob.isIn(f) == true)
									{
										end = false;
										numberBadRandom = 0;
									}
								}
								if(end)
									break mainFor2;
							}
						}
						onceOnTow = true;
					}
				}
				
					// A rejected spot retries the same slot from scratch with a new random image
					// through i-- and continue mainFor.
					if(end)
				{ 
					tmp.remove(randomImage);

					objectList.add(ob); 
					
					// Only the middle third of the placed item becomes forbidden, so later items
					// may overlap its edges but never cover its centre.
					ClassForbidenRect rect = new ClassForbidenRect((int) ob.x + (App.OBJECT_SIZE/3), (int) ob.y + (App.OBJECT_SIZE/3),
							App.OBJECT_SIZE/3, App.OBJECT_SIZE/3);
					
					environement.add(rect); 
					numberBadRandom = 0;
				}
				else 
				{
					i--;
					continue mainFor;
				}
				

			} while(end != true);
		}

		chooseFindingObjects(); // Choose the items to find

	}


	/**
	 * Picks itemNumberOnBase distinct indices of objectList by retrying duplicates. The count must
	 * not exceed objectList.size(), or no unused index remains.
	 */
	private void chooseFindingObjects()
	{
		ArrayList<Integer> tmp = new ArrayList<Integer>();

		for(int i = 0; i < itemNumberOnBase; i++)
		{
			int randomNum;
			GameObject_Item ob;
			
			do
			{
				randomNum = MathUtils.randomi(0, objectList.size());
				ob = objectList.get(randomNum);
			}
			while(ob == null);
			
			

			if(tmp.contains(randomNum) == false)
			{
				tmp.add(randomNum);
				toFind.add(new GameObject_ItemToFind(ob));
			}
			else
				i--;
		}			
	}

	/**
	 * Recycles every cached bitmap and releases its key in Game, then replaces the map, so later
	 * lookups start from an empty cache.
	 */
	public void freeBitmaps()
	{

		if(App.BITMAP_CACHE.size() != 0)
		{
			for (Map.Entry<Integer, Bitmap> entry : App.BITMAP_CACHE.entrySet()) 
			{
				Bitmap b = entry.getValue();
				if (b != null)
					b.recycle();
				Game.freeBitmap(entry.getKey());
			}
			App.BITMAP_CACHE = new HashMap<Integer, Bitmap>();
		}

		System.gc();

		Util.Log_e("Vider objets");
	}

	private void drawObject()
	{
		if(showObject == true)
		{
			for (GameObject_Item o : objectList)
				o.onRender();
		}
		else
			return;
	}	

	/**
	 * Only during PLAY. At most one item is accepted per frame because of the break.
	 */
	private void touchGestion()
	{
		
		if(App.STATE == EnumGameState.PLAY)
		{
			for (GameObject_Item o : objectList)
			{
				if(o.isTouched())
				{
					if(o.isToFind() && o.isEnabled())
					{
						o.setAnnim(true);
						App.sndOk.play();
						goodTouch = true;
						onFive++;
	
						// Matches by object equality to mark the batch slot that dims in
						// drawObjectToFind.
						for(GameObject_ItemToFind m : toFind)
						{
							if(m.getObject().equals(o))
							{
								m.setFind(true);
								break;
							}
						}
	
						o.onAction();
						itemNumber--;
	
						if(itemNumber == 0 )
						{
							App.STATE = EnumGameState.VICTORY;
							App.playTicTac(false);
							App.sndApplause.play();
							StageIngame.changePauseState();
						}

						
						// After five hits itemNumber has already dropped by 5, so generateFive
						// pulls the next slice of toFind.
						if(onFive == 5)
						{
							onFive = 0;


							generateFive();
						}
						
						break;
					}
					else
						goodTouch = false;
				}
				else
				{
					// Every item before the hit sets this false, so goodTouch is true only when
					// the loop ends on an accepted hit.
					goodTouch = false;
				}
			}
		}
	}





	//Draw

	private void drawInterface() {	

		// Both panels use bitmapY so they slide with the scene; the top bar is right-aligned to
		// the surface width.
		Bitmap tmp = Game.getBitmap(K.BACKGROUNDS_BG_INTERFACE_UP);

		if(tmp != null && tmp.isRecycled() == false)
			Game.drawBitmap(tmp, Game.getSurfaceWidth() - tmp.getWidth(), bitmapY);

		if(Game.getBitmap(K.BACKGROUNDS_BG_INTERFACE_LEFT2) != null && Game.getBitmap(K.BACKGROUNDS_BG_INTERFACE_LEFT2).isRecycled() == false)
			Game.drawBitmap(Game.getBitmap(K.BACKGROUNDS_BG_INTERFACE_LEFT2), 0, bitmapY);

		drawObjectToFind();
	}	

	private void drawMainPlan(boolean _draw) {	

		if((backgroundBitmap != null) && (backgroundBitmap.isRecycled() == false))
			Game.drawBitmap(backgroundBitmap, 0, bitmapY);
		
		if(_draw)
			drawObject();

		// Foreground is drawn after the items so it can partly cover them.
		if(Game.getBitmap(environement.getFirstPlan()) != null && 
				Game.getBitmap(environement.getFirstPlan()).isRecycled() == false)
			Game.drawBitmap(Game.getBitmap(environement.getFirstPlan()), 
					environement.getxfirstPlan(), bitmapY + environement.getyfirstPlan());
	}	
}
