/*
 * Activity base that turns Back into a two-press exit: the first press shows the quit hint and
 * stamps the time, and a second press within 2000 ms finishes the activity and ends the process.
 */
package com.torvedor.estate;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.torvedor.fcwd.R;

public class BaseActivity extends Activity {

	/**
	 * Starts at 0, so the first Back press always sees a gap far above 2000 ms and only shows the
	 * hint.
	 */
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(this,
						this.getResources().getString(R.string.quit_system),
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
