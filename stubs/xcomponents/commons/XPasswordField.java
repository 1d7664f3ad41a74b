package xcomponents.commons;

import javax.swing.JPasswordField;

/** Stand-in for the outside components library's password field. */
public class XPasswordField extends JPasswordField {

	private static final long serialVersionUID = 1L;
}
