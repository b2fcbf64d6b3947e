/*
 * Checks that a declaration's Cost annotation has a numeric type and adds an error to the list
 * otherwise. That list must be set through setSemanticErrorList before the check runs, which
 * Model.typeCheck does.
 */
package abs.frontend.typechecker.ext;

import abs.frontend.analyser.SemanticError;
import abs.frontend.analyser.SemanticErrorList;
import abs.frontend.ast.PureExp;
import abs.frontend.ast.TypedAnnotation;
import abs.frontend.ast.VarDeclStmt;

public class TypeExtensionHelper {
  private SemanticErrorList errors;

  public void setSemanticErrorList(SemanticErrorList errors) {
    this.errors = errors;
  }
  public void checkVarDeclStmt(VarDeclStmt stmt) {
    PureExp cost = TypedAnnotation.getValue(stmt.getAnnotations(), "Cost");
    if (cost != null && !cost.getType().isNumericType())
      errors.add(new SemanticError(stmt, "the Cost of " + stmt.getVarDecl().getName() + " is not a number"));
  }
}
