/*
 * Adds errors to a list for two cases. A declaration is a duplicate when its name is already found
 * by looking up from its parent, fields included. A use is an error when no declaration is found
 * for it.
 */
package abs.frontend.typechecker;

import abs.frontend.analyser.SemanticError;
import abs.frontend.analyser.SemanticErrorList;
import abs.frontend.ast.VarDeclStmt;
import abs.frontend.ast.VarOrFieldUse;

public class TypeCheckerHelper {
  public static void checkForDuplicatesOfVarDecl(SemanticErrorList e, VarDeclStmt stmt) {
    String name = stmt.getVarDecl().getName();
    if (stmt.getParent().Define_VarOrFieldDecl_lookupVarOrFieldName(stmt, null, name, false) != null)
      e.add(new SemanticError(stmt, "variable " + name + " is already defined"));
  }
  public static void checkDefBeforeUse(SemanticErrorList e, VarOrFieldUse use) {
    if (use.getDecl() == null)
      e.add(new SemanticError(use, "variable " + use.getName() + " is not defined"));
  }
}
