package functions;

/** Stand-in for kotlin.jvm.functions.Function1. */
public interface UnaryFunction {
    Object invoke(Object argument);
}
