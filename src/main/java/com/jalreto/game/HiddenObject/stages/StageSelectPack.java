/*
 * Shows the scene packs as a swipeable gallery, one pack per page, and starts a game in the chosen
 * pack. addItems loads saved pack progress into App.PACKS, or builds defaults, and totals
 * App.NUMBER_OF_STARS. The factor field drives a slide-in and slide-out animation. Until it
 * reaches exactly 1, onRender draws a single preview picture instead of the gallery, and onAction
 * ignores gallery input. Picking an unlocked pack sets App.SCENE. The pack then either opens a
 * difficulty dialog or is flagged to start at hard difficulty. onAction turns the chosen
 * difficulty into App.LEVEL and object counts and switches to stage 2. The back button reverses
 * the animation, which ends by switching to stage 1.
 */
package com.jalreto.game.HiddenObject.stages;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.widget.Toast;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.Class.AbstractClassGallery;
import com.jalreto.game.HiddenObject.Class.ClassPack;
import com.jalreto.game.HiddenObject.Class.ClassPacksSerialisation;
import com.jalreto.game.HiddenObject.Class.EnumGameState;
import com.jalreto.game.HiddenObject.Class.EnumScene;
import com.jalreto.game.HiddenObject.Class.EnumStage;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.Preferences;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.Util;
import com.jalreto.game.HiddenObject.layouts.LayoutDialogLevel;
import com.jalreto.game.HiddenObject.layouts.LayoutSelectPack;
import com.jalreto.game.HiddenObject.layouts.LayoutUtils;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public class StageSelectPack extends AbstractClassGallery {

	private LayoutSelectPack layout;
	/**
	 * Picture shown by onRender while the screen slides. It is the archeology button on entry and,
	 * when backing out, the current pack's item image.
	 */
	private Bitmap tmpBitmap;
	/**
	 * Star icon scaled once per entry to s(20) x s(28) and drawn beside each pack's star count.
	 */
	private Bitmap bitmapTmpStar;
	/**
	 * True while the difficulty dialog is open. It changes what back does and makes animation()
	 * and onRender drive the dialog.
	 */
	private boolean selectLevel = false;
	/**
	 * Set by back. It makes animation() run factor down to 0 and then leave for stage 1.
	 */
	private boolean quit = false;
	/**
	 * Set when a pack whose item is null is picked. The next onAction then starts the hard level
	 * without the dialog.
	 */
	private boolean goHard = false;
	private LayoutDialogLevel layoutDialog = new LayoutDialogLevel();
	
	/**
	 * Animation progress from 0 to 1. The gallery only renders and takes input when this is
	 * exactly 1.
	 */
	private float factor = 0;
	/**
	 * Vertical offset of the backdrop rectangle and the layout. It starts far above the screen.
	 */
	private int bitmapY = LayoutUtils.s(-1000);
	/**
	 * Vertical offset of the preview picture. It is interpolated from s(575) rather than s(450),
	 * so it moves on its own curve.
	 */
	private int bitmapTmp = LayoutUtils.s(-1000);
	
	
	@Override
	public void addItems() {

		// load() is called on an instance, so an empty one is created first. It is also what
		// App.PACKS holds if load() throws.
		App.PACKS = new ClassPacksSerialisation();


		
		try {
			App.PACKS = App.PACKS.load();
			Util.Log_e("taille:" + App.PACKS.size() );
			// Stars are recounted from zero on each load, so the total always matches the packs
			// just read.
			App.NUMBER_OF_STARS = 0;
			for(ClassPack cp : App.PACKS)
			{
				App.NUMBER_OF_STARS += cp.getNumberOfStar();
			}
			
			// Upgrade saves made with fewer packs
			if(App.PACKS.size() == 6)
			{
				// The slot at index 5 is rebuilt with a 38-star threshold and locked while the
				// total is below 38. For example, 40 stars leaves it unlocked.
				App.PACKS.set(5, new ClassPack(35, 0, 38, App.NUMBER_OF_STARS < 38));
				ClassPack pack = new ClassPack(37, 0, 46, App.NUMBER_OF_STARS < 46);
				App.PACKS.add(6, pack);
	
				ClassPack pack1 = new ClassPack(null, 0, 54, App.NUMBER_OF_STARS < 54);
				App.PACKS.add(7, pack1);
			}
			// This check runs after the previous one. A 6-pack save grows to 8 there and is then
			// upgraded again here, so every such save ends with 9 packs.
			if(App.PACKS.size() == 8)
			{
				App.PACKS.set(7, new ClassPack(38, 0, 54, App.NUMBER_OF_STARS < 54));
				ClassPack pack = new ClassPack(null, 0, 62, App.NUMBER_OF_STARS < 62);
				App.PACKS.add(8, pack);	
			}
			
			
		} catch (Exception e) {
			// Any failure while loading falls back to a fresh list of nine packs. Only the first
			// is unlocked, and the thresholds rise 0, 3, 9, 18, 30, 38, 46, 54, 62. The last pack
			// has a null item.
			Util.Log_e("Exception");
			App.PACKS = new ClassPacksSerialisation(); 
			ClassPack pack = new ClassPack(29, 0, 0 , false);
			App.PACKS.add(0,pack);
			ClassPack pack1 = new ClassPack(34, 0, 3 , true);
			App.PACKS.add(1,pack1);
			ClassPack pack2 = new ClassPack(36, 0, 9 , true);
			App.PACKS.add(2,pack2);
			ClassPack pack3 = new ClassPack(51, 0, 18 , true);
			App.PACKS.add(3,pack3);
			ClassPack pack4 = new ClassPack(52, 0, 30 , true);
			App.PACKS.add(4,pack4);

			ClassPack pack5 = new ClassPack(35, 0, 38, true);
			App.PACKS.add(5, pack5);
			ClassPack pack6 = new ClassPack(37, 0, 46, true);
			App.PACKS.add(6, pack6);

			ClassPack pack7 = new ClassPack(38, 0, 54, true);
			App.PACKS.add(7, pack7);
			ClassPack pack8 = new ClassPack(null, 0, 62, true);
			App.PACKS.add(8, pack8);
			
			App.NUMBER_OF_STARS = 0;
			for(ClassPack cp : App.PACKS)
			{
				App.NUMBER_OF_STARS += cp.getNumberOfStar();
			}
			
		}
		
	}

	@Override
	public void onBackButton() {
		super.onBackButton();
		// Without the dialog, back starts the exit animation. For a null-item pack the preview
		// keeps whatever picture it already held. With the dialog open, back only closes it and
		// shows the layout again.
		if (!selectLevel) {
			if( App.PACKS.get(position()).getItem() != null)
				tmpBitmap = Game.getBitmap(App.ITEM_PACK_TO_DRAW[position()]);
			quit = true;
		}else{
			layoutDialog.setUnShow(true);
			layout.setVisible(true);
		}
	}

	@Override
	public void onInitialize() {
		super.onInitialize();
		layout = new LayoutSelectPack();
	}

	@Override
	public boolean enterOnResume() {
		return false;
	}

	@Override
	public void onEnter() {
		App.free(EnumStage.SELECTPACKS);
		layout.setVisible(false);
		layout.onEnter();

		// Animation state is reset so that each entry slides in from off-screen again.
		factor = 0;
		bitmapY = LayoutUtils.s(-1000);
		bitmapTmp = LayoutUtils.s(-1000);

		bitmapTmpStar = Bitmap.createScaledBitmap(Game.getBitmap(K.ITM_STAR_ON), LayoutUtils.s(20), LayoutUtils.s(28), true);
		
		tmpBitmap = Game.getBitmap(K.BUTTONS_BTN_ARCHEOLOGIE);
		FixedBackground.onInitialize(K.BACKGROUNDS_BG_HOME);
		super.onEnter();
		// Reopens on the pack saved by itemSelected.
		gallery.setPage(Preferences.getLastLevel());
		layoutDialog.onEnter();
		
		selectLevel = false;
		
		App.hideAll();
		App.showBanner();

	}

	@Override
	public void drawItem(int pos, int x, int y, boolean selected) {
		int wHlp ;
		int hHlp ;

			// Any exception while drawing one pack is caught and ignored, so the rest of the frame
			// still draws.
			try {
				positions(pos, x, y);
				// A null-item pack shows the random button instead of a pack image. The lock cover
				// is sized from pack 0's image.
				if( App.PACKS.get(pos).getItem() == null )
				{
					Bitmap hlp = Game.getBitmap(App.ITEM_PACK_TO_DRAW[0]);
					
					wHlp = hlp.getWidth() ;
					hHlp = hlp.getHeight() ;
					drawMyster(x - LayoutUtils.s(4), y - LayoutUtils.s(4),wHlp,hHlp);
				}
				else
				{
					Bitmap hlp = Game.getBitmap(App.ITEM_PACK_TO_DRAW[pos]);
					wHlp = hlp.getWidth() ;
					hHlp = hlp.getHeight() ;
					drawBitmapDuringAnimation(pos, x, y, hlp);
				}
				drawCache(pos, x, y, wHlp, hHlp);
			} catch (Exception e) {
			}
	}

	

	@Override
	public void drawSelector(int pos, int x, int y, boolean selected) {
		Bitmap bmp = selected ? Game.getBitmap(K.ELM_PROGRESSION_ON) : Game.getBitmap(K.ELM_PROGRESSION_OFF);
		// Dots are spaced s(30) apart from s(110). For example, pos 2 is drawn at s(110) + s(60).
		Game.drawBitmap(bmp, LayoutUtils.s(110) + LayoutUtils.s(30) * pos, Game.getSurfaceHeight() - LayoutUtils.s(35), LayoutUtils.s(24), LayoutUtils.s(24));
	}

	@Override
	public void itemSelected(int pos) {

		// A locked pack only raises action 0, and onCall shows the lock toast for it.
		if( ! App.PACKS.get(pos).isLock() ){
			switch (pos) {
			case 0:
				App.SCENE = EnumScene.ARCHEOLOGY;
				break;
			case 1:
				App.SCENE = EnumScene.ASTRO;
				break;
			case 2:
				App.SCENE = EnumScene.ROOM;
				break;
			case 3:
				App.SCENE = EnumScene.LABORATORY;
				break;
			case 4:
				App.SCENE = EnumScene.MARINE;
				break;
			case 5:
				App.SCENE = EnumScene.CASINO;
				break;
			case 6:
				App.SCENE = EnumScene.CIRCUS;
				break;
			case 7:
				App.SCENE = EnumScene.CUISINE;
				break;
			case 8:
				// Secret level: random scene
				switch (MathUtils.randomi(0, 8)) {
				case 0:
					App.SCENE = EnumScene.ARCHEOLOGY;
					break;
				case 1:
					App.SCENE = EnumScene.ASTRO;
					break;
				case 2:
					App.SCENE = EnumScene.ROOM;
					break;
				case 3:
					App.SCENE = EnumScene.LABORATORY;
					break;
				case 4:
					App.SCENE = EnumScene.MARINE;
					break;
				case 5:
					App.SCENE = EnumScene.CASINO;
					break;
				case 6:
					App.SCENE = EnumScene.CIRCUS;
					break;
				case 7:
					App.SCENE = EnumScene.CUISINE;
					break;
				default:
					break;
				}
				GoogleAnalytics.track("selectpack/SECRET_LEVEL/" + App.SCENE.toString());
				
				break;
			}

			// Persists the index so the next entry reopens on this pack.
			Preferences.setLastLevel(pos);
			Preferences.savePreferences(Game.getContext());
			GoogleAnalytics.track("selectpack/" + App.SCENE.toString());
			// Uses the gallery's current position, not pos. A pack with an item opens the dialog
			// and sets the inherited stop flag. A null-item pack sets goHard, which the next
			// onAction handles.
			if (App.PACKS.get(position()).getItem() != null) {
				
				Util.Log_e("TEST");
				
				layout.setVisible(false);
				layoutDialog.setShow(true);
				selectLevel =  true;
				stop = true;
				
			}else
			{
				goHard  = true;
			}
		}else{
			call(0);
		}
		
	}

	@Override
	public void onCall(int actionId) {
		switch( actionId )
		{
			case 0:
				// Fills the "%1s" placeholder in the lock message with the current pack's star
				// threshold.
				Toast.makeText(Game.getContext(), Game.getResString(R.string.toast_level_lock).replace("%1s", App.PACKS.get(position()).getMinStar().toString()), Toast.LENGTH_SHORT).show();
				break;
		}
	}

	@Override
	public int itemCount() {
		// Fixed at nine, matching the nine packs built in addItems and the cases 0 to 8 used
		// throughout.
		return 9;
	}

	@Override
	public void onRender() {

		FixedBackground.onRender();
		
		// The gallery draws only after the slide-in has finished and while not quitting. Otherwise
		// a backdrop at bitmapY and the preview at bitmapTmp are drawn.
		if(factor == 1. && ! quit )
			super.onRender();
		else
		{
			int marge = LayoutUtils.s(5);			
			Game.drawRect(0, bitmapY, LayoutUtils.s(480), LayoutUtils.s(322), App.PAINT_BACKGROUND);
			int x,y,wHlp,hHlp;
			x = LayoutUtils.s(-160) + Game.mBufferCW ;
			y = LayoutUtils.s(77) + bitmapTmp;
			
			// The lock cover is the preview size minus a margin on each side: 450 x 309 on HD, 300
			// x 206 otherwise.
			if(Game.isHD())
			{
				wHlp = 450 - (marge*2);
				hHlp = 309 - (marge*2);
			}else
			{
				wHlp = 300 - (marge*2);
				hHlp = 206 - (marge*2);
			}
				
			
			// The preview bitmap may have been recycled, so it is reloaded from the current pack's
			// item image before drawing.
			if(tmpBitmap.isRecycled())
				tmpBitmap = Game.getBitmap(App.ITEM_PACK_TO_DRAW[position()]);
			
			Game.drawBitmap(tmpBitmap, x+LayoutUtils.s(10), y+LayoutUtils.s(1) );
			
			if( App.PACKS.get(position()).isLock())
			{
				Paint p = new Paint();
				p.setColor(0x99000000);
				Game.drawRoundRect(x + marge*3, y+LayoutUtils.s(15) - marge*2, wHlp, hHlp, LayoutUtils.s(15), p);
			}

		}
		

		if( selectLevel )
		{
			// The dialog's star count is refreshed every frame from the current pack.
			layoutDialog.setNumberOfStar(App.PACKS.get(position()).getNumberOfStar());
			layoutDialog.onRender();
		}
		
		layout.onRender();
	}

	@Override
	public void onAction() {
		// Gallery input and the title are only processed once the slide-in has completed.
		if(factor == 1.0)
		{
			super.onAction();
			titleGestion();
		}
		
		animation();
		boolean ok = false;
		// The left arrow is hidden on the first pack and the right arrow on pack 8, the last of
		// the nine.
		if( position() != 0 )
			layout.setVisible_left(true);
		else
			layout.setVisible_left(false);
			
		if( position() != 8 )
			layout.setVisible_right(true);
		else
			layout.setVisible_right(false);
		
		layout.onAction();

		// Changing page with an arrow also closes an open dialog.
		if( layout.getBtn_arrow_left().onClick && layout.getBtn_arrow_left().isVisible() )
		{
			if(selectLevel)
				layoutDialog.setUnShow(true);
			gallery.setPage(position()-1);
		}else if(layout.getBtn_arrow_right().onClick && layout.getBtn_arrow_right().isVisible())
		{
			if(selectLevel)
				layoutDialog.setUnShow(true);
			gallery.setPage(position()+1);
		}

		// Applies difficulty index 2, the same values the hard button uses.
		if(goHard){
			App.NUMBER_OF_OBJECT_BY_LEVEL = App.NUMBER_OF_OBJECT[2];
			App.NUMBER_OF_OBJECT_TO_FIND_BY_LEVEL = App.NUMBER_OF_OBJECT_TO_FIND[2];
			App.LEVEL = 2;
			ok = true;
		}
		
		// Once the dialog has faded to alpha 0, the state is reset and a fresh dialog is built for
		// the next selection.
		if ( layoutDialog.getAlpha() == 0 && selectLevel) {
			selectLevel = false;
			stop = false;
			layoutDialog = new LayoutDialogLevel();
			layoutDialog.onEnter();
		}
		

		// Easy, medium and hard map to index 0, 1 and 2 of the object-count arrays and of
		// App.LEVEL.
		if( layoutDialog.getBtn_easy().onClick )
		{
			App.sndClick.play();
			App.NUMBER_OF_OBJECT_BY_LEVEL = App.NUMBER_OF_OBJECT[0];
			App.NUMBER_OF_OBJECT_TO_FIND_BY_LEVEL = App.NUMBER_OF_OBJECT_TO_FIND[0];
			App.LEVEL = 0;
			ok = true;
		}else if( layoutDialog.getBtn_medium().onClick )
		{
			App.sndClick.play();
			App.NUMBER_OF_OBJECT_BY_LEVEL = App.NUMBER_OF_OBJECT[1];
			App.NUMBER_OF_OBJECT_TO_FIND_BY_LEVEL = App.NUMBER_OF_OBJECT_TO_FIND[1];
			App.LEVEL = 1;
			ok = true;
		}else if( layoutDialog.getBtn_hard().onClick )
		{
			App.sndClick.play();
			App.NUMBER_OF_OBJECT_BY_LEVEL = App.NUMBER_OF_OBJECT[2];
			App.NUMBER_OF_OBJECT_TO_FIND_BY_LEVEL = App.NUMBER_OF_OBJECT_TO_FIND[2];
			App.LEVEL = 2;
			ok = true;
		}else if( ! goHard  )
		{
			return;
		}
		if( ok )
		{
			// goHard is cleared so the hard start does not fire again when the stage is
			// re-entered.
			goHard = false;
			App.STATE = EnumGameState.PLAY;
			Game.setStage(2);
		}
		
		
	}

	private void titleGestion() {
        switch (position())
        {
            case 0:
            	layout.setLabel_title(Game.getResString(R.string.label_archeologie));
                break;
            case 1:
            	layout.setLabel_title(Game.getResString(R.string.label_space));
                break;
            case 2:
            	layout.setLabel_title(Game.getResString(R.string.label_room));
                break;
            case 3:
            	layout.setLabel_title(Game.getResString(R.string.label_laboratory));
                break;
            case 4:
            	layout.setLabel_title(Game.getResString(R.string.label_marin));
                break;
            case 5:
            	layout.setLabel_title(Game.getResString(R.string.label_casino));
                break;
            case 6:
            	layout.setLabel_title(Game.getResString(R.string.label_circus));
                break;
            case 7:
            	layout.setLabel_title(Game.getResString(R.string.label_cuisine));
                break;
            case 8:
            	layout.setLabel_title(Game.getResString(R.string.label_secret_level));
                break;
            default:
                break;
        }
		
	}

	/**
	 * Draws the pack image with "n/9" beside the star icon. The text is drawn twice, first with
	 * the stroke paint and then with the fill paint, to outline it. Off HD, every x is shifted
	 * left by an unscaled 53 (40 + 13).
	 */
	private void drawBitmapDuringAnimation(int pos, int x, int y, Bitmap hlp) 
	{
		if(Game.isHD())
		{
			Game.drawBitmap(hlp, x + Game.mBufferCW , y +LayoutUtils.s(15));
			Game.drawBitmap(bitmapTmpStar, x+ Game.mBufferCW +LayoutUtils.s(220), y + LayoutUtils.s(21));
			Game.drawText(": " + App.PACKS.get(pos).getNumberOfStar() + "/9" , x+ Game.mBufferCW +LayoutUtils.s(245), y + LayoutUtils.s(35), App.PAINT_SMALL_STROKE);
			Game.drawText(": " + App.PACKS.get(pos).getNumberOfStar() + "/9" , x+ Game.mBufferCW +LayoutUtils.s(245), y + LayoutUtils.s(35), App.PAINT_SMALL);		

		}else
		{
			Game.drawBitmap(hlp, x +Game.mBufferCW-40-13, y +LayoutUtils.s(15));
			Game.drawBitmap(bitmapTmpStar, x+ Game.mBufferCW +LayoutUtils.s(220)-40-13, y + LayoutUtils.s(21));
			Game.drawText(": " + App.PACKS.get(pos).getNumberOfStar() + "/9" , x+ Game.mBufferCW +LayoutUtils.s(245)-40-13, y + LayoutUtils.s(35), App.PAINT_SMALL_STROKE);
			Game.drawText(": " + App.PACKS.get(pos).getNumberOfStar() + "/9" , x+ Game.mBufferCW +LayoutUtils.s(245)-40-13, y + LayoutUtils.s(35), App.PAINT_SMALL);		
		}
	}
	
	/**
	 * Only locked packs get a cover. It is a translucent black rounded rectangle, alpha 0x99, with
	 * a centred star and "total/threshold" text, for example "12/18". Off HD, x is shifted left by
	 * 53.
	 */
	private void drawCache(int pos, int x, int y, int wHlp, int hHlp) {
		if( App.PACKS.get(pos).isLock())
		{
			Paint p = new Paint();
			p.setColor(0x99000000);
			int marge = LayoutUtils.s(5);
			Bitmap b = Game.getBitmap(K.ITM_STAR_ON);
			int wB = b.getWidth();
			int hB = b.getHeight();
			if(!Game.isHD())
			{
				Game.drawRoundRect(x + Game.mBufferCW + marge-53, y + LayoutUtils.s(15) + marge, wHlp - marge*2 , hHlp - marge*2, LayoutUtils.s(15), p);
				Game.drawBitmap(b,( x+ Game.mBufferCW + wHlp/2 - wB/2)-53, y+ LayoutUtils.s(15) + hHlp/2 - hB/2 );
				Game.drawText(App.NUMBER_OF_STARS + "/" + App.PACKS.get(pos).getMinStar(), x + Game.mBufferCW + wHlp/2 - LayoutUtils.s(10) -53, y+ LayoutUtils.s(15) + hHlp/2 - LayoutUtils.s(10), App.PAINT_SMALL_STROKE);
				Game.drawText(App.NUMBER_OF_STARS + "/" + App.PACKS.get(pos).getMinStar(), x + Game.mBufferCW + wHlp/2 - LayoutUtils.s(10) -53, y+ LayoutUtils.s(15) + hHlp/2 - LayoutUtils.s(10), App.PAINT_SMALL);
			}else
			{
				Game.drawRoundRect(x + Game.mBufferCW + marge, y + LayoutUtils.s(15) + marge, wHlp - marge*2 , hHlp - marge*2, LayoutUtils.s(15), p);
				Game.drawBitmap(b, x + Game.mBufferCW + wHlp/2 - wB/2, y + LayoutUtils.s(15) + hHlp/2 - hB/2);
				Game.drawText(App.NUMBER_OF_STARS + "/" + App.PACKS.get(pos).getMinStar(), x + Game.mBufferCW + wHlp/2 - LayoutUtils.s(10), y + LayoutUtils.s(15) + hHlp/2 - LayoutUtils.s(10), App.PAINT_SMALL_STROKE);
				Game.drawText(App.NUMBER_OF_STARS + "/" + App.PACKS.get(pos).getMinStar(), x + Game.mBufferCW + wHlp/2 - LayoutUtils.s(10), y + LayoutUtils.s(15) + hHlp/2 - LayoutUtils.s(10), App.PAINT_SMALL);
			}
		}
	}

	/**
	 * Draws the random button inside the margin, with the same 53 shift off HD.
	 */
	private void drawMyster( int x ,int y, int wHlp , int hHlp)
	{
		int marge = LayoutUtils.s(5);
		
		if(Game.isHD())
		{
			Game.drawBitmap(Game.getBitmap(K.BUTTONS_BTN_RANDOM),  x + Game.mBufferCW + marge, y+ LayoutUtils.s(15) + marge);
		}else
			Game.drawBitmap(Game.getBitmap(K.BUTTONS_BTN_RANDOM),  x + Game.mBufferCW + marge-53, y+ LayoutUtils.s(15) + marge);
	}


	private void animation() {
		App.playMusic(3);

		if( selectLevel )
			layoutDialog.onAction();
		
		// factor grows by 0.07 per call. From 0 it is about 0.98 after 14 calls and about 1.05
		// after 15, so on the next call the last branch snaps it to exactly 1 and shows the
		// layout.
		if ( factor < 1 && ! quit ) 
		{
			factor += 0.07f;

			
			bitmapY = (int) MathUtils.lerpOvershoot(LayoutUtils.s(450),0, factor);
			bitmapTmp = (int) MathUtils.lerpOvershoot(LayoutUtils.s(575),0, factor);

			layout.setY(bitmapY);
		}else if (quit) {
			// Reverses the same curves. Once factor is at or below 0, the stage switches to 1 and
			// quit is cleared.
			if (factor > 0) {
				factor -= 0.07f;
				
				bitmapY = (int) MathUtils.lerpOvershoot(LayoutUtils.s(450),0, factor);
				layout.setY(bitmapY);
				bitmapTmp = (int) MathUtils.lerpOvershoot(LayoutUtils.s(575),0,factor);
			}
			else
			{
				quit = false;
				Game.setStage(1);
			}
		} else {
			if(factor != 1)
			{
				factor = 1;
				layout.setVisible(true);
			}
		}
		
	}
	
}
