package com.torvedor.domain;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the area tree: text1 to text9 hold ar_id, ar_parent_id, ar_first_py, ar_name, ar_type,
 * ar_longitude, ar_latitude, ar_zoomlv and ar_status, the order EstateDatabase reads them in.
 */
public class TextRecord {
	@SerializedName("ar_id")
	private String text1;
	@SerializedName("ar_parent_id")
	private String text2;
	@SerializedName("ar_first_py")
	private String text3;
	@SerializedName("ar_name")
	private String text4;
	@SerializedName("ar_type")
	private String text5;
	@SerializedName("ar_longitude")
	private String text6;
	@SerializedName("ar_latitude")
	private String text7;
	@SerializedName("ar_zoomlv")
	private String text8;
	@SerializedName("ar_status")
	private String text9;

	public String getText1() {
		return text1;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public String getText2() {
		return text2;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public String getText3() {
		return text3;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public String getText4() {
		return text4;
	}

	public void setText4(String text4) {
		this.text4 = text4;
	}

	public String getText5() {
		return text5;
	}

	public void setText5(String text5) {
		this.text5 = text5;
	}

	public String getText6() {
		return text6;
	}

	public void setText6(String text6) {
		this.text6 = text6;
	}

	public String getText7() {
		return text7;
	}

	public void setText7(String text7) {
		this.text7 = text7;
	}

	public String getText8() {
		return text8;
	}

	public void setText8(String text8) {
		this.text8 = text8;
	}

	public String getText9() {
		return text9;
	}

	public void setText9(String text9) {
		this.text9 = text9;
	}
}
