/*
 * Read-only holder of an agent's profile: seven private strings with getters and no setters, so
 * each stays null unless the parser writes it.
 */
package com.torvedor.domain;

/**
 * The agent's profile as AdminUser/info sends it.
 */
public class Person {
	private String realname;
	private String mobileno;
	private String store_name;
	private String address;
	private String user_url;
	private String user_code;
	private String header_image;

	public String getRealname() {
		return realname;
	}

	public String getMobileno() {
		return mobileno;
	}

	public String getStore_name() {
		return store_name;
	}

	public String getAddress() {
		return address;
	}

	public String getUser_url() {
		return user_url;
	}

	public String getUser_code() {
		return user_code;
	}

	public String getHeader_image() {
		return header_image;
	}
}
