/*
 * Reads the value of the future expression held as child 0. Java appends .get(), Scala and the
 * pretty-printer append .get, and Prolog and Maude wrap it as get(...). It is suspendable whatever
 * the annotations, so any declaration initialised with it is suspendable too.
 */
package abs.frontend.ast;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.tests.ABSFormatter;

import java.io.PrintStream;
import java.io.PrintWriter;

public class GetExp extends Exp {
  public GetExp(PureExp future) {
    setChild(future, 0);
  }
  public PureExp getPureExp() {
    return (PureExp) getChild(0);
  }
  public boolean isSuspendable(List<Annotation> annotations) {
    return true;
  }
  public void generateJava(PrintStream pstream) {
    getPureExp().generateJava(pstream);
    pstream.print(".get()");
  }
  public void generateScala(PrintWriter pstream) {
    getPureExp().generateScala(pstream);
    pstream.print(".get");
  }
  public void generateProlog(PrintStream pstream, ReachabilityInformation reachInfo) {
    pstream.print("get(");
    getPureExp().generateProlog(pstream, reachInfo);
    pstream.print(")");
  }
  public void generateMaude(PrintStream pstream) {
    // The spaces inside the parentheses are part of the expected Maude text, for example get( 'f
    // ).
    pstream.print("get( ");
    getPureExp().generateMaude(pstream);
    pstream.print(" )");
  }
  public void prettyPrint(PrintWriter w, ABSFormatter formatter) {
    getPureExp().prettyPrint(w, formatter);
    w.print(".get");
  }
}
