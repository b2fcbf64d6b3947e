/*
 * An embedded SQL query kept as raw text. Every backend except Prolog prints sql("query") through
 * toString, while Prolog single-quotes the text and doubles inner quotes, so it's becomes
 * sql('it''s'). toSqlExp returns the node itself.
 */
package abs.frontend.ast;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.tests.ABSFormatter;

import java.io.PrintStream;
import java.io.PrintWriter;

public class SqlExp extends Exp {
  private final String query;

  public SqlExp(String query) {
    this.query = query;
  }
  public SqlExp toSqlExp() {
    return this;
  }
  public String toString() {
    return "sql(\"" + query + "\")";
  }
  public void generateJava(PrintStream pstream) {
    pstream.print(this);
  }
  public void generateScala(PrintWriter pstream) {
    pstream.print(this);
  }
  public void generateProlog(PrintStream pstream, ReachabilityInformation reachInfo) {
    pstream.print("sql('" + query.replace("'", "''") + "')");
  }
  public void generateMaude(PrintStream pstream) {
    pstream.print(this);
  }
  public void prettyPrint(PrintWriter w, ABSFormatter formatter) {
    w.print(this);
  }
}
