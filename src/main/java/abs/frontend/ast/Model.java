/*
 * Tree root holding the main blocks and the products, and it answers model lookups with itself.
 * typeCheck creates a fresh error list and hands it to the type extension first, so that extension
 * checks report into the same list, and then walks the tree.
 */
package abs.frontend.ast;

import abs.frontend.analyser.SemanticErrorList;
import abs.frontend.typechecker.ext.TypeExtensionHelper;

public class Model extends ASTNode<ASTNode> {
  public int defaultResources = 0;
  private final TypeExtensionHelper typeExt = new TypeExtensionHelper();

  public Model(List<MainBlock> mainBlocks, List<Product> products) {
    setChild(mainBlocks, 0);
    setChild(products, 1);
  }
  public TypeExtensionHelper getTypeExt() {
    return typeExt;
  }
  public Model Define_Model_getModel(ASTNode caller, ASTNode child) {
    return this;
  }
  public SemanticErrorList typeCheck() {
    SemanticErrorList e = new SemanticErrorList();
    typeExt.setSemanticErrorList(e);
    typeCheck(e);
    return e;
  }
}
