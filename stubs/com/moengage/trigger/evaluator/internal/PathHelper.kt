// Stand-in for the MoEngage trigger evaluator's path helper that the in-tree CampaignPathManager holds under the name BaseAppActivity (it calls no member of it).
package com.moengage.trigger.evaluator.internal

import com.moengage.core.internal.model.z

class BaseAppActivity(val sdkInstance: z)
