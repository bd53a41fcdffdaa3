/*
 * Declares a single no-argument get method that produces a value of type T.
 */
package app.util;

public interface Supplier<T>
{
  public abstract T get();
}
