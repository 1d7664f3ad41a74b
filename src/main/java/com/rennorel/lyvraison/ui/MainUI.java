/*
 * Opens a frame titled with the user's name and a toolbar button for the orders view. The first
 * press builds the view and adds it to the centre; later presses reuse it. The constructor stores
 * the frame in a static field that getInstance returns, so the last frame made replaces any
 * earlier one.
 */
package com.rennorel.lyvraison.ui;

import com.rennorel.lyvraison.beans.User;
import com.rennorel.lyvraison.main.Main;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

/**
 * Main window of the logged-in user; its toolbar opens the orders view.
 */
public class MainUI extends JFrame {

	private static final long serialVersionUID = 1L;

	private static MainUI instance;

	public JButton commandesButton = new JButton("Commandes");
	private ClientUI clientUI;

	public MainUI(User user) {
		super(user.getName());
		instance = this;
		JToolBar toolBar = new JToolBar();
		toolBar.add(commandesButton);
		getContentPane().add(toolBar, BorderLayout.NORTH);
		commandesButton.addActionListener(e -> showCommandes());
	}

	private void showCommandes() {
		try {
			// If building the view throws, clientUI stays null, so the next press tries again; the
			// failure's message is shown in an error dialog.
			if (clientUI == null) {
				clientUI = new ClientUI();
				getContentPane().add(clientUI, BorderLayout.CENTER);
				revalidate();
			}
		} catch (Throwable e) {
			if (Main.debug) e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Erreur", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * The window made last.
	 */
	public static MainUI getInstance() {
		return instance;
	}

	public ClientUI getClientUI() {
		return clientUI;
	}
}
