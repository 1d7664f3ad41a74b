package xcomponents.window.wizards;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Stand-in for the outside components library's wizard step: a panel whose title, header,
 * description, icon and progress feed the XWizardDialog that shows it; run() is the step's work.
 */
public abstract class DefaultWizard extends JPanel {

	private static final long serialVersionUID = 1L;

	private String title;
	private String header;
	private String description;
	private String iconsPath;
	final JLabel status = new JLabel(" ");
	final JProgressBar progress = new JProgressBar();

	protected abstract void run() throws Throwable;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIconsPath() {
		return iconsPath;
	}

	/** The path of the step's icon, where {0} stands for the size, such as 16x16. */
	public void setIconsPath(String iconsPath) {
		this.iconsPath = iconsPath;
	}

	/** The text of the dialog's status line. */
	public void setText(String text) {
		status.setText(text);
	}

	public void setIndeterminate(boolean indeterminate) {
		progress.setIndeterminate(indeterminate);
	}

	public void setMaximumProgression(int maximum) {
		progress.setMaximum(maximum);
	}
}
