/*
 * Keeps a process-wide map from integer ids to override paths. Both adapters consult it, with
 * folder ids and photo ids sharing one key space.
 */
package com.torvedor.localphoto.util;

import android.annotation.SuppressLint;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class PathCache {

	private static HashMap<Integer, String> paths = new HashMap<Integer, String>();

	/**
	 * An id that is present with a null value returns null rather than defPath.
	 */
	public static String getPath(int id, String defPath) {
		if (paths != null && paths.containsKey(id)) {
			return paths.get(id);
		}
		return defPath;
	}

	public static void putPath(Integer id, String path) {
		paths.put(id, path);
	}

	public static void clearPaths() {
		paths.clear();
	}

}
