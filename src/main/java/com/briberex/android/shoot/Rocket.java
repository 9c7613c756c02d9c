/*
 * Runs the tap-driven rocket screen. Each tap plays the missile sound at once, posts a toast, and
 * starts a worker thread that waits 1.5 seconds and then queues a large rocket sprite at the tap
 * point on the engine's thread. Taps are counted in num; the 51st tap, or releasing Back, Menu or
 * Home, opens Main and finishes the activity.
 */
package com.briberex.android.shoot;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.Random;

public class Rocket extends Skeleton {
	private static final int LIMIT_NUM = 50;
	private int num = 0;
	private float w, h;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		Log.d("#########", "event.getKeyCode()" + event.getKeyCode());
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				|| event.getKeyCode() == KeyEvent.KEYCODE_MENU
				|| event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
			// 松开返回、菜单或主页键时结束游戏
			if (event.getAction() == KeyEvent.ACTION_UP) {
				gameOver();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);

	}

	private void gameOver() {
		Intent i = new Intent(Rocket.this, Main.class);
		this.startActivity(i);
		Rocket.this.finish();
	}

	@Override
	protected Layer createLayer() {
		return new RocketLayer();
	}

	class RocketLayer extends Layer {

		public RocketLayer() {
			final WYSize s = Director.getInstance().getWindowSize();
			w = s.width;
			h = s.height;
			setTouchEnabled(true);
			AudioManager.preloadEffect(R.raw.missile, 3); 
		}

		private void addNewSprite(WYPoint pos) {
			Random random = new Random();
			Sprite sprite = Sprite.make(Texture2D.make("rocket.png"));
			sprite.setFlipX(random.nextBoolean());
			sprite.setFlipY(random.nextBoolean());
			sprite.setRotation(random.nextFloat() * 360);
			sprite.setAutoFit(true);
			// Side runs from the full window width to four-thirds of it; for example, w=480 gives
			// 480 up to 640.
			float width = w + random.nextFloat() * w / 3;
			sprite.setContentSize(width, width);
			addChild(sprite);
			sprite.setPosition(pos.x, pos.y);
			sprite.autoRelease();// 释放资源
		}

		@Override
		public boolean wyTouchesBegan(MotionEvent event) {
			Log.i(">>>>", "###wyTouchesBegan() is called  ");
			WYPoint location = Director.getInstance().convertToGL(event.getX(),
					event.getY());
			
			AudioManager.playEffect(R.raw.missile);

			// Posting through the view runs the toast on the UI thread.
			mGLView.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(Rocket.this, R.string.msg_rocket_comming,
							Toast.LENGTH_LONG).show();
				}
			});
			// 延迟后显示火箭
			new Thread() {
				@Override
				public void run() {
					try {
						sleep(1500);
						// After the delay, the sprite is queued so the layer is changed on the
						// engine's thread rather than on this worker.
						mGLView.queueEvent(new Runnable() {
							@Override
							public void run() {
								addNewSprite(location);
							}
						});
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}.start();
			// The tap is counted right away, not when its rocket appears.
			num++;
			if (num > LIMIT_NUM) {
				gameOver();
			}

			return true;
		}

	}
}
