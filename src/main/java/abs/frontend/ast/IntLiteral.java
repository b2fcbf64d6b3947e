/*
 * An integer literal kept as its source text, never parsed. Every backend prints the text
 * unchanged, wrapped as int(...) in Prolog and Maude, so 5 becomes int(5). Its type is always the
 * data type Int.
 */
package abs.frontend.ast;

import abs.backend.maude.MaudeCompilerHelper;
import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.tests.ABSFormatter;
import abs.frontend.typechecker.DataTypeType;
import abs.frontend.typechecker.Type;

import java.io.PrintStream;
import java.io.PrintWriter;

public class IntLiteral extends PureExp {
  private final String content;

  public IntLiteral(String content) {
    this.content = content;
  }
  public Type getType() {
    return new DataTypeType("Int");
  }
  public void generateJava(PrintStream pstream) {
    pstream.print(content);
  }
  public void generateScala(PrintWriter pstream) {
    pstream.print(content);
  }
  public void generateProlog(PrintStream pstream, ReachabilityInformation reachInfo) {
    pstream.print("int(" + content + ")");
  }
  public void generateMaude(PrintStream pstream) {
    // Uses the shared helper so that literals match the int(...) form of the cost prefix.
    MaudeCompilerHelper.emitNumber(pstream, content);
  }
  public void prettyPrint(PrintWriter w, ABSFormatter formatter) {
    w.print(content);
  }
}
