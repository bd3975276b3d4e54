/*
 * Represents a folder as FolderAdapter shows it: the id keys PathCache, dirPath is the default
 * cover load URI, and coverPath goes to ImageViewAware. The size of the photos list is the count
 * that FolderAdapter displays.
 */
package com.torvedor.localphoto.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoFolder implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	
	private String coverPath;
	
	private String dirPath;
	
	private String name;
	
	/**
	 * FolderAdapter reads the size of this list for every row, so it must be set before the folder
	 * is displayed.
	 */
	private List<Photo> photos;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public String getDirPath() {
		return dirPath;
	}

	public void setDirPath(String dirPath) {
		this.dirPath = dirPath;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Photo> getPhotos() {
		return photos;
	}

	public void setPhotos(List<Photo> photos) {
		this.photos = photos;
	}

}
