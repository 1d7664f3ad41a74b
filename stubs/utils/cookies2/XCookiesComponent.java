package utils.cookies2;

import javax.swing.JTextField;

/**
 * Stand-in for the outside cookies library's text field: it shows the value last saved under its
 * cookie name, and saveCookie stores its text under that name.
 */
public class XCookiesComponent extends JTextField {

	private static final long serialVersionUID = 1L;

	private String cookieName;

	public void setCookieName(String cookieName) {
		this.cookieName = cookieName;
		setText(CookiesManager.getInstance().get(cookieName));
	}

	public void saveCookie() {
		CookiesManager.getInstance().put(cookieName, getText());
	}
}
