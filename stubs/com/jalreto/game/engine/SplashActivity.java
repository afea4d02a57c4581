/* Stand-in for the maker's engine: shows a picture of the assets, then starts the next activity. */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public abstract class SplashActivity extends Activity {
	private final Class<? extends Activity> next;
	private final String asset;
	private final long delay;

	protected SplashActivity(Class<? extends Activity> next, String asset, long fadeTime, long showTime) {
		this.next = next;
		this.asset = asset;
		this.delay = fadeTime + showTime;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		try (InputStream in = getAssets().open(asset)) {
			image.setImageBitmap(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new IllegalStateException(asset, e);
		}
		setContentView(image);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(SplashActivity.this, next));
				finish();
			}
		}, delay);
	}
}
