/*
 * Data holder for one area-tree row. The Gson annotations map the reply's ar_ keys to readable
 * Java names, and the setters let code fill a row without Gson.
 */
package com.torvedor.domain;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the area tree: id to status hold ar_id, ar_parent_id, ar_first_py, ar_name, ar_type,
 * ar_longitude, ar_latitude, ar_zoomlv and ar_status, the order EstateDatabase reads them in.
 */
public class TextRecord {
	/**
	 * Because of SerializedName, Gson reads and writes ar_id, not id. Renaming the Java field
	 * leaves the JSON key unchanged, but changing the annotation breaks parsing.
	 */
	@SerializedName("ar_id")
	private String id;
	@SerializedName("ar_parent_id")
	private String parentId;
	@SerializedName("ar_first_py")
	private String firstPinyin;
	@SerializedName("ar_name")
	private String name;
	@SerializedName("ar_type")
	private String type;
	/**
	 * Longitude, latitude and zoom level stay strings, so any number parsing falls to the reader;
	 * a missing key leaves the field null.
	 */
	@SerializedName("ar_longitude")
	private String longitude;
	@SerializedName("ar_latitude")
	private String latitude;
	@SerializedName("ar_zoomlv")
	private String zoomLevel;
	@SerializedName("ar_status")
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getFirstPinyin() {
		return firstPinyin;
	}

	public void setFirstPinyin(String firstPinyin) {
		this.firstPinyin = firstPinyin;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getZoomLevel() {
		return zoomLevel;
	}

	public void setZoomLevel(String zoomLevel) {
		this.zoomLevel = zoomLevel;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
