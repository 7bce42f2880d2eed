// Stand-in for PayU crash logger's SDK part of a crash report, which R8 placed under a Firebase Auth name (no Firebase Auth code; only named as a type).
package com.google.firebase.auth

class a
