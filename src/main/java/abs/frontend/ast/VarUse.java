/*
 * A use of a variable by name. getDecl asks the parent chain for a declaration, fields included,
 * on every call, and the type falls back to unknown when none is found. The backends print the
 * bare name, as var('x') in Prolog and 'x in Maude.
 */
package abs.frontend.ast;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.typechecker.Type;
import abs.frontend.typechecker.UnknownType;

import java.io.PrintStream;
import java.io.PrintWriter;

public class VarUse extends VarOrFieldUse {
  public VarUse(String name) {
    super(name);
  }
  public VarOrFieldDecl getDecl() {
    return getParent().Define_VarOrFieldDecl_lookupVarOrFieldName(this, null, getName(), false);
  }
  public Type getType() {
    VarOrFieldDecl decl = getDecl();
    return decl == null ? UnknownType.INSTANCE : decl.getType();
  }
  public void generateJava(PrintStream pstream) {
    pstream.print(getName());
  }
  public void generateJavaDynamic(PrintStream pstream) {
    generateJava(pstream);
  }
  public void generateScala(PrintWriter pstream) {
    pstream.print(getName());
  }
  public void generateProlog(PrintStream pstream, ReachabilityInformation reachInfo) {
    pstream.print("var('" + getName() + "')");
  }
  public void generateMaude(PrintStream pstream) {
    pstream.print("'" + getName());
  }
}
