/*
 * Request body that Gson serialises from profile details: name, contact, coordinates, gender,
 * birth date, time and place, country, chart style and picture URL, all as strings. Callers fill
 * it through setters, and only date of birth and phone can be read back.
 */
package com.alvorio.module.findastro.model;

import com.google.gson.annotations.SerializedName;

public final class UserDetailsRequest
{

	@SerializedName("name")
	private String name;

	@SerializedName("email")
	private String email;

	@SerializedName("phone")
	private String phone;

	/**
	 * Coordinates are sent as strings, not numbers.
	 */
	@SerializedName("lat")
	private String lat;

	/**
	 * The JSON key is long while the field is lng.
	 */
	@SerializedName("long")
	private String lng;

	@SerializedName("gender")
	private String gender;

	@SerializedName("dateOfBirth")
	private String dateOfBirth;

	@SerializedName("timeOfBirth")
	private String timeOfBirth;

	@SerializedName("placeOfBirth")
	private String placeOfBirth;

	@SerializedName("country")
	private String country;

	/**
	 * Uses the same horoscopeStyle key that the login and registration profiles read into
	 * chartStyle.
	 */
	@SerializedName("horoscopeStyle")
	private String horoscopeStyle;

	/**
	 * No setter takes a URL, so clearProfileUrl is the only way this field gets a value.
	 */
	@SerializedName("profileUrl")
	private String profileUrl;

	public final String getDateOfBirth()
	{
		return dateOfBirth;
	}

	public final String getPhone()
	{
		return phone;
	}
	public final void setCountry(String country)
	{
		this.country = country;
	}

	public final void setDateOfBirth(String dateOfBirth)
	{
		this.dateOfBirth = dateOfBirth;
	}

	public final void setEmail(String email)
	{
		this.email = email;
	}

	public final void setGender(String gender)
	{
		this.gender = gender;
	}

	public final void setHoroscopeStyle(String horoscopeStyle)
	{
		this.horoscopeStyle = horoscopeStyle;
	}

	public final void setLat(String lat)
	{
		this.lat = lat;
	}

	public final void setLng(String lng)
	{
		this.lng = lng;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final void setPhone(String phone)
	{
		this.phone = phone;
	}

	public final void setPlaceOfBirth(String placeOfBirth)
	{
		this.placeOfBirth = placeOfBirth;
	}

	/**
	 * Stores an empty string rather than null, so Gson, which skips null fields by default, still
	 * sends profileUrl, with an empty value.
	 */
	public final void clearProfileUrl()
	{
		this.profileUrl = "";
	}

	public final void setTimeOfBirth(String timeOfBirth)
	{
		this.timeOfBirth = timeOfBirth;
	}
}
