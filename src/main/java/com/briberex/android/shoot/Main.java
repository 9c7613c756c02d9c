package com.briberex.android.shoot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.briberex.android.core.BaseActivity;

/**
 * The menu: each button opens its mode and finishes the menu; each mode starts a new Main when it
 * ends.
 */
public class Main extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		int[] ids = { R.id.btn_gun, R.id.btn_emmagee, R.id.btn_hammer,
				R.id.btn_knife, R.id.btn_rocket, R.id.btn_exit };
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.btn_gun:
			i = new Intent(this, Gun.class).putExtra("flag", "gun");
			break;
		case R.id.btn_hammer:
			i = new Intent(this, Gun.class).putExtra("flag", Const.VALUE_HAMMER);
			break;
		case R.id.btn_emmagee:
			// No flag: Gun's burst mode.
			i = new Intent(this, Gun.class);
			break;
		case R.id.btn_knife:
			i = new Intent(this, Knife.class);
			break;
		case R.id.btn_rocket:
			i = new Intent(this, Rocket.class);
			break;
		default: // btn_exit
			finish();
			return;
		}
		startActivity(i);
		finish();
	}
}
