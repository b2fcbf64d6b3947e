/*
 * A local variable declaration: the name goes to the superclass, a type reference is child 0 and
 * an optional initialiser is child 1. Type checking and every printer branch on whether the
 * initialiser is present, printing null, noExp or nothing when it is absent. The type comes from
 * the type reference, and the annotations are asked of the parent.
 */
package abs.frontend.ast;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.analyser.SemanticError;
import abs.frontend.analyser.SemanticErrorList;
import abs.frontend.tests.ABSFormatter;
import abs.frontend.typechecker.Type;

import java.io.PrintStream;
import java.io.PrintWriter;

public class VarDecl extends VarOrFieldDecl {
  public VarDecl(String name, Access access, Opt<Exp> initExp) {
    super(name);
    setChild(access, 0);
    setChild(initExp, 1);
  }
  protected int numChildren() {
    // Fixed at two, so the first setChild already allocates both slots.
    return 2;
  }
  public Access getAccess() {
    return (Access) getChild(0);
  }
  public Opt<Exp> getInitExpOptNoTransform() {
    return (Opt<Exp>) getChildNoTransform(1);
  }
  public boolean hasInitExp() {
    // Reads without the final mark; an empty Opt counts zero children.
    return getInitExpOptNoTransform().getNumChild() > 0;
  }
  public Exp getInitExp() {
    // Call this only after hasInitExp, because an empty Opt has no children array to index.
    return ((Opt<Exp>) getChild(1)).getChild(0);
  }
  public Type getType() {
    return getAccess().getType();
  }
  public List<Annotation> getAnnotations() {
    return getParent().Define_List_Annotation__getAnnotations(this, null);
  }
  public void typeCheck(SemanticErrorList e) {
    // Without an initialiser nothing is checked, so an uninitialised declaration never errors
    // here.
    if (!hasInitExp()) return;
    getInitExp().typeCheck(e);
    Type t = getInitExp().getType();
    // Names must match or both types must be numeric. For example, Rat r = x with x of type Int
    // passes, while Bool c = 1 gives "cannot assign Int to c of type Bool"; an unknown initialiser
    // type always passes.
    if (!t.isAssignableTo(getType()))
      e.add(new SemanticError(this, "cannot assign " + t + " to " + getName() + " of type " + getType()));
  }
  public boolean isSuspendable(List<Annotation> annotations) {
    return hasInitExp() && getInitExp().isSuspendable(annotations);
  }
  public void generateJava(String indentpadding, PrintStream pstream) {
    pstream.print(indentpadding);
    getAccess().generateJava(pstream);
    pstream.print(" " + getName() + " = ");
    if (hasInitExp()) getInitExp().generateJava(pstream); else pstream.print("null");
    pstream.print(";");
  }
  public void generateJavaDynamic(PrintStream pstream) {
    pstream.print("ABSValue " + getName() + " = ");
    if (hasInitExp()) getInitExp().generateJavaDynamic(pstream); else pstream.print("null");
    pstream.print(";");
  }
  public void generateScala(String indentpadding, PrintWriter pstream, List<Annotation> annotations) {
    pstream.print(indentpadding + "var " + getName() + ": ");
    getAccess().generateScala(pstream);
    pstream.print(" = ");
    if (hasInitExp()) getInitExp().generateScala(pstream); else pstream.print("null");
    pstream.println();
  }
  public void generateProlog(PrintStream s, ReachabilityInformation reachInfo) {
    s.print("varDecl('" + getName() + "',");
    getAccess().generateProlog(s, reachInfo);
    s.print(",");
    if (hasInitExp()) getInitExp().generateProlog(s, reachInfo); else s.print("noExp");
    s.print(")");
  }
  public void doPrettyPrint(PrintWriter pstream, ABSFormatter formatter) {
    getAccess().prettyPrint(pstream, formatter);
    pstream.print(" " + getName());
    if (hasInitExp()) {
      pstream.print(" = ");
      getInitExp().prettyPrint(pstream, formatter);
    }
  }
}
