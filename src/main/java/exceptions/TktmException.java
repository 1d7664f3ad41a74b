/*
 * Base exception that extends Throwable directly, so it is checked and must be caught or declared.
 */
package exceptions;

public class TktmException extends Throwable {

	public TktmException() {
	}

	public TktmException(int id) {
		super("" + id);
	}

	public TktmException(String id) {
		super (id);
	}
	
	private static final long serialVersionUID = -3127148104344163231L;

}
