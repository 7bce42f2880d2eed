// Stand-in for Firebase In-App Messaging's cached-campaigns holder (R8 name u1): the cached value, as a Maybe, in c.
package com.google.firebase.inappmessaging.internal

import io.reactivex.Maybe

class u1 {
    @JvmField var c: Maybe<p1> = Maybe.empty()
}

// Stand-in for the campaigns value that u1 caches (R8 name p1); it carries nothing here.
class p1
