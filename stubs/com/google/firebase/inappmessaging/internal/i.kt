// Stand-in for Firebase In-App Messaging's campaign cache client (R8 name i): the application and the clock its cache check reads.
package com.google.firebase.inappmessaging.internal

import android.app.Application
import com.google.firebase.inappmessaging.internal.time.a

/** Holds the application (b), whose files folder keeps the campaign cache file, and the clock (c). */
class i(@JvmField val b: Application, @JvmField val c: a)
