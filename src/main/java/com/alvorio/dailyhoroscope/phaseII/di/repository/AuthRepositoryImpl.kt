/*
 * Reads FirebaseAuth on every call, so answers follow sign-in and sign-out with no caching here.
 */
package com.alvorio.dailyhoroscope.phaseII.di.repository

import com.google.firebase.auth.FirebaseAuth

/**
 * Answers from the current Firebase user. The backend knows a user by email, so that is the token;
 * an anonymous user has none and is known by the Firebase id.
 */
class AuthRepositoryImpl : AuthRepository {

    /**
     * For a user with a null email this is the uid; with no current user it is "".
     */
    override fun getAuthToken(): String =
        FirebaseAuth.getInstance().currentUser?.let { it.email ?: it.uid } ?: ""

    override fun getEmail(): String = FirebaseAuth.getInstance().currentUser?.email ?: ""

    /**
     * Same answer as getEmail.
     */
    override fun getUserEmail(): String = getEmail()
}
