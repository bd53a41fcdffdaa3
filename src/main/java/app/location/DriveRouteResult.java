package app.location;

/**
 * The type of MapActivity's locationHelper field, which the screen declares and never sets or reads.
 */
public class DriveRouteResult {
}
