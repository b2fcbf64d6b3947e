/*
 * Pairs a type-checking message with the tree node it concerns; toString gives only the message.
 */
package abs.frontend.analyser;

import abs.frontend.ast.ASTNode;

public class SemanticError {
  public final ASTNode<?> node;
  public final String message;

  public SemanticError(ASTNode<?> node, String message) {
    this.node = node;
    this.message = message;
  }
  public String toString() {
    return message;
  }
}
