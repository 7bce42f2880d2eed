/*
 * Gson target for a reply with a success flag and a message; only the flag is readable.
 */
package com.alvorio.module.findastro.model;

import com.google.gson.annotations.SerializedName;

public final class SuccessMessageResponse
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
