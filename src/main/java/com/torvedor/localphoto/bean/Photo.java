/*
 * Represents one selectable image: the id keys PathCache, the name is PhotoGridAdapter's default
 * load URI, and the path is handed to ImageViewAware.
 */
package com.torvedor.localphoto.bean;

import java.io.Serializable;

public class Photo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private String name;

	private String path;

	/**
	 * PhotoGridAdapter reads this flag to choose between the selected and the normal mark.
	 */
	private boolean selected = false;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
