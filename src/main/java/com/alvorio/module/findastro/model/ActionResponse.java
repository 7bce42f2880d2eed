/*
 * Gson maps a reply's success flag and message here, but only the flag has a getter.
 */
package com.alvorio.module.findastro.model;

import com.google.gson.annotations.SerializedName;

public final class ActionResponse
{

	@SerializedName("success")
	private Boolean success;

	@SerializedName("message")
	private String message;

	public final Boolean getSuccess()
	{
		return this.success;
	}
}
