/* Stand-in for the maker's engine: a screen of the game, run by Game's frame loop. */
package com.jalreto.game.engine;

public abstract class GameStage {
	boolean initialized;

	public void onInitialize() {
	}

	public void onEnter() {
	}

	public void onLeave() {
	}

	public abstract void onAction();

	public abstract void onRender();

	public void onBackButton() {
	}

	/** Whether the stage is entered again when the activity resumes. */
	public boolean enterOnResume() {
		return true;
	}

	/** Runs onCall(id) on the UI thread. */
	public void call(final int id) {
		Game.getContext().runOnUiThread(new Runnable() {
			public void run() {
				onCall(id);
			}
		});
	}

	public void onCall(int id) {
	}
}
