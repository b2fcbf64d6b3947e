/*
 * An annotation with a type tag as child 1 in addition to its value. The static getValue scans a
 * list in order and returns the value of the first typed annotation whose tag type prints as the
 * given name, or null if there is none; untyped annotations are skipped. For [Cost: 2],
 * getValue(list, "Cost") yields the literal 2.
 */
package abs.frontend.ast;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.tests.ABSFormatter;

import java.io.PrintStream;
import java.io.PrintWriter;

public class TypedAnnotation extends Annotation {
  public TypedAnnotation(PureExp value, Access access) {
    super(value);
    setChild(access, 1);
  }
  public Access getAccess() {
    return (Access) getChild(1);
  }
  public static PureExp getValue(List<Annotation> annotations, String typeName) {
    for (int i = 0; i < annotations.getNumChild(); i++) {
      Annotation a = annotations.getChild(i);
      if (a instanceof TypedAnnotation && ((TypedAnnotation) a).getAccess().getType().toString().equals(typeName))
        return a.getValue();
    }
    return null;
  }
  public void generateProlog(PrintStream s, ReachabilityInformation reachInfo) {
    s.print("typedAnnotation(");
    getAccess().generateProlog(s, reachInfo);
    s.print(",");
    getValue().generateProlog(s, reachInfo);
    s.print(")");
  }
  public void doPrettyPrint(PrintWriter w, ABSFormatter formatter) {
    w.print("[");
    getAccess().prettyPrint(w, formatter);
    w.print(": ");
    getValue().prettyPrint(w, formatter);
    w.print("]");
  }
}
