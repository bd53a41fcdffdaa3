/*
 * Wraps one fixed object and returns that same object from every get call.
 */
package app.util;

public final class InstanceSupplier implements Supplier
{
  public final Object value;

  public InstanceSupplier(Object value)
  {
    this.value = value;
  }

  @Override
  public Object get()
  {
    return this.value;
  }
}
