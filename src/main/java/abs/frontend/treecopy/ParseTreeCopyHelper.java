/*
 * Deep-copies a node through fullCopy and keeps the caller's static type.
 */
package abs.frontend.treecopy;

import abs.frontend.ast.ASTNode;

public class ParseTreeCopyHelper {
  public static <T extends ASTNode> T parseTreeCopy(T node) {
    return (T) node.fullCopy();
  }
}
