/*
 * Keeps the inherited back-key handling unchanged and adds no behaviour of its own.
 */
package com.torvedor.estate;

import android.support.v4.app.Fragment;

class CustomerKeyListener extends HousePublishKeyListener {
	CustomerKeyListener(Fragment fragment) {
		super(fragment);
	}
}
