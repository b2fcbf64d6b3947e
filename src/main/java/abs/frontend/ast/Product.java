/*
 * A node holding one block as its only child.
 */
package abs.frontend.ast;

public class Product extends ASTNode<ASTNode> {
  public Product(Block block) {
    setChild(block, 0);
  }
}
