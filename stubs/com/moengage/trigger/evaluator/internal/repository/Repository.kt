// Stand-in for the MoEngage trigger evaluator's repository under its R8 name (repository.a): hands on to the local repository.
package com.moengage.trigger.evaluator.internal.repository

import com.moengage.core.internal.model.z
import com.moengage.trigger.evaluator.internal.repository.local.LocalRepository
import com.moengage.trigger.evaluator.internal.repository.local.f

class a(@JvmField val sdkInstance: z, @JvmField val localRepository: f) : LocalRepository by localRepository
