/*
 * Runs the touch-driven shooting screen, where the "flag" intent extra read at creation chooses
 * the weapon for every touch. On each touch GunLayer does one of three things: it places one shot
 * sprite, swings a new Hammer, or starts a worker thread that queues a burst of sprites onto the
 * engine's GL thread. Touches are counted in num, and once the count passes a per-weapon limit the
 * game returns to Main. Releasing Back, Menu or Home does the same.
 */
package com.briberex.android.shoot;

import android.content.Intent;
import android.os.Bundle;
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
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.Utilities;

import java.util.Random;

public class Gun extends Skeleton {
	/**
	 * Touches since this activity started; compared with limitNum after every touch.
	 */
	private int num = 0;
	/**
	 * Static, so it is shared across Gun instances; each touch sets it before the check: 80 for
	 * gun, 30 for hammer, 20 for the burst.
	 */
	private static int limitNum = 80;
	private String flag;
	/**
	 * Window size captured when GunLayer is built; addNewSprite sizes sprites from w.
	 */
	private float w, h;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// May be null, in which case every touch falls through to the burst branch.
		flag = getIntent().getStringExtra("flag");
	}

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
			// Both press and release of these keys are consumed, so the system never acts on them;
			// only the release ends the game.
			return true;
		}
		return super.dispatchKeyEvent(event);

	}

	/**
	 * Opens Main and finishes this activity, which removes the round from the back stack.
	 */
	private void gameOver() {
		Intent i = new Intent(Gun.this, Main.class);
		this.startActivity(i);
		Gun.this.finish();
	}

	@Override
	protected Layer createLayer() {
		return new GunLayer();
	}

	class GunLayer extends Layer implements Const {

		public GunLayer() {
			final WYSize s = Director.getInstance().getWindowSize();
			w = s.width;
			h = s.height;

			setTouchEnabled(true);

			// 添加音效
			AudioManager.preloadEffect(R.raw.shoot1, 1); // 加载游戏中的音乐
			AudioManager.preloadEffect(R.raw.shot_ogg, 3);
			AudioManager.preloadEffect(R.raw.knife, 1);
			AudioManager.preloadEffect(R.raw.hammer, 1);

			Toast.makeText(Gun.this, R.string.msg_gun_comming,
					Toast.LENGTH_LONG).show();

		}

		public void addNewSprite(WYPoint pos) {
			AudioManager.playEffect(R.raw.shot_ogg);
			final Random random = new Random();

			// The random index is appended to "shoot" to choose one of several textures.
			int rand = Utilities.rand(3);
			String path = String.format("shoot%d.png", rand);

			final Sprite sprite = Sprite.make(Texture2D.make(path));
			sprite.setFlipX(random.nextBoolean());
			sprite.setFlipY(random.nextBoolean());
			sprite.setRotation(random.nextFloat() * 360);
			sprite.setAutoFit(true);
			// Side length runs from half to five-sixths of the window width; for example, w=480
			// gives 240 up to 400.
			float width = w / 2 + random.nextFloat() * w / 3;
			sprite.setContentSize(width, width);
			addChild(sprite);
			sprite.setPosition( pos.x, pos.y);
			sprite.autoRelease();
		}

		/**
		 * Fires 3 + Utilities.rand(3) sprites, sleeping 100 ms between them on the calling thread (a
		 * worker, not the engine's), each added on the engine's thread and offset by rand(200)-100 on
		 * both axes.
		 */
		public void emmageeShoot(float dt, WYPoint pos) {
			int count = 3 + Utilities.rand(3);
			for (int j = 0; j < count; j++) {

				// Each shot is queued so the layer is changed on the engine's thread while this
				// loop sleeps on the worker thread.
				mGLView.queueEvent(new Runnable() {
					@Override
					public void run() {
						AudioManager.playEffect(R.raw.shoot1);
						final Random random = new Random();
						int rand = Utilities.rand(2);
						String path = String.format("shoot_jgq_%d.png", rand);

						final Sprite sprite = Sprite.make(Texture2D.make(path));
						sprite.setFlipX(random.nextBoolean());
						sprite.setFlipY(random.nextBoolean());
						sprite.setRotation(random.nextFloat() * 360);
						sprite.setAutoFit(true);
						addChild(sprite);
						int offsetX = Utilities.rand(200) - 100;
						int offsetY = Utilities.rand(200) - 100;
						sprite.setPosition(pos.x+offsetX, pos.y + offsetY);
						sprite.autoRelease();// 释放资源
					}
				});

				Log.d(">>>>emmageeShoot", "emmageeShoot" + j);
				try {
					// The pause spreads the burst over time instead of drawing all shots in one
					// frame.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public boolean wyTouchesBegan(MotionEvent event) {
			Log.i(">>>>", "###wyTouchesBegan() is called ,flag: " + flag);
			WYPoint location = Director.getInstance().convertToGL(event.getX(),
					event.getY());
			                                
			// Only the exact strings "gun" and VALUE_HAMMER choose those weapons; null or any
			// other value gives the burst.
			if (flag != null && flag.equals("gun")) {
				addNewSprite(location);
				limitNum = 80;
			} else if (flag != null && flag.equals(VALUE_HAMMER)) {
				limitNum = 30;
				// A new Hammer is built for each touch, so each hit gets its own sprite with a
				// fresh random size and angle.
				Hammer hammer = new Hammer();
				hammer.hit(this, location);
				
			} else {
				// The selector string must match emmageeShoot's exact name and parameter types, or
				// the call cannot resolve it.
				TargetSelector sel = new TargetSelector(this,
						"emmageeShoot(float,com.wiyun.engine.types.WYPoint)",
						new Object[] { 0.0f, location });
				// emmageeShoot sleeps between shots, so it runs on its own thread, not the engine's.
				new Thread() {
					@Override
					public void run() {
						sel.invoke();
					}
				}.start();
				
				
				limitNum = 20;
			}
			// The count goes up before the check, so the game ends on touch limitNum+1; for
			// example, with 80 the 81st gun touch ends it.
			num++;
			if (num > limitNum) {
				gameOver();
			}

			return true;
		}
	}

}
