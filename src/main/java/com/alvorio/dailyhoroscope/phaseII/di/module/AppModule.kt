package com.alvorio.dailyhoroscope.phaseII.di.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app's singleton module; the repositories it binds are built by SingletonComponentImpl's
 * providers, so it holds no provider methods of its own.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule
