// Stand-in for a Firebase In-App Messaging internal class (R8 name n): only the nested type a, which the merged ProductEventTask casts to.
package com.google.firebase.inappmessaging.internal

class n {
    /** The value type the SDK's own branch of ProductEventTask receives. */
    class a
}
