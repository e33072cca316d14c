package unnamed;

/**
 * Declares one accessor that returns a function delegate with an unspecified type argument.
 */
public interface FunctionDelegateHolder {
    FunctionBase2<?> getFunctionDelegate();
}
