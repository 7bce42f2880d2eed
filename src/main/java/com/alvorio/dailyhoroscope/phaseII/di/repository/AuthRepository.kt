package com.alvorio.dailyhoroscope.phaseII.di.repository

interface AuthRepository {
    /** The signed-in Firebase user's id, or "" when nobody is signed in. */
    fun getAuthToken(): String
    fun getEmail(): String
    fun getUserEmail(): String
}
