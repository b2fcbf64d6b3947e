/*
 * An ordered list that type checking appends semantic errors to.
 */
package abs.frontend.analyser;

import java.util.ArrayList;

public class SemanticErrorList extends ArrayList<SemanticError> {
}
