/*
 * A reference to a data type by name. Its type is a DataTypeType of that name, and the backends
 * print the bare name, quoted as 'Int' in Prolog and prefixed as 'Int in Maude.
 */
package abs.frontend.ast;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.tests.ABSFormatter;
import abs.frontend.typechecker.DataTypeType;
import abs.frontend.typechecker.Type;

import java.io.PrintStream;
import java.io.PrintWriter;

public class DataTypeUse extends Access {
  private final String name;

  public DataTypeUse(String name) {
    this.name = name;
  }
  public String getName() {
    return name;
  }
  public Type getType() {
    // Builds a fresh type object on every call; assignability compares types by name through
    // toString.
    return new DataTypeType(name);
  }
  public void generateJava(PrintStream pstream) {
    pstream.print(name);
  }
  public void generateScala(PrintWriter pstream) {
    pstream.print(name);
  }
  public void generateProlog(PrintStream pstream, ReachabilityInformation reachInfo) {
    pstream.print("'" + name + "'");
  }
  public void generateMaude(PrintStream pstream) {
    pstream.print("'" + name);
  }
  public void prettyPrint(PrintWriter w, ABSFormatter formatter) {
    w.print(name);
  }
}
