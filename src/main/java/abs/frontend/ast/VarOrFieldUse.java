/*
 * Provides the common base for expressions that name a variable or field: a leaf access holding
 * the name token and its source span. Subclasses supply the code generators, the resolved
 * declaration and the type. The shared type check only enforces that a name is defined before it
 * is used, and printing emits the bare name.
 */
package abs.frontend.ast;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.analyser.SemanticErrorList;
import abs.frontend.tests.ABSFormatter;
import abs.frontend.treecopy.ParseTreeCopyHelper;
import abs.frontend.typechecker.Type;
import abs.frontend.typechecker.TypeCheckerHelper;

import beaver.Symbol;

import java.io.PrintStream;
import java.io.PrintWriter;

public abstract class VarOrFieldUse extends Access implements Cloneable {
  public void flushCache() {
    super.flushCache();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public VarOrFieldUse clone() throws CloneNotSupportedException {
    VarOrFieldUse node = (VarOrFieldUse) super.clone();
    node.in$Circle(false);
    node.is$Final(false);
    return node;
  }
  public abstract void generateJavaDynamic(PrintStream pstream);
  public abstract void generateProlog(PrintStream pstream, ReachabilityInformation reachInfo);
  public abstract void generateMaude(PrintStream pstream);
  public void dumpTree(String indent, PrintStream pStream) {
      pStream.println(indent + this.toString() + "\t\t" + this.getName());
  }
  protected void printInfo(PrintStream s) {
    s.print(getName());
  }
  /**
   * A use prints as its bare name. Nothing else belongs to the node.
   */
  public void prettyPrint(PrintWriter w, ABSFormatter formatter) {
    w.print(getName());
  }
@SuppressWarnings({"unchecked", "cast"})
     public VarOrFieldUse parseTreeCopy() {
return ParseTreeCopyHelper.parseTreeCopy(this);
    }public abstract VarOrFieldDecl getDecl();
    @Override  public abstract Type getType();
@Override
     public void typeCheck(SemanticErrorList e) {
       TypeCheckerHelper.checkDefBeforeUse(e,this);
     }
  public VarOrFieldUse() {
    super();

  }
  public VarOrFieldUse(String p0) {
    setName(p0);
  }
  public VarOrFieldUse(Symbol p0) {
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
   * Rejects non-String lexemes. A null value is accepted and makes getName return an empty string.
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
    return tokenString_Name != null ? tokenString_Name : "";
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
