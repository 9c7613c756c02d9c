/*
 * Runs the swipe-driven knife screen. Touching starts a motion streak that follows the finger, and
 * lifting places a knife sprite at the start point, rotated to match the swipe direction.
 * wyTouchesBegan stores the start point in beginLoc, and wyTouchesEnded reads it to compute the
 * angle, so an end event depends on an earlier begin. More than 80 swipes, or releasing Back, Menu
 * or Home, opens Main and finishes the activity.
 */
package com.briberex.android.shoot;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.MotionStreak;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.Utilities;

import java.util.Random;

public class Knife extends Skeleton {

	/**
	 * Window size saved when KnifeLayer is built.
	 */
	private float w, h;

	/**
	 * Completed swipes, counted on touch end; the 81st ends the game.
	 */
	private int num = 0;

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
		Intent i = new Intent(Knife.this, Main.class);
		this.startActivity(i);
		Knife.this.finish();
	}

	@Override
	protected Layer createLayer() {
		return new KnifeLayer();
	}

	class KnifeLayer extends Layer {

		/**
		 * Trail drawn behind the finger; it is added as a child so it renders with the layer.
		 */
		MotionStreak mStreak;

		private WYPoint beginLoc;

		public KnifeLayer() {
			final WYSize s = Director.getInstance().getWindowSize();
			w = s.width;
			h = s.height;
			mStreak = MotionStreak.make(0.01f,
					Texture2D.make("streak.png"), new WYColor4B(255,255,255,255),2);
			addChild(mStreak);
			setTouchEnabled(true);
			setGestureEnabled(true);
			AudioManager.preloadEffect(R.raw.knife, 3);
			
			Toast.makeText(Knife.this, R.string.msg_knife_comming, Toast.LENGTH_LONG).show();

		}

		private void addNewSprite(WYPoint pos, Double rotation) {
			final Random random = new Random();
			// Adding 1 keeps the texture index from starting at 0.
			int rand = 1 + Utilities.rand(2);
			String path = String.format("knife%d.png", rand);
			final Sprite sprite = Sprite.make(Texture2D.make(path));
			sprite.setFlipX(random.nextBoolean());
			sprite.setFlipY(random.nextBoolean());
			Log.d(">>>>>>",""+rotation);
			// The angle in degrees comes from the swipe in wyTouchesEnded, not from a random value
			// as on the other screens.
			sprite.setRotation(rotation.floatValue());
			sprite.setAutoFit(true);
			addChild(sprite);
			sprite.setPosition( pos.x, pos.y);
			sprite.autoRelease();
		}

		@Override
		public boolean wyTouchesBegan(MotionEvent event) {
			beginLoc = Director.getInstance().convertToGL(event.getX(), event.getY());

			Log.i(">>>>", "###wyTouchesEnded() is called  ");

			// Starts the streak at the touch point; each move event then extends it.
			mStreak.addPoint(beginLoc.x,beginLoc.y,true);
			return true;
		}
		

		@Override
		public boolean wyTouchesMoved(MotionEvent event) {
			
			WYPoint loc = Director.getInstance().convertToGL(event.getX(), event.getY());
			mStreak.addPoint(loc.x,loc.y);
			return true;
		}

		@Override
		public boolean wyTouchesEnded(MotionEvent event) {
			WYPoint endLoc = Director.getInstance().convertToGL(event.getX(), event.getY());

			Log.i(">>>>", "###wyTouchesBegan() is called  ");
			
			// The deltas are in GL coordinates, from the start point to the release point.
			float dx = endLoc.x - beginLoc.x;
			float dy = endLoc.y - beginLoc.y;
			Double rotation = 0.0;
			if(dx==0){
				rotation = Math.atan(dy/dx);
				
			}else{
				rotation = Double.MIN_VALUE;
				
			}

			// 划动方向换算成角度
			 rotation = Math.atan2(-dy, dx)*180/Math.PI;
			 // Angle comes from atan2(-dy, dx), e.g. dx=10, dy=10 gives -45 degrees and dx=-10,
			 // dy=-10 gives 135; dx=0 gives ±90, and a release with no movement gives 0.
			 addNewSprite(beginLoc, rotation);
			AudioManager.playEffect(R.raw.knife);
			

			
			
			// Counted once per finished swipe, not per touch down.
			num++;
			if (num > 80) {
				gameOver();
			}
			return true;
		}

	}
}
