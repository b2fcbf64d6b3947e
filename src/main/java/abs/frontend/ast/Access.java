package abs.frontend.ast;

/**
 * Abstract pure expression for type references, extended by DataTypeUse.
 */
public abstract class Access extends PureExp {
}
