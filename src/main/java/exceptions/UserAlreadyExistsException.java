/*
 * Checked exception for a duplicate user whose message is "user already exists : " plus the id or
 * login, e.g. "user already exists : 7".
 */
package exceptions;

public class UserAlreadyExistsException extends TktmException {
	private static final long serialVersionUID = -3111666421348532273L;

	public UserAlreadyExistsException() {
	}

	public UserAlreadyExistsException(int idUser) {
		super("user already exists : " + idUser);
	}

	public UserAlreadyExistsException(String login) {
		super("user already exists : " + login);
	}
	
}
