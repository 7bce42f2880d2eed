package com.alvorio.dailyhoroscope.view.helper;

/**
 * Marks the home screen's "Your Today" fragment; YourTodayPresenter drives it.
 */
public interface YourTodayListener {
}
