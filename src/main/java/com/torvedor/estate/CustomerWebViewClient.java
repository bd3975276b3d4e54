/*
 * Keeps HousePublishWebViewClient's in-view link loading unchanged and adds no behaviour.
 */
package com.torvedor.estate;

import android.support.v4.app.Fragment;

class CustomerWebViewClient extends HousePublishWebViewClient {
	CustomerWebViewClient(Fragment fragment) {
		super(fragment);
	}
}
