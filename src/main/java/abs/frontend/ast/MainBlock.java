/*
 * A Block subtype that adds nothing and differs only by its class.
 */
package abs.frontend.ast;

public class MainBlock extends Block {
  public MainBlock(List<Annotation> annotations, List<Stmt> stmts) {
    super(annotations, stmts);
  }
}
