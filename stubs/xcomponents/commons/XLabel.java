package xcomponents.commons;

import javax.swing.JLabel;

/** Stand-in for the outside components library's label. */
public class XLabel extends JLabel {

	private static final long serialVersionUID = 1L;
}
