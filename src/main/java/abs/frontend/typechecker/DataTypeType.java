/*
 * A named data type where Int and Rat count as numeric. It is assignable to a type with an equal
 * name or between two numeric types, so Int and Rat are assignable both ways.
 */
package abs.frontend.typechecker;

public class DataTypeType extends Type {
  private final String name;

  public DataTypeType(String name) {
    this.name = name;
  }
  public boolean isIntType() {
    return name.equals("Int");
  }
  public boolean isRatType() {
    return name.equals("Rat");
  }
  public boolean isAssignableTo(Type t) {
    return name.equals(t.toString()) || isNumericType() && t.isNumericType();
  }
  public String toString() {
    return name;
  }
}
