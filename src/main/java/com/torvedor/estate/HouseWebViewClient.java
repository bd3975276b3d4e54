/*
 * Keeps HousePublishWebViewClient's in-view link loading unchanged and adds no behaviour.
 */
package com.torvedor.estate;

import android.support.v4.app.Fragment;

class HouseWebViewClient extends HousePublishWebViewClient {
	HouseWebViewClient(Fragment fragment) {
		super(fragment);
	}
}
