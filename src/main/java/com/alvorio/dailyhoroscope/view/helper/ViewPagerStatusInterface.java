/*
 * One callback; the status arrives boxed and may be null.
 */
package com.alvorio.dailyhoroscope.view.helper;

/**
 * A page of the home pager that is told whether the pager may be swiped.
 */
public interface ViewPagerStatusInterface {
    void setViewPagerStatus(Boolean status);
}
