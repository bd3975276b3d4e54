/*
 * Data holder for one listing. It has private fields and getters only, with no setters or
 * constructor arguments, so its values are set only by code that writes the fields directly.
 * String fields stay null when unset, and number fields stay 0.
 */
package com.torvedor.domain;

/**
 * A listing as AdminSecondary/info and AdminRenting/info send it; av_price is in yuan.
 */
public class House {
	private String av_name;
	private String av_pro_name;
	private String av_address;
	private String av_gfa;
	private String av_content;
	private String av_province_id;
	private String av_city_id;
	private String av_ar_id;
	/**
	 * Room, hall and toilet counts read 0 both when unset and when there are none.
	 */
	private int av_room;
	private int av_hall;
	private int av_toilet;
	/**
	 * Floor and floor height are whole numbers; unset they read 0, the same as a real value of 0.
	 */
	private int av_floor;
	private int av_floor_height;
	private String av_category;
	private String av_image_list;
	/**
	 * A double, so it can hold fractions of a yuan; unset it reads 0.0, the same as a listed price
	 * of zero.
	 */
	private double av_price;
	/**
	 * Unlike av_price, the monthly price is kept as text, so no arithmetic is done on it here.
	 */
	private String av_month_price;
	/**
	 * Each av_conf_ field is one string per furnishing item, and none of them is interpreted in
	 * this class.
	 */
	private String av_conf_bed;
	private String av_conf_wardrobe;
	private String av_conf_sofa;
	private String av_conf_tv;
	private String av_conf_refrigerator;
	private String av_conf_washer;
	private String av_conf_air_condition;
	private String av_conf_calorifier;
	private String av_conf_net;
	private String av_conf_heating;
	private String av_conf_office;

	public String getAv_name() {
		return av_name;
	}

	public String getAv_pro_name() {
		return av_pro_name;
	}

	public String getAv_address() {
		return av_address;
	}

	public String getAv_gfa() {
		return av_gfa;
	}

	public String getAv_content() {
		return av_content;
	}

	public String getAv_province_id() {
		return av_province_id;
	}

	public String getAv_city_id() {
		return av_city_id;
	}

	public String getAv_ar_id() {
		return av_ar_id;
	}

	public int getAv_room() {
		return av_room;
	}

	public int getAv_hall() {
		return av_hall;
	}

	public int getAv_toilet() {
		return av_toilet;
	}

	public int getAv_floor() {
		return av_floor;
	}

	public int getAv_floor_height() {
		return av_floor_height;
	}

	public String getAv_category() {
		return av_category;
	}

	public String getAv_image_list() {
		return av_image_list;
	}

	public double getAv_price() {
		return av_price;
	}

	public String getAv_month_price() {
		return av_month_price;
	}

	public String getAv_conf_bed() {
		return av_conf_bed;
	}

	public String getAv_conf_wardrobe() {
		return av_conf_wardrobe;
	}

	public String getAv_conf_sofa() {
		return av_conf_sofa;
	}

	public String getAv_conf_tv() {
		return av_conf_tv;
	}

	public String getAv_conf_refrigerator() {
		return av_conf_refrigerator;
	}

	public String getAv_conf_washer() {
		return av_conf_washer;
	}

	public String getAv_conf_air_condition() {
		return av_conf_air_condition;
	}

	public String getAv_conf_calorifier() {
		return av_conf_calorifier;
	}

	public String getAv_conf_net() {
		return av_conf_net;
	}

	public String getAv_conf_heating() {
		return av_conf_heating;
	}

	public String getAv_conf_office() {
		return av_conf_office;
	}
}
