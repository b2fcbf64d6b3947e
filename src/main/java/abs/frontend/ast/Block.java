/*
 * A statement holding annotations as child 0 and a statement list as child 1. It is suspendable
 * when any of its statements is, and it wraps its Scala output in braces with deeper indent. Name
 * lookup from inside the list searches the statements that precede the asker, nearest first, and
 * then passes outward.
 */
package abs.frontend.ast;

import java.io.PrintWriter;

public class Block extends Stmt {
  public Block(List<Annotation> annotations, List<Stmt> stmts) {
    setChild(annotations, 0);
    setChild(stmts, 1);
  }
  public List<Stmt> getStmtList() {
    return (List<Stmt>) getChild(1);
  }
  public boolean isSuspendable() {
    for (int i = 0; i < getStmtList().getNumChild(); i++)
      if (getStmtList().getChild(i).isSuspendable()) return true;
    return false;
  }
  public void generateScala(String indentpadding, PrintWriter pstream, boolean isInScope) {
    pstream.println(indentpadding + "{");
    for (int i = 0; i < getStmtList().getNumChild(); i++)
      getStmtList().getChild(i).generateScala(indentpadding + "  ", pstream, true);
    pstream.println(indentpadding + "}");
  }
  public VarOrFieldDecl Define_VarOrFieldDecl_lookupVarOrFieldName(ASTNode caller, ASTNode child, String name, boolean onlyfields) {
    if (caller == getChildNoTransform(1)) {
      int i = 0;
      while (caller.getChildNoTransform(i) != child) i++;
      // The search walks back from the statement just before the asker, so a use in statement 3
      // checks 2, then 1, then 0; later declarations are never seen.
      while (--i >= 0) {
        VarOrFieldDecl decl = getStmtList().getChild(i).locallookupVarOrFieldName(name, onlyfields);
        if (decl != null) return decl;
      }
    }
    return super.Define_VarOrFieldDecl_lookupVarOrFieldName(caller, child, name, onlyfields);
  }
}
