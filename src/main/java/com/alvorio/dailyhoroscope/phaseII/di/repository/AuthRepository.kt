/*
 * Gives the signed-in user's identity as text; the non-null String return types mean callers
 * always get a string, "" standing for none.
 */
package com.alvorio.dailyhoroscope.phaseII.di.repository

interface AuthRepository {
    /** What the backend knows the user by: the email, else the Firebase id; "" when signed out. */
    fun getAuthToken(): String
    fun getEmail(): String
    fun getUserEmail(): String
}
