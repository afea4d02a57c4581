/*
 * Counts down from a number of seconds, using SystemClock.elapsedRealtime() as the clock. start()
 * sets a deadline, each onAction() stores the remaining milliseconds in t, and onRender() draws t
 * as minutes and seconds. pause() and resume() push the deadline back by the paused span, and
 * penality() pulls it forward. Once t drops below zero the chrono disables and hides itself.
 */
package com.jalreto.game.HiddenObject.gameObject;

import android.os.SystemClock;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.stages.StageIngame;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public class GameObject_Chrono extends GameObject {

	private long t;
	private long tpause;
	private long timeStart;
	private int start;
	private float factorBadChrono = 0;
	private boolean isOnPause = false;
	private boolean started = false;
	
	public GameObject_Chrono(int x, int y) {
		this.x = x;
		this.y = y;
		this.timeStart = 0;
	}
	
	public void start(int s) {
		this.start = s;
		started = true;
		tpause = 0;
		timeStart = SystemClock.elapsedRealtime() + start*1000;
		setEnabled(true);
		setVisible(true);
	}
	
	public void startAtLevel(int i) {
		start(App.TIMES[i]);
	}
	
	public String getTime()
	{
		// Formats t as m:ss; for example, 65000 ms gives "1:05".
		return t/1000/60 + ":" + ((t/1000)%60 < 10 ? "0" : "") + (t/1000)%60;
	}
	
	public long getSeconds()
	{
		return t/1000;
	}
	
	public int getWinStars() {
		int sec = (int)getSeconds();
		int win = 3;
		// Each threshold above the remaining seconds costs a star: thresholds 30 and 10 with 20
		// seconds left give 2 stars.
		if( App.TIME_TO_LOSE_FIRST_STAR[App.LEVEL] > sec ) {
			win--;
		}
		if( App.TIME_TO_LOSE_SECOND_STAR[App.LEVEL] > sec ) {
			win--;
		}
		return win;
	}
	
	public void pause() {
		if( started ) {
			isOnPause = true;
			tpause = SystemClock.elapsedRealtime();
			setEnabled(false);
		}
	}
	
	public void resume() {
		if( started && isOnPause ) {
			isOnPause = false;
			// A 4000 ms pause moves the deadline 4000 ms later, so paused time is not counted
			// down.
			timeStart += SystemClock.elapsedRealtime()-tpause;
			setEnabled(true);
		}
	}
	
	@Override
	public void onAction() {
		if( enabled ) {
			t = timeStart-SystemClock.elapsedRealtime();
			if( t < 0 ) {
				setEnabled(false);
				setVisible(false);
			}
			if( StageIngame.big ) {
				// Rising by 0.09 per action from 0, the counter reaches 1.5 after 17 steps, and
				// the next action clears StageIngame.big.
				if( factorBadChrono < 1.5 ) {
					factorBadChrono +=0.09;
				} else {
					StageIngame.big = false;
					factorBadChrono = 0;
				}
			}
		}
	}

	@Override
	public void onRender() {
		if( visible ) {
			if (!StageIngame.big && !StageIngame.end)
			{
				Game.drawText(getTime(), (int)x, (int)y, App.PAINT_TIME_STROKE);
				Game.drawText(getTime(), (int)x, (int)y, App.PAINT_TIME);
			}
			else
			{
				Game.drawText(getTime(), (int)x-Game.scalei(4), (int)y+Game.scalei(2), App.PAINT_TIME_STROKE_BAD);
				Game.drawText(getTime(), (int)x-Game.scalei(4), (int)y+Game.scalei(2), App.PAINT_TIME_BAD);
			}
		}
	}
	
	public boolean isOutOfTime() {
		return t<0;
	}
	
	public void penality(int i) {
		// Takes whole seconds off the deadline; for example, 5 removes 5000 ms of remaining time.
		timeStart -= i*1000;
	}

	public int getStart() {
		return start;
	}
	
}
