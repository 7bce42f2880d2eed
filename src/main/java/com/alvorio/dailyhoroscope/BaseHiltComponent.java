package com.alvorio.dailyhoroscope;

/**
 * Top-level Hilt component base that joins its component and manager contracts.
 */
public abstract class BaseHiltComponent implements dagger.hilt.android.components.a, dagger.hilt.android.internal.managers.a.a_2, dagger.hilt.android.internal.managers.c.c_2, dagger.hilt.internal.a {
}
