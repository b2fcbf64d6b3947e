/*
 * Provides the common base for named variable and field declarations: a leaf node holding a name
 * token and its source start and end positions. Type and model are evaluated on demand rather than
 * stored. The type defaults to unknown, and the model is supplied by the enclosing tree through
 * the parent. Each attribute has a guard that detects re-entrant evaluation at the same boundary
 * count, but neither result is cached, so every call recomputes it.
 */
package abs.frontend.ast;

import abs.frontend.treecopy.ParseTreeCopyHelper;
import abs.frontend.typechecker.Type;
import abs.frontend.typechecker.UnknownType;

import beaver.Symbol;

import java.io.PrintStream;

public abstract class VarOrFieldDecl extends ASTNode<ASTNode> implements Cloneable {
  public void flushCache() {
    super.flushCache();
    getType_visited = -1;
    getModel_visited = -1;
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public VarOrFieldDecl clone() throws CloneNotSupportedException {
    VarOrFieldDecl node = (VarOrFieldDecl) super.clone();
    node.getType_visited = -1;
    node.getModel_visited = -1;
    node.in$Circle(false);
    node.is$Final(false);
    return node;
  }
  public void dumpTree(String indent, PrintStream pStream) {
    // The name is printed after the node's string form, separated by two tabs.
    pStream.println(indent + this.toString() + "\t\t" + this.getName());
  }
  protected void printInfo(PrintStream s) {
    s.print(getName());
  }
@SuppressWarnings({"unchecked", "cast"})
     public VarOrFieldDecl parseTreeCopy() {
return ParseTreeCopyHelper.parseTreeCopy(this);
    }  public VarOrFieldDecl() {
    super();

  }
  public VarOrFieldDecl(String p0) {
    setName(p0);
  }
  public VarOrFieldDecl(Symbol p0) {
    setName(p0);
  }
  protected int numChildren() {
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void setName(String value) {
    this.tokenString_Name = value;
  }
  /**
   * Only String lexemes or a null value are accepted. A null value leaves the name null, which
   * getName reports as an empty string. The token's source span is recorded as well.
   */
  public void setName(Symbol symbol) {
    if(symbol.value != null && !(symbol.value instanceof String))
    throw new UnsupportedOperationException("setName is only valid for String lexemes");
    tokenString_Name = (String)symbol.value;
    Namestart = symbol.getStart();
    Nameend = symbol.getEnd();
  }
  protected String tokenString_Name;
  public int Namestart;
  public int Nameend;
  public String getName() {
    // A name that was never set reads as the empty string, never null.
    return tokenString_Name != null ? tokenString_Name : "";
  }
    protected int getType_visited = -1;
    /**
     * The visited marker is cleared after each computation, so a repeated call computes the type
     * again.
     */
    public Type getType() {
      if(getType_visited == state().boundariesCrossed) {
      throw new RuntimeException("Circular definition of attr: getType in class: ");
    }
    getType_visited = state().boundariesCrossed;
      Type getType_value = getType_compute();
    getType_visited = -1;
    return getType_value;
  }
  /**
   * Unless overridden, every declaration has the unknown type.
   */
  private Type getType_compute() {  return UnknownType.INSTANCE;  }
    protected int getModel_visited = -1;
    /**
     * The model comes from the parent, asked with this node as the caller. A node without a parent
     * cannot answer and throws.
     */
    public Model getModel() {
      if(getModel_visited == state().boundariesCrossed) {
      throw new RuntimeException("Circular definition of attr: getModel in class: ");
    }
    getModel_visited = state().boundariesCrossed;
    if(getParent() == null) {
      throw new RuntimeException("Trying to evaluate attribute in subtree not attached to main tree");
    }
      Model getModel_value = getParent().Define_Model_getModel(this, null);
    getModel_visited = -1;
    return getModel_value;
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
