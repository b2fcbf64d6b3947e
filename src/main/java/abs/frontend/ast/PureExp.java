/*
 * Expression type required for annotation values and get targets.
 */
package abs.frontend.ast;

public abstract class PureExp extends Exp {
}
