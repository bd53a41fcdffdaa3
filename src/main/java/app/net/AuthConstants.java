/*
 * Holds the shared, mutable token that TokenInterceptor writes into POST bodies.
 */
package app.net;

public final class AuthConstants {

    public static String token = "";

}
