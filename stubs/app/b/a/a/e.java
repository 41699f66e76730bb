/*
 * Stand-in for the XML-RPC client library's exception, under the shrunk name the app catches:
 * it wraps Apache XML-RPC's exception.
 */
package b.a.a;

public class e extends Exception {
	public e(Throwable cause) {
		super(cause);
	}
}
