/*
 * An annotation holding its value expression as child 0. It is emitted to Prolog as
 * annotation(...) and pretty-printed in square brackets.
 */
package abs.frontend.ast;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.tests.ABSFormatter;

import java.io.PrintStream;
import java.io.PrintWriter;

public class Annotation extends ASTNode<ASTNode> {
  public Annotation(PureExp value) {
    setChild(value, 0);
  }
  public PureExp getValue() {
    return (PureExp) getChild(0);
  }
  public void generateProlog(PrintStream s, ReachabilityInformation reachInfo) {
    s.print("annotation(");
    getValue().generateProlog(s, reachInfo);
    s.print(")");
  }
  public void doPrettyPrint(PrintWriter w, ABSFormatter formatter) {
    w.print("[");
    getValue().prettyPrint(w, formatter);
    w.print("]");
  }
}
