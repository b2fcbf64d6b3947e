/*
 * Holds zero or one child; an empty Opt has no children array at all.
 */
package abs.frontend.ast;

public class Opt<T extends ASTNode> extends ASTNode<T> {
  public Opt() {
  }
  public Opt(T node) {
    setChild(node, 0);
  }
}
