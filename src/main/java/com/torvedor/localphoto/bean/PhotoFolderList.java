/*
 * Wraps a list of folders in one Serializable object, so the whole list can be serialized as a
 * single value.
 */
package com.torvedor.localphoto.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoFolderList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<PhotoFolder> folders;

	public List<PhotoFolder> getFolders() {
		return folders;
	}

	public void setFolders(List<PhotoFolder> folders) {
		this.folders = folders;
	}

}
