/*
 * Holds a counter that every node reaches through ASTNode's static state field.
 */
package abs.frontend.ast;

public class ASTNode$State {
  public int boundariesCrossed = 0;
}
