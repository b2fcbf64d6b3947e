/*
 * Base of expressions, with defaults that subclasses override: unknown type, no random draws, no
 * SQL part and not suspendable. Each backend has an abstract printer, and the dynamic-Java printer
 * falls back to the plain Java one. generateMaudeAsStatement emits the expression as the right
 * side of a Maude assignment, 'var ::= exp, followed by a space.
 */
package abs.frontend.ast;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.tests.ABSFormatter;
import abs.frontend.typechecker.Type;
import abs.frontend.typechecker.UnknownType;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.TreeSet;

public abstract class Exp extends ASTNode<ASTNode> {
  public Type getType() {
    return UnknownType.INSTANCE;
  }
  public int numberOfRandom(TreeSet<String> visitedFunctions) {
    return 0;
  }
  public SqlExp toSqlExp() {
    return null;
  }
  public boolean isSuspendable(List<Annotation> annotations) {
    return false;
  }
  public abstract void generateJava(PrintStream pstream);
  public void generateJavaDynamic(PrintStream pstream) {
    generateJava(pstream);
  }
  public abstract void generateScala(PrintWriter pstream);
  public abstract void generateProlog(PrintStream pstream, ReachabilityInformation reachInfo);
  public abstract void generateMaude(PrintStream pstream);
  public void generateMaudeAsStatement(PrintStream pstream, String var, List<Annotation> annotations) {
    pstream.print("'" + var + " ::= ");
    generateMaude(pstream);
    pstream.print(" ");
  }
  public abstract void prettyPrint(PrintWriter w, ABSFormatter formatter);
}
