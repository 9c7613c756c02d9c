/* Stand-in for the WiEngine 2D engine (no registry serves it): a node that takes touches. */
package com.wiyun.engine.nodes;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.wiyun.engine.utils.TargetSelector;

public class Layer extends Node {
	private boolean touchEnabled;

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public void setGestureEnabled(boolean enabled) {
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	/** Runs the selector once, delay seconds from now, on the main thread. */
	public void scheduleOnce(final TargetSelector selector, float delay) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				selector.invoke();
			}
		}, (long) (delay * 1000));
	}
}
