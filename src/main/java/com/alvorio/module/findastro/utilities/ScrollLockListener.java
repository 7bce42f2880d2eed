/*
 * CustomWebViewFindastro passes true on over-scroll and false on touch down to a host activity
 * that implements this.
 */
package com.alvorio.module.findastro.utilities;

public interface ScrollLockListener
{

	void setScrollLocked(boolean locked);
}
