/*
 * Holds a list of Photo objects in one Serializable object, so the list can be serialized as a
 * single value.
 */
package com.torvedor.localphoto.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Photo> photos;

	public List<Photo> getPhotos() {
		return photos;
	}

	public void setPhotos(List<Photo> photos) {
		this.photos = photos;
	}

}
