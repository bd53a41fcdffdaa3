/*
 * An empty class; UserManager holds one instance of it in a field.
 */
package app.user.store;

public class LogoutLock {
}
