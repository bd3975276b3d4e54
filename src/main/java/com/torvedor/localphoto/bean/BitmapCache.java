/*
 * Maps names to bitmaps with weakly held keys; hasBitmap needs the key to be present and its value
 * to be non-null.
 */
package com.torvedor.localphoto.bean;

import android.graphics.Bitmap;

import java.util.WeakHashMap;

public class BitmapCache extends WeakHashMap<String, Bitmap> {

	public boolean hasBitmap(String name) {
		return this.containsKey(name) && this.get(name) != null;
	}

}
