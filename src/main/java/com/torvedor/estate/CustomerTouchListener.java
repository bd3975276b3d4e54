/*
 * Keeps StoreTouchListener's focus request on touch and adds no behaviour.
 */
package com.torvedor.estate;

import android.support.v4.app.Fragment;

class CustomerTouchListener extends StoreTouchListener {
	CustomerTouchListener(Fragment fragment) {
		super(fragment);
	}
}
