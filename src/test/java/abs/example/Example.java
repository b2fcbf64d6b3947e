/*
 * Builds the model in code with decl and block, and main prints backend output for chosen
 * declarations, then error counts, lookups, copies, tree dumps and rename behaviour. decl places
 * each statement on its given line from column 3 to 40, so Java step calls and Prolog context such
 * as [3,3] carry that line. Nodes are fetched by index, so reordering model changes what main and
 * the tests see.
 */
package abs.example;

import abs.backend.prolog.ReachabilityInformation;
import abs.frontend.ast.*;
import abs.frontend.tests.ABSFormatter;

import beaver.Symbol;

import java.io.PrintStream;
import java.io.PrintWriter;

/** The library's start: builds a small ABS model by hand and runs type checking, lookup and every backend on it. */
public class Example {
  public static VarDeclStmt decl(int line, String type, String name, Exp init, Annotation... annotations) {
    // An absent initialiser becomes an empty Opt, because VarDecl expects child 1 to be an Opt
    // either way.
    VarDeclStmt s = new VarDeclStmt(new List<>(annotations), new VarDecl(name, new DataTypeUse(type), init == null ? new Opt<>() : new Opt<>(init)));
    s.setPosition(Symbol.makePosition(line, 3), Symbol.makePosition(line, 40));
    return s;
  }
  public static Block block(Stmt... stmts) {
    return new Block(new List<>(), new List<>(stmts));
  }
  /** The main block holds x, r, i, f, v, n and the block {y, b}; the product's block holds p. */
  public static Model model() {
    // The nested block is statement index 6 of the main block, after x, r, i, f, v and n at
    // indices 0 to 5.
    return new Model(new List<>(new MainBlock(new List<>(), new List<Stmt>(
        decl(1, "Int", "x", new IntLiteral("5")),
        decl(2, "Rat", "r", new VarUse("x")),
        decl(3, "Int", "i", new VarUse("r"), new TypedAnnotation(new IntLiteral("2"), new DataTypeUse("Cost"))),
        decl(4, "Fut<Int>", "f", null),
        decl(5, "Int", "v", new GetExp(new VarUse("f"))),
        decl(6, "Int", "n", new SqlExp("SELECT count(*) FROM t")),
        block(decl(8, "Int", "y", new VarUse("x")), decl(9, "Bool", "b", null))))),
      new List<>(new Product(block(decl(11, "Int", "p", new IntLiteral("1"))))));
  }
  public static Block mainBlock(Model m) {
    return (Block) m.getChild(0).getChild(0);
  }

  public static void main(String[] args) {
    PrintStream o = System.out;
    // The writer flushes on println, so Scala and pretty-printed text stays in order with direct
    // prints to the same stream.
    PrintWriter w = new PrintWriter(o, true);
    Model m = model();
    Block main = mainBlock(m), nested = (Block) main.getStmtList().getChild(6);
    VarDeclStmt[] s = new VarDeclStmt[6];
    for (int k = 0; k < 6; k++) s[k] = (VarDeclStmt) main.getStmtList().getChild(k);
    // shown holds x, i and f: a plain initialised Int, one with a Cost annotation, and one without
    // an initialiser.
    VarDeclStmt x = s[0], i = s[2], y = (VarDeclStmt) nested.getStmtList().getChild(0), shown[] = {x, i, s[3]};
    o.println("== Java");
    for (VarDeclStmt d : shown) d.generateJava("  ", o);
    o.println("== dynamic Java");
    for (VarDeclStmt d : shown) d.generateJavaDynamic(o);
    o.println("== Maude, with defaultResources = 1: main block, nested block, product");
    // With a default of 1, the tests expect the nested y to get a $cost( int(1) ) prefix.
    m.defaultResources = 1;
    // The product's block is child 0 of the first product, which sits in the product list at model
    // child 1.
    for (Block b : new Block[] {main, nested, (Block) m.getChild(1).getChild(0).getChild(0)})
      for (int k = 0; k < b.getStmtList().getNumChild(); k++)
        if (b.getStmtList().getChild(k) instanceof VarDeclStmt) {
          ((VarDeclStmt) b.getStmtList().getChild(k)).generateMaude(o);
          o.println();
        }
    o.println("== Prolog");
    for (VarDeclStmt d : shown) {
      d.generateProlog(o, new ReachabilityInformation());
      o.println();
    }
    o.println("== Scala");
    for (VarDeclStmt d : shown) d.generateScala("  ", w, true);
    o.println("== isSuspendable: v " + s[4].isSuspendable() + ", x " + x.isSuspendable());
    o.println("== pretty-printed");
    for (VarDeclStmt d : s) {
      d.doPrettyPrint(w, new ABSFormatter(w, "  "));
      w.println();
    }
    Model bad = model();
    mainBlock(bad).getStmtList().addChild(decl(12, "Int", "x", null));
    o.println("== type check: " + m.typeCheck().size() + " errors; with a second x: " + bad.typeCheck());
    VarOrFieldDecl found = ((VarUse) y.getVarDecl().getInitExp()).getDecl();
    o.println("== lookup: y's x is line 1's " + (found == x.getVarDecl()) + "; x among fields: " + x.locallookupVarOrFieldName("x", true));
    o.println("== SQL: n " + s[5].getContainedSqlExp() + ", x " + x.getContainedSqlExp());
    VarDeclStmt c = i.fullCopy();
    o.println("== copies of i apart: " + (c.getVarDecl() != i.getVarDecl()) + " " + (i.parseTreeCopy().getVarDecl() != i.getVarDecl()));
    o.println("== dumps of the nested block and of y's x");
    nested.dumpTree("", o);
    y.getVarDecl().getInitExp().dumpTree("", o);
    o.println("== i's model " + (i.getVarDecl().getModel() == m) + ", type " + i.getVarDecl().getType() + ", annotations " + i.getVarDecl().getAnnotations().getNumChild());
    o.print("x renamed z, lookup of x cached: " + x.locallookupVarOrFieldName("x", false).getName());
    // After this rename to z and flushCache, the same lookup for x returns null, as the attributes
    // test also expects.
    x.getVarDecl().setName("z");
    x.flushCache();
    o.println(", after flushCache: " + x.locallookupVarOrFieldName("x", false));
  }
}
