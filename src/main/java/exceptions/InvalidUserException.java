/*
 * Checked exception for an invalid user whose message is "user.invalid : " followed by the numeric
 * id or the login.
 */
package exceptions;

public class InvalidUserException extends TktmException {
	private static final long serialVersionUID = -3111666421348532273L;

	public InvalidUserException() {
	}

	public InvalidUserException(int idUser) {
		super("user.invalid : " + idUser);
	}

	public InvalidUserException(String login) {
		super("user.invalid : " + login);
	}
	
}
