/*
 * Represents a local variable declaration statement as a tree node with two children: an
 * annotation list at index 0 and the VarDecl at index 1. Each code generator (Java, Maude, Prolog,
 * Scala) and the pretty printer reads those two children and forwards the annotations where the
 * declaration's output depends on them. Two attribute values are memoized per node: a name lookup
 * that resolves only this statement's own variable, and the SQL expression taken from the
 * initializer. flushCache and clone reset both memos so stale results are not reused after the
 * tree changes or is copied.
 */
package abs.frontend.ast;

import abs.backend.maude.MaudeCompilerHelper;
import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.analyser.SemanticErrorList;
import abs.frontend.tests.ABSFormatter;
import abs.frontend.treecopy.ParseTreeCopyHelper;
import abs.frontend.typechecker.TypeCheckerHelper;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class VarDeclStmt extends Stmt implements Cloneable {
  /**
   * Clears both memoized attributes so the next call recomputes them from the current subtree.
   */
  public void flushCache() {
    super.flushCache();
    locallookupVarOrFieldName_String_boolean_visited = null;
    locallookupVarOrFieldName_String_boolean_values = null;
    getContainedSqlExp_visited = -1;
    getContainedSqlExp_computed = false;
    getContainedSqlExp_value = null;
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /**
   * The clone starts with empty memo tables and sentinel values, so it never returns lookups
   * computed for the original node's position in the tree.
   */
  public VarDeclStmt clone() throws CloneNotSupportedException {
    VarDeclStmt node = (VarDeclStmt) super.clone();
    node.locallookupVarOrFieldName_String_boolean_visited = null;
    node.locallookupVarOrFieldName_String_boolean_values = null;
    node.getContainedSqlExp_visited = -1;
    node.getContainedSqlExp_computed = false;
    node.getContainedSqlExp_value = null;
    node.in$Circle(false);
    node.is$Final(false);
    return node;
  }
  /**
   * Shallow copy: the clone gets its own children array, but the array holds the same child node
   * objects as the original. If cloning fails, an error is printed and null is returned instead of
   * throwing.
   */
  @SuppressWarnings({"unchecked", "cast"})
  public VarDeclStmt copy() {
    try {
      VarDeclStmt node = clone();
      if(children != null) node.children = children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
    }
    System.err.println("Error: Could not clone node of type " + getClass().getName() + "!");
    return null;
  }
  /**
   * Deep copy: the returned root has no parent, every non-null child is copied recursively and
   * reparented to the new root, and null slots stay null. Unlike copy, a clone failure throws an
   * Error.
   */
  @SuppressWarnings({"unchecked", "cast"})
  public VarDeclStmt fullCopy() {
    try {
      VarDeclStmt tree = clone();
      tree.setParent(null);
      if(children != null) {
        tree.children = new ASTNode[children.length];
        for(int i = 0; i < children.length; ++i) {
          if(children[i] == null) {
            tree.children[i] = null;
          } else {
            tree.children[i] = children[i].fullCopy();
            tree.children[i].setParent(tree);
          }
        }
      }
      return tree;
    } catch (CloneNotSupportedException e) {
    }
    throw new Error("Error: clone not supported for " + getClass().getName());
  }
  /**
   * The superclass output is emitted only when the declaration has an initializer, and it always
   * comes before the declaration's own output.
   */
  public void generateJava(String indentpadding, java.io.PrintStream pstream) {
    if(getVarDecl().hasInitExp())
      super.generateJava(indentpadding, pstream);
    getVarDecl().generateJava(indentpadding, pstream);
    pstream.println(); // newline after
  }
  public void generateJavaDynamic(java.io.PrintStream pstream) {
    if(getVarDecl().hasInitExp())
      super.generateJavaDynamic(pstream);
    getVarDecl().generateJavaDynamic(pstream);
    pstream.println(); // newline after
  }
  /**
   * The main-block case is chosen when the grandparent is a MainBlock or the great-grandparent is
   * a Product; there the variable is emitted as an assign to an @-prefixed name. Elsewhere a
   * $vardecl term is emitted.
   */
  public void generateMaude(java.io.PrintStream s) {
    boolean inMainBlock = getParent().getParent() instanceof MainBlock || getParent().getParent().getParent() instanceof Product;
    VarDecl var = getVarDecl();
    if (inMainBlock) {
        if (var.hasInitExp()) {
            // The random-value count brackets the initializer: the push before and the pop after
            // use the same count, so they stay balanced.
            int randomcount = var.getInitExp().numberOfRandom(new TreeSet<String>());
            MaudeCompilerHelper.emitPushRandomInst(s, randomcount);
            if (var.getInitExp() instanceof PureExp) {
                // An Int variable with a Rat-typed initializer needs conversion, so the
                // initializer is wrapped in the truncate call. For example, a Rat initializer
                // assigned to an Int variable x is emitted as truncate(...) around the
                // initializer.
                boolean needConversion = var.getType().isIntType() && var.getInitExp().getType().isRatType();
                MaudeCompilerHelper.emitCostAnnotation(s, getAnnotationList(), getModel().defaultResources);
                s.print("assign( @ '" + var.getName() + " ; ");
                if (needConversion)
                    s.print("\"ABS.StdLib.truncate\"(");
                var.getInitExp().generateMaude(s);
                if (needConversion)
                    s.print(")");
                s.print(") ");
            } else {
                // A non-pure initializer is emitted as a statement that assigns its result to the
                // variable name.
                var.getInitExp().generateMaudeAsStatement(s, var.getName(), getAnnotations());
            }
            MaudeCompilerHelper.emitPopRandomInst(s, randomcount);
        } else {
            // A main-block declaration without an initializer produces no state change, only
            // noStmt.
            s.print("noStmt ");
        }
    } else {
        if (var.hasInitExp()) {
            int randomcount = var.getInitExp().numberOfRandom(new TreeSet<String>());
            MaudeCompilerHelper.emitPushRandomInst(s, randomcount);
            if (var.getInitExp() instanceof PureExp) {
                boolean needConversion = var.getType().isIntType() && var.getInitExp().getType().isRatType();
                MaudeCompilerHelper.emitCostAnnotation(s, getAnnotations(), getModel().defaultResources);
                s.print("$vardecl( '" + var.getName() + " ; ");
                if (var.hasInitExp()) {
                    if (needConversion)
                        s.print("\"ABS.StdLib.truncate\"(");
                    var.getInitExp().generateMaude(s);
                    if (needConversion)
                        s.print(")");
                } else {
                    s.print("null ");
                }
                s.print(") ");
            } else {
                // A non-pure initializer cannot appear inside the $vardecl term, so the variable
                // is first declared as null and then assigned by the generated statement.
                s.print("$vardecl( '" + var.getName() + " ; null ) ; ");
                var.getInitExp().generateMaudeAsStatement(s, var.getName(), getAnnotations());
            }
            MaudeCompilerHelper.emitPopRandomInst(s, randomcount);
        } else {
            s.print("$vardecl( '" + var.getName() + " ; null ) ");
        }
    }
  }
  /**
   * Annotations are printed first. The newline and afterStmt call happen only when at least one
   * annotation exists, so an unannotated declaration stays on one line.
   */
  public void doPrettyPrint(java.io.PrintWriter pstream, ABSFormatter formatter) {
    getAnnotationList().doPrettyPrint(pstream, formatter, "");
    if (getNumAnnotation() > 0) {
      pstream.println();
      formatter.afterStmt();
    }
    getVarDecl().doPrettyPrint(pstream, formatter);
    pstream.print(";");
  }
  /**
   * Output has the shape varDeclStmt(decl,[a1,a2],context). Commas are written only between
   * annotations, so zero annotations yield an empty [].
   */
  public void generateProlog(PrintStream s, ReachabilityInformation reachInfo) {
    s.print("varDeclStmt(");
    getVarDecl().generateProlog(s, reachInfo);
    List<Annotation> anns = getAnnotations();
    int n = anns.getNumChild();
    s.print(",[");
    for (int i=0;i<n;i++) {
      anns.getChild(i).generateProlog(s, reachInfo);
      if (i!=n-1)
        s.print(",");
    }
    s.print("]");
    s.print(",");
    printContextInformation(s);
    s.print(")");
  }
  @Override
  public boolean isSuspendable() {
    // Whether the statement can suspend is decided by the declaration, given this statement's
    // annotations.
    return getVarDecl().isSuspendable(getAnnotations());
  }
  @Override
  public void generateScala(String indentpadding, PrintWriter pstream, boolean isInScope) {
    // The isInScope flag is not used. Only the declaration and the annotations are passed on.
    getVarDecl().generateScala(indentpadding, pstream, getAnnotations());
  }
@SuppressWarnings({"unchecked", "cast"})
     public VarDeclStmt parseTreeCopy() {
return ParseTreeCopyHelper.parseTreeCopy(this);
    }
    /**
     * Base type check: checks the declaration, then reports duplicate declarations of the same
     * variable.
     */
    public void refined_TypeChecker_VarDeclStmt_typeCheck(SemanticErrorList e){
 getVarDecl().typeCheck(e); TypeCheckerHelper.checkForDuplicatesOfVarDecl(e, this); }
  /**
   * Only the annotation slot is filled here, with an empty list. The VarDecl slot stays unset
   * until setVarDecl is called.
   */
  public VarDeclStmt() {
    super();

    setChild(new List(), 0);

  }
  public VarDeclStmt(List<Annotation> p0, VarDecl p1) {
    setChild(p0, 0);
    setChild(p1, 1);
  }
  protected int numChildren() {
    return 2;
  }
  public boolean mayHaveRewrite() {
    return true;
  }
  public void setAnnotationList(List<Annotation> list) {
    setChild(list, 0);
  }
  public int getNumAnnotation() {
    return getAnnotationList().getNumChild();
  }
  public int getNumAnnotationNoTransform() {
    return getAnnotationListNoTransform().getNumChildNoTransform();
  }
  public Annotation getAnnotation(int i) {
    return getAnnotationList().getChild(i);
  }
  /**
   * While the node is detached or has no state, the list is fetched without triggering
   * transformations, so adding annotations during construction does not evaluate anything early.
   */
  public void addAnnotation(Annotation node) {
    List<Annotation> list = (parent == null || state == null) ? getAnnotationListNoTransform() : getAnnotationList();
    list.addChild(node);
  }
  public void addAnnotationNoTransform(Annotation node) {
    List<Annotation> list = getAnnotationListNoTransform();
    list.addChild(node);
  }
  public void setAnnotation(Annotation node, int i) {
    List<Annotation> list = getAnnotationList();
    list.setChild(node, i);
  }
  public List<Annotation> getAnnotations() {
    return getAnnotationList();
  }
  public List<Annotation> getAnnotationsNoTransform() {
    return getAnnotationListNoTransform();
  }
  public List<Annotation> getAnnotationList() {
    List<Annotation> list = (List<Annotation>) getChild(0);
    list.getNumChild();
    return list;
  }
  public List<Annotation> getAnnotationListNoTransform() {
    return (List<Annotation>) getChildNoTransform(0);
  }
  public void setVarDecl(VarDecl node) {
    setChild(node, 1);
  }
  public VarDecl getVarDecl() {
    return (VarDecl) getChild(1);
  }
  public VarDecl getVarDeclNoTransform() {
    return (VarDecl) getChildNoTransform(1);
  }
  @Override
    public void typeCheck(SemanticErrorList s) {
      // The error count is recorded so that new errors can be detected. For example, if 3 errors
      // exist before the call and 4 exist after it, the base check failed and the type-extension
      // check is skipped.
      int size = s.size();
      refined_TypeChecker_VarDeclStmt_typeCheck(s);
      if (s.size() > size) return;
      getModel().getTypeExt().checkVarDeclStmt(this);
    }
    /**
     * Per-argument memo tables keyed by the [name, onlyfields] list. The first table marks calls
     * in progress to detect cycles, and the second holds finished results.
     */
    protected Map locallookupVarOrFieldName_String_boolean_visited;
     protected Map locallookupVarOrFieldName_String_boolean_values;
    @SuppressWarnings({"unchecked", "cast"})
     public VarOrFieldDecl locallookupVarOrFieldName(String name, boolean onlyfields) {
        // ArrayList equality is element-wise, so two calls with an equal name and flag share a
        // cache key.
        java.util.List _parameters = new ArrayList(2);
        _parameters.add(name);
        _parameters.add(onlyfields);

        if (locallookupVarOrFieldName_String_boolean_visited == null) locallookupVarOrFieldName_String_boolean_visited = new HashMap(4);
        if (locallookupVarOrFieldName_String_boolean_values == null) locallookupVarOrFieldName_String_boolean_values = new HashMap(4);
        // containsKey is used rather than a null check because a null result is also cached. For
        // example, a lookup with onlyfields true always computes null.
        if(locallookupVarOrFieldName_String_boolean_values.containsKey(_parameters)) {
            return (VarOrFieldDecl) locallookupVarOrFieldName_String_boolean_values.get(_parameters);
        }
        ASTNode$State state = state();
  // Re-entering with the same arguments at the same boundary count means the value depends on
  // itself, so evaluation stops with an exception.
  if(Integer.valueOf(state().boundariesCrossed).equals(locallookupVarOrFieldName_String_boolean_visited.get(_parameters))) {
      throw new RuntimeException("Circular definition of attr: locallookupVarOrFieldName in class: ");
    }
    locallookupVarOrFieldName_String_boolean_visited.put(_parameters, state().boundariesCrossed);
  int num = state.boundariesCrossed;
  boolean isFinal = this.is$Final();
        VarOrFieldDecl locallookupVarOrFieldName_String_boolean_value = locallookupVarOrFieldName_compute(name, onlyfields);
    // The result is stored only if the node is final and no boundary was crossed during
    // computation. Otherwise it is recomputed on the next call.
    if(isFinal && num == state().boundariesCrossed) locallookupVarOrFieldName_String_boolean_values.put(_parameters, locallookupVarOrFieldName_String_boolean_value);
    locallookupVarOrFieldName_String_boolean_visited.remove(_parameters);
    return locallookupVarOrFieldName_String_boolean_value;
  }
  /**
   * Only this statement's own variable can be found here. For example, with a VarDecl named x, the
   * pair ("x", false) returns that VarDecl, while ("y", false) or ("x", true) returns null.
   */
  private VarOrFieldDecl locallookupVarOrFieldName_compute(String name, boolean onlyfields) {
        if (!onlyfields && getVarDecl().getName().equals(name)) {
            return getVarDecl();
        } else {
            return null;
        }
    }
    /**
     * -1 means no computation is in progress. Any other value is the boundary count at which
     * evaluation started, and it is used for cycle detection.
     */
    protected int getContainedSqlExp_visited = -1;
    protected boolean getContainedSqlExp_computed = false;
    protected SqlExp getContainedSqlExp_value;
    @SuppressWarnings({"unchecked", "cast"})
    public SqlExp getContainedSqlExp() {
        if(getContainedSqlExp_computed) {
            return getContainedSqlExp_value;
        }
        ASTNode$State state = state();
  if(state().boundariesCrossed == getContainedSqlExp_visited) {
      throw new RuntimeException("Circular definition of attr: getContainedSqlExp in class: ");
    }
    getContainedSqlExp_visited = state().boundariesCrossed;
  int num = state.boundariesCrossed;
  boolean isFinal = this.is$Final();
        getContainedSqlExp_value = getContainedSqlExp_compute();
  if(isFinal && num == state().boundariesCrossed) getContainedSqlExp_computed = true;
  getContainedSqlExp_visited = -1;
    return getContainedSqlExp_value;
  }
  private SqlExp getContainedSqlExp_compute() {
        // The initializer's optional slot is read without transformation, and its first child is
        // converted. The result is null when there is no initializer.
        return getVarDecl().hasInitExp() ? getVarDecl().getInitExpOptNoTransform().getChildNoTransform(0).toSqlExp() : null;
    }
  /**
   * When the declaration child asks for annotations, it receives this statement's annotation list.
   * Requests from other children are passed to the parent along with this node as the new caller.
   */
  public List<Annotation> Define_List_Annotation__getAnnotations(ASTNode caller, ASTNode child) {
    if(caller == getVarDeclNoTransform()) {
      return getAnnotations();
    }
    if(getParent() == null) {
      throw new RuntimeException("Trying to evaluate attribute in subtree not attached to main tree");
    }
    else { return getParent().Define_List_Annotation__getAnnotations(this, caller); }
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
