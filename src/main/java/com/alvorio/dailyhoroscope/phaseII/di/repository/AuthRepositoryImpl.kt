package com.alvorio.dailyhoroscope.phaseII.di.repository

import com.google.firebase.auth.FirebaseAuth

/** Answers from the current Firebase user; an anonymous user has no email, so "" is returned. */
class AuthRepositoryImpl : AuthRepository {

    override fun getAuthToken(): String = FirebaseAuth.getInstance().currentUser?.uid ?: ""

    override fun getEmail(): String = FirebaseAuth.getInstance().currentUser?.email ?: ""

    override fun getUserEmail(): String = getEmail()
}
