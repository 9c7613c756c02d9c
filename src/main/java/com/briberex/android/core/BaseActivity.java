/*
 * Base activity that sets up each screen at creation. It removes the title bar, keeps the screen
 * on, and binds the hardware volume keys to the music stream. A private helper shows a long toast
 * with the active network's type name and extra info.
 */
package com.briberex.android.core;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before any content view is set, so it sits directly
		// after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 屏幕常亮
		setVolumeControlStream(AudioManager.STREAM_MUSIC); //控制音量调节键只是调整音乐声音
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	private void checkNet(){
		ConnectivityManager manager =(ConnectivityManager)
		  getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// Nothing is shown when there is no active network or when the network reports no extra
		// info.
		if (null!= networkInfo && 
				(null!=networkInfo.getExtraInfo())){
		Toast.makeText(this, "network "+networkInfo.getTypeName()+" "+networkInfo.getExtraInfo(), 
		Toast.LENGTH_LONG).show();
		}
	}

	
}
