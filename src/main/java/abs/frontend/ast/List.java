/*
 * A node whose children are the given items in order. The separated doPrettyPrint puts the
 * separator only between items, so zero or one item prints no separator.
 */
package abs.frontend.ast;

import abs.frontend.tests.ABSFormatter;

import java.io.PrintWriter;

public class List<T extends ASTNode> extends ASTNode<T> {
  @SafeVarargs
  public List(T... nodes) {
    for (T node : nodes) addChild(node);
  }
  public void doPrettyPrint(PrintWriter w, ABSFormatter formatter, String separator) {
    for (int i = 0; i < getNumChild(); i++) {
      if (i > 0) w.print(separator);
      getChild(i).doPrettyPrint(w, formatter);
    }
  }
}
