/*
 * Writes its fixed indent string to its writer whenever afterStmt is called.
 */
package abs.frontend.tests;

import java.io.PrintWriter;

public class ABSFormatter {
  private final PrintWriter writer;
  private final String indent;

  public ABSFormatter(PrintWriter writer, String indent) {
    this.writer = writer;
    this.indent = indent;
  }
  public void afterStmt() {
    writer.print(indent);
  }
}
