/*
 * Request body that Gson serialises with a list of language ids under the languageIds key.
 */
package com.alvorio.module.findastro.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LanguageIdsRequest
{

	@SerializedName("languageIds")
	private List<String> languageIds = null;

	public LanguageIdsRequest()
	{
	}

	/**
	 * Stores the given list itself, not a copy.
	 */
	public final void setLanguageIds(ArrayList arrayList)
	{
		this.languageIds = arrayList;
	}

}
