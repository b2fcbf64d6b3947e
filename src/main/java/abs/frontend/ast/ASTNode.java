/*
 * Base tree node: each node keeps a parent link and a growable children array, and setChild keeps
 * the two in step. Reads through getChild mark the child final, while the NoTransform accessors
 * read without setting that mark. Inherited attributes pass upward: each Define_ method forwards
 * to the parent with itself as caller until a node that overrides it answers. fullCopy deep-copies
 * a subtree with fresh parent links, and typeCheck and doPrettyPrint recurse into every child.
 */
package abs.frontend.ast;

import abs.frontend.analyser.SemanticErrorList;
import abs.frontend.tests.ABSFormatter;

import beaver.Symbol;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Arrays;

public class ASTNode<T extends ASTNode> extends Symbol implements Cloneable {
  /**
   * There is one static instance, so state() returns the same object for every node.
   */
  public static ASTNode$State state = new ASTNode$State();
  protected ASTNode parent;
  protected ASTNode[] children;
  private boolean is$Final;

  public final ASTNode$State state() {
    return state;
  }
  public void setPosition(int start, int end) {
    this.start = start;
    this.end = end;
  }
  public ASTNode getParent() {
    return parent;
  }
  public void setParent(ASTNode node) {
    parent = node;
  }
  public void setChild(ASTNode node, int i) {
    // numChildren may be overridden to a fixed count, so the first array is at least that long;
    // for example, VarDecl setting child 0 first gets length 2, not 1.
    if (children == null) children = new ASTNode[Math.max(i + 1, numChildren())];
    else if (i >= children.length) children = Arrays.copyOf(children, i + 1);
    children[i] = node;
    if (node != null) node.setParent(this);
  }
  public void addChild(T node) {
    setChild(node, getNumChildNoTransform());
  }
  public T getChild(int i) {
    T node = getChildNoTransform(i);
    if (node != null) node.is$Final(true);
    return node;
  }
  public T getChildNoTransform(int i) {
    return (T) children[i];
  }
  public int getNumChild() {
    return numChildren();
  }
  public int getNumChildNoTransform() {
    return numChildren();
  }
  protected int numChildren() {
    return children == null ? 0 : children.length;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public ASTNode rewriteTo() {
    return this;
  }
  public boolean is$Final() {
    return is$Final;
  }
  public void is$Final(boolean b) {
    is$Final = b;
  }
  public void in$Circle(boolean b) {
  }
  public ASTNode<T> clone() throws CloneNotSupportedException {
    return (ASTNode<T>) super.clone();
  }
  public ASTNode<T> fullCopy() {
    try {
      ASTNode<T> tree = clone();
      // The clone shares the source's parent and children array, so both are replaced before the
      // children are copied in.
      tree.parent = null;
      if (children != null) {
        tree.children = new ASTNode[children.length];
        for (int i = 0; i < children.length; i++)
          if (children[i] != null) tree.setChild(children[i].fullCopy(), i);
      }
      return tree;
    } catch (CloneNotSupportedException e) {
      throw new Error(e);
    }
  }
  public void flushCache() {
  }
  public void flushCollectionCache() {
  }
  public void dumpTree(String indent, PrintStream s) {
    s.print(indent + this + "\t\t");
    printInfo(s);
    s.println();
    for (int i = 0; i < getNumChildNoTransform(); i++)
      getChildNoTransform(i).dumpTree(indent + "  ", s);
  }
  protected void printInfo(PrintStream s) {
  }
  public void doPrettyPrint(PrintWriter w, ABSFormatter formatter) {
    for (int i = 0; i < getNumChild(); i++)
      getChild(i).doPrettyPrint(w, formatter);
  }
  public void typeCheck(SemanticErrorList e) {
    for (int i = 0; i < getNumChild(); i++)
      getChild(i).typeCheck(e);
  }
  public Model Define_Model_getModel(ASTNode caller, ASTNode child) {
    // Model overrides this to return itself, which ends the upward walk.
    return getParent().Define_Model_getModel(this, caller);
  }
  public List<Annotation> Define_List_Annotation__getAnnotations(ASTNode caller, ASTNode child) {
    return getParent().Define_List_Annotation__getAnnotations(this, caller);
  }
  public VarOrFieldDecl Define_VarOrFieldDecl_lookupVarOrFieldName(ASTNode caller, ASTNode child, String name, boolean onlyfields) {
    // A node without a parent answers null here, and VarUse and the type checks read that as
    // undeclared.
    return parent == null ? null : parent.Define_VarOrFieldDecl_lookupVarOrFieldName(this, caller, name, onlyfields);
  }
}
