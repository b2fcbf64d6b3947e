/*
 * Tests declaration statements on a fresh example model for each test, since JUnit builds a new
 * instance per test method and several tests add statements. Helpers capture stream or writer
 * output as strings. The error helper adds statements, type-checks the whole model and requires
 * exactly one error.
 */
package abs.frontend.ast;

import static abs.example.Example.*;
import static org.junit.Assert.*;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.analyser.SemanticErrorList;
import abs.frontend.tests.ABSFormatter;

import java.io.*;
import java.util.TreeSet;
import java.util.function.Consumer;
import org.junit.Test;

public class VarDeclStmtTest {
  Model m = model();
  Block main = mainBlock(m), nested = (Block) main.getStmtList().getChild(6);

  VarDeclStmt s(Block b, int k) {
    return (VarDeclStmt) b.getStmtList().getChild(k);
  }
  static String out(Consumer<PrintStream> print) {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    print.accept(new PrintStream(b, true));
    return b.toString();
  }
  static String write(Consumer<PrintWriter> print) {
    StringWriter b = new StringWriter();
    print.accept(new PrintWriter(b, true));
    return b.toString();
  }
  String maude(Block b, int k) {
    return out(s(b, k)::generateMaude);
  }
  String error(Block b, VarDeclStmt... added) {
    for (VarDeclStmt d : added) b.getStmtList().addChild(d);
    SemanticErrorList e = m.typeCheck();
    assertEquals(1, e.size());
    return e.get(0).message;
  }

  @Test public void java() {
    assertEquals("  Debugger.step(1);\n  Int x = 5;\n  Fut<Int> f = null;\n", out(o -> { s(main, 0).generateJava("  ", o); s(main, 3).generateJava("  ", o); }));
  }
  @Test public void javaDynamic() {
    assertEquals("Debugger.step(2);\nABSValue r = x;\n", out(s(main, 1)::generateJavaDynamic));
  }
  @Test public void maudeInMainBlockAndProduct() {
    assertEquals("assign( @ 'x ; int(5)) ", maude(main, 0));
    // The Cost value 2 becomes the cost prefix, and assigning Rat r to Int i goes through a
    // truncate call.
    assertEquals("$cost( int(2) ) ; assign( @ 'i ; \"ABS.StdLib.truncate\"('r)) ", maude(main, 2));
    assertEquals("noStmt ", maude(main, 3));
    // A suspendable initialiser is printed in the 'v ::= form of generateMaudeAsStatement, with no
    // assign wrapper.
    assertEquals("'v ::= get( 'f ) ", maude(main, 4));
    assertEquals("assign( @ 'p ; int(1)) ", maude((Block) m.getChild(1).getChild(0).getChild(0), 0));
  }
  @Test public void maudeElsewhere() {
    // With a default of 1, the expected text gives a $cost( int(1) ) prefix to y but not to b or
    // w.
    m.defaultResources = 1;
    // w shows the split form: an empty $vardecl, followed by the get as a separate statement.
    nested.getStmtList().addChild(decl(10, "Int", "w", new GetExp(new VarUse("f"))));
    assertEquals("$cost( int(1) ) ; $vardecl( 'y ; 'x) ", maude(nested, 0));
    assertEquals("$vardecl( 'b ; null ) ", maude(nested, 1));
    assertEquals("$vardecl( 'w ; null ) ; 'w ::= get( 'f ) ", maude(nested, 2));
  }
  @Test public void maudeRandom() {
    // A literal that reports two random draws makes its statement, index 7, bracketed by a push
    // and a pop of 2.
    main.getStmtList().addChild(decl(12, "Int", "z", new IntLiteral("1") {
      public int numberOfRandom(TreeSet<String> visited) {
        return 2;
      }
    }));
    assertEquals("$pushrandom( 2 ) ; assign( @ 'z ; int(1)) ; $poprandom( 2 ) ", maude(main, 7));
  }
  @Test public void prolog() {
    assertEquals("varDeclStmt(varDecl('i','Int',var('r')),[typedAnnotation('Cost',int(2))],[3,3])", out(o -> s(main, 2).generateProlog(o, new ReachabilityInformation())));
    assertEquals("sql('it''s')", out(o -> new SqlExp("it's").generateProlog(o, null)));
  }
  @Test public void scala() {
    assertEquals("  var x: Int = 5\n", write(w -> s(main, 0).generateScala("  ", w, true)));
  }
  @Test public void suspendable() {
    assertTrue(s(main, 4).isSuspendable());
    assertFalse(s(main, 0).isSuspendable());
  }
  @Test public void prettyPrint() {
    assertEquals("[Cost: 2]\n  Int i = r;", write(w -> s(main, 2).doPrettyPrint(w, new ABSFormatter(w, "  "))));
  }
  @Test public void typeCheck() {
    // The model as built gives no errors: r = x assigns Int to Rat and i = r assigns Rat to Int,
    // and both pairs are numeric.
    assertEquals(0, m.typeCheck().size());
  }
  @Test public void typeMismatch() {
    assertEquals("cannot assign Int to c of type Bool", error(main, decl(20, "Bool", "c", new IntLiteral("1"))));
  }
  @Test public void duplicateOfEnclosingBlock() {
    // x inside the nested block clashes with the main block's x, which the outward lookup finds.
    assertEquals("variable x is already defined", error(nested, decl(20, "Int", "x", null)));
  }
  @Test public void useBeforeDefinition() {
    // c is declared only after u, and lookup sees only earlier statements, so u's use of c is
    // undefined.
    assertEquals("variable c is not defined", error(main, decl(20, "Int", "u", new VarUse("c")), decl(21, "Int", "c", null)));
  }
  @Test public void costNotANumber() {
    // b is found as an earlier Bool in the nested block, so the Cost value is not numeric.
    assertEquals("the Cost of c is not a number", error(nested, decl(20, "Int", "c", null, new TypedAnnotation(new VarUse("b"), new DataTypeUse("Cost")))));
  }
  @Test public void lookup() {
    assertSame(s(main, 0).getVarDecl(), ((VarUse) s(nested, 0).getVarDecl().getInitExp()).getDecl());
    main.getStmtList().addChild(decl(20, "Int", "q", new VarUse("q")));
    // q's own initialiser cannot see q, because lookup starts before the declaring statement.
    assertNull(((VarUse) s(main, 7).getVarDecl().getInitExp()).getDecl());
    assertNull(s(main, 0).locallookupVarOrFieldName("x", true));
  }
  @Test public void sql() {
    assertSame(s(main, 5).getVarDecl().getInitExp(), s(main, 5).getContainedSqlExp());
    assertNull(s(main, 0).getContainedSqlExp());
  }
  @Test public void copies() {
    VarDeclStmt i = s(main, 2), c = i.fullCopy(), shallow = i.copy();
    VarUse r = (VarUse) i.getVarDecl().getInitExp();
    assertNotSame(r, c.getVarDecl().getInitExp());
    assertSame(c, c.getVarDecl().getParent());
    assertNotSame(r, i.parseTreeCopy().getVarDecl().getInitExp());
    assertEquals("r", r.parseTreeCopy().getName());
    assertNotSame(i.getVarDecl(), i.getVarDecl().parseTreeCopy());
    // Clearing the copy's declaration must leave i's in place, so the copy cannot share i's
    // children array.
    shallow.setVarDecl(null);
    assertNotNull(i.getVarDecl());
  }
  @Test public void dumps() {
    VarDecl y = s(nested, 0).getVarDecl();
    // dumpTree prints the node, two tabs and printInfo's text, then indents children by two
    // spaces; for declarations and uses, printInfo gives the name.
    assertTrue(out(o -> s(nested, 0).dumpTree("", o)).endsWith("\n  " + y + "\t\ty\n"));
    assertEquals("  " + y.getInitExp() + "\t\tx\n", out(o -> y.getInitExp().dumpTree("  ", o)));
    assertEquals("y", out(y::printInfo));
    assertEquals("x", out(y.getInitExp()::printInfo));
  }
  @Test public void attributes() {
    VarDeclStmt x = s(main, 0);
    assertSame(m, x.getVarDecl().getModel());
    assertTrue(s(main, 1).getVarDecl().getType().isRatType());
    assertSame(s(main, 2).getAnnotationList(), s(main, 2).getVarDecl().getAnnotations());
    assertSame(x.getVarDecl(), x.locallookupVarOrFieldName("x", false));
    x.getVarDecl().setName("z");
    x.flushCache();
    assertNull(x.locallookupVarOrFieldName("x", false));
  }
}
