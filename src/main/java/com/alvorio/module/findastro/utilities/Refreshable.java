/*
 * Single-method contract that implementers fulfil by acting when refresh is called.
 */
package com.alvorio.module.findastro.utilities;

public interface Refreshable {
	void refresh();
}
