/*
 * Base type: numeric means Int or Rat, and both tests are false unless a subclass overrides them.
 */
package abs.frontend.typechecker;

public abstract class Type {
  public boolean isIntType() {
    return false;
  }
  public boolean isRatType() {
    return false;
  }
  public boolean isNumericType() {
    return isIntType() || isRatType();
  }
  public abstract boolean isAssignableTo(Type t);
}
