// Stand-in for PayU crash logger's details part of a logged request, which R8 placed under an AndroidX name (no Transition code; only named as a type).
package androidx.transition

class u
