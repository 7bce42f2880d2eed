// Stand-in for PayU crash logger's user part of a crash report, which R8 placed under an AndroidX name (no Transition code; only named as a type).
package androidx.transition

class x
