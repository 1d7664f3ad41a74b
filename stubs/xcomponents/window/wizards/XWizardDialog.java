package xcomponents.window.wizards;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the outside components library's wizard dialog. doModal shows a wizard step
 * modally with its title, header, description and icon, a status line with a progress bar, and
 * OK and Cancel. OK runs the step off the event thread: the dialog closes when it returns, and
 * shows the message of what it throws, staying open for another try.
 */
public class XWizardDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private final JButton ok = new JButton("OK");
	private final JButton cancel = new JButton("Annuler");

	public XWizardDialog() {
		setModal(true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	public void doModal(DefaultWizard wizard) {
		setTitle(wizard.getTitle());
		JLabel header = new JLabel(wizard.getHeader());
		header.setFont(header.getFont().deriveFont(Font.BOLD, 16f));
		URL icon = getClass().getResource(wizard.getIconsPath().replace("{0}", "16x16"));
		if (icon != null) {
			header.setIcon(new ImageIcon(icon));
		}
		JPanel top = new JPanel(new GridLayout(2, 1));
		top.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		top.add(header);
		top.add(new JLabel(wizard.getDescription()));

		JPanel statusLine = new JPanel(new BorderLayout(8, 0));
		statusLine.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		statusLine.add(wizard.status, BorderLayout.CENTER);
		statusLine.add(wizard.progress, BorderLayout.EAST);
		wizard.progress.setVisible(false);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		JPanel bottom = new JPanel(new BorderLayout());
		bottom.add(statusLine, BorderLayout.NORTH);
		bottom.add(buttons, BorderLayout.SOUTH);

		wizard.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(wizard, BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		ok.addActionListener(e -> start(wizard));
		cancel.addActionListener(e -> dispose());
		pack();
		setSize(Math.max(getWidth(), 480), getHeight());
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private void start(DefaultWizard wizard) {
		ok.setEnabled(false);
		cancel.setEnabled(false);
		wizard.status.setForeground(Color.BLACK);
		wizard.progress.setVisible(true);
		new Thread(() -> {
			try {
				wizard.run();
				SwingUtilities.invokeLater(this::dispose);
			} catch (Throwable e) {
				SwingUtilities.invokeLater(() -> {
					wizard.status.setForeground(Color.RED);
					wizard.status.setText(e.getMessage() != null ? e.getMessage() : e.toString());
					wizard.progress.setVisible(false);
					ok.setEnabled(true);
					cancel.setEnabled(true);
				});
			}
		}, "wizard").start();
	}
}
