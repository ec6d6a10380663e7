/*
 * An empty type that carries no fields of its own.
 */
package T_T.abouir.T_T;

public class ErrorData {
}
