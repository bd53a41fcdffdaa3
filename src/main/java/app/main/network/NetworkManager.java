/*
 * An empty type that cannot be instantiated, used only as a parameter type.
 */
package app.main.network;

/**
 * The builder type that NetworkConfig's constructor takes; the app passes none (null).
 */
public final class NetworkManager {

    private NetworkManager() {
    }
}
