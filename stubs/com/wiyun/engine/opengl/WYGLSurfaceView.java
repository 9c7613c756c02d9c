/* Stand-in for the WiEngine 2D engine (no registry serves it): a plain view, no GL; hands touches to the running scene. */
package com.wiyun.engine.opengl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;

public class WYGLSurfaceView extends View {

	public WYGLSurfaceView(Context context) {
		super(context);
		Director.getInstance().setContext(context);
	}

	/** Runs r on the engine's thread: here the main thread, where touches and schedules run too. */
	public void queueEvent(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** Down, move and up go to the running scene's touch-enabled layers. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Scene scene = Director.getInstance().getRunningScene();
		if (scene == null) {
			return false;
		}
		for (Node node : scene.getChildren()) {
			if (!(node instanceof Layer) || !((Layer) node).isTouchEnabled()) {
				continue;
			}
			Layer layer = (Layer) node;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				layer.wyTouchesBegan(event);
				break;
			case MotionEvent.ACTION_MOVE:
				layer.wyTouchesMoved(event);
				break;
			case MotionEvent.ACTION_UP:
				layer.wyTouchesEnded(event);
				break;
			}
		}
		return true;
	}
}
