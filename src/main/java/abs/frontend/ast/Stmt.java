/*
 * Base statement whose Java output starts with a Debugger.step call carrying the start line, which
 * beaver's Symbol decodes from the packed position. Model lookup starts at the parent, and local
 * name lookup finds nothing by default. Suspendability and Scala output are left to subclasses.
 */
package abs.frontend.ast;

import beaver.Symbol;

import java.io.PrintStream;
import java.io.PrintWriter;

public abstract class Stmt extends ASTNode<ASTNode> {
  private String debuggerStep() {
    return "Debugger.step(" + Symbol.getLine(getStart()) + ");";
  }
  public void generateJava(String indentpadding, PrintStream pstream) {
    pstream.println(indentpadding + debuggerStep());
  }
  public void generateJavaDynamic(PrintStream pstream) {
    pstream.println(debuggerStep());
  }
  public void printContextInformation(PrintStream s) {
    s.print("[" + Symbol.getLine(getStart()) + "," + Symbol.getLine(getEnd()) + "]");
  }
  public abstract boolean isSuspendable();
  public abstract void generateScala(String indentpadding, PrintWriter pstream, boolean isInScope);
  public Model getModel() {
    return getParent().Define_Model_getModel(this, null);
  }
  public VarOrFieldDecl locallookupVarOrFieldName(String name, boolean onlyfields) {
    return null;
  }
}
