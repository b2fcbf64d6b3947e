/*
 * One shared type for unresolved expressions; it is assignable to everything, so VarDecl reports
 * no mismatch for it.
 */
package abs.frontend.typechecker;

public class UnknownType extends Type {
  public static final UnknownType INSTANCE = new UnknownType();

  private UnknownType() {
  }
  public boolean isAssignableTo(Type t) {
    return true;
  }
  public String toString() {
    return "<unknown>";
  }
}
