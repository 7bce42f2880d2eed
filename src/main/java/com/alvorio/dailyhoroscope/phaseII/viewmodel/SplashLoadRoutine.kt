/*
 * Constructing it does all the work: SplashInitCoroutine runs first and FcmTokenFetcher second,
 * both started from the init block in that order.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

/**
 * The splash view model's start-up load, run once from its init coroutine: the background jobs
 * and the campaign expiry of [SplashInitCoroutine], then the messaging token when none is stored.
 */
class SplashLoadRoutine(viewModel: SplashViewModel) {
    init {
        SplashInitCoroutine(viewModel).execute()
        FcmTokenFetcher(viewModel).fetch()
    }
}
