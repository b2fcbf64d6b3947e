/*
 * Static helpers that print Maude fragments to a stream: paired push and pop markers for random
 * draws, a cost prefix, and integer wrapping such as int(5).
 */
package abs.backend.maude;

import abs.frontend.ast.Annotation;
import abs.frontend.ast.List;
import abs.frontend.ast.PureExp;
import abs.frontend.ast.TypedAnnotation;

import java.io.PrintStream;

public class MaudeCompilerHelper {
  public static void emitPushRandomInst(PrintStream s, int n) {
    if (n > 0) s.print("$pushrandom( " + n + " ) ; ");
  }
  public static void emitPopRandomInst(PrintStream s, int n) {
    if (n > 0) s.print("; $poprandom( " + n + " ) ");
  }
  public static void emitCostAnnotation(PrintStream s, List<Annotation> annotations, int defaultResources) {
    PureExp cost = TypedAnnotation.getValue(annotations, "Cost");
    // Prints nothing when there is no Cost annotation and the default is zero or less; a Cost
    // annotation takes precedence over any positive default.
    if (cost == null && defaultResources <= 0) return;
    s.print("$cost( ");
    if (cost != null) cost.generateMaude(s); else emitNumber(s, defaultResources);
    s.print(" ) ; ");
  }
  public static void emitNumber(PrintStream s, Object n) {
    s.print("int(" + n + ")");
  }
}
