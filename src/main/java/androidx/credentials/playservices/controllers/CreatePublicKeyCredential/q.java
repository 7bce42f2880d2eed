/*
 * Declares an empty final class q that holds no fields or methods.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

public final class q {
}
