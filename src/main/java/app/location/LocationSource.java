package app.location;

/**
 * The type of MapActivity's locationSource field, which the screen declares and never sets or reads.
 */
public interface LocationSource {
}
