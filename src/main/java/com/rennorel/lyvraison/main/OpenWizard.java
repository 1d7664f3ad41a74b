/*
 * Login window that starts the program. main sets the system look and feel, builds the wizard and
 * shows it modally in an XWizardDialog. initComponents lays out a login field and a password field
 * on a two-row grid. run, the DefaultWizard override, saves the login as a cookie and connects the
 * user. It then calls Client.gets and Address.gets unless the debugTest property is set, opens the
 * maximised MainUI for that user and clicks its commandesButton.
 */
package com.rennorel.lyvraison.main;

import com.rennorel.lyvraison.beans.Address;
import com.rennorel.lyvraison.beans.Client;
import com.rennorel.lyvraison.beans.User;
import com.rennorel.lyvraison.ui.MainUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import utils.cookies2.CookiesManager;
import utils.cookies2.XCookiesComponent;

import xcomponents.commons.XLabel;
import xcomponents.commons.XPasswordField;
import xcomponents.window.wizards.DefaultWizard;
import xcomponents.window.wizards.XWizardDialog;

public class OpenWizard extends DefaultWizard {

	private static final long serialVersionUID = 4289284462772419593L;

	/**
	 * Reset from a system property by every constructor; when true, run skips both Client.gets and
	 * Address.gets.
	 */
	private static boolean debugTest = false;
	
    private XCookiesComponent textLogin;
    private XLabel xLabel1;
    private XLabel xLabel2;
    public XPasswordField textPassword;
    private ImageIcon imageIcon1;

    public OpenWizard() {
        initComponents();

        // new Boolean(String) is true only for "true" in any case; a missing property (null) or
        // any other text gives false.
        debugTest = new Boolean(System.getProperty("com.rennorel.lyvraison.debugTest"));

        // Replaces the empty icon made in initComponents; main reads it afterwards as the dialog's
        // window icon.
        imageIcon1 = new ImageIcon(getClass().getResource("/images/start/start_16x16.png"));
        textPassword.requestFocus();
    }

   
    @Override
    protected void run() throws Throwable 
	{
    	// A null or empty login does nothing at all: no cookie, no connection and no main window.
    	if(textLogin.getText() != null && textLogin.getText().length() > 0)
		{
			// The cookie and cookie file are written before User.connect, so the login is kept
			// even if the connection step throws.
			textLogin.saveCookie();
			CookiesManager.getInstance().save();

	    	// Connecetion
			User u = User.connect(textLogin.getText(), new String(textPassword.getPassword()));

			// Telecharge les clients
			setText("loading clients");
			setMaximumProgression(100);
			setIndeterminate(true);
			if(!debugTest) Client.gets();

			// Telecharge les adresses
			setText("loading adresses");
			setIndeterminate(true);
			if(!debugTest) Address.gets();

			// Built only after the downloads above, with the connected user passed in.
			MainUI mainUI = new MainUI(u);
			mainUI.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
	        mainUI.setVisible(true);
	        mainUI.pack();
	        mainUI.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
	        mainUI.commandesButton.doClick();
		}
	}
	

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) 
	{
		try 
    	{
	        // Any failure is swallowed, leaving the default look and feel in place.
	        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) 
    	{
        }
        
        XWizardDialog wizardDialog = new XWizardDialog();
        OpenWizard openWizard = new OpenWizard();
        // Must follow the constructor, which is where imageIcon1 gets its image.
        wizardDialog.setIconImage(openWizard.imageIcon1.getImage());
        wizardDialog.doModal(openWizard);


	}

    private void initComponents() {//GEN-BEGIN:initComponents
        xLabel1 = new XLabel();
        textLogin = new XCookiesComponent();
        xLabel2 = new XLabel();
        textPassword = new XPasswordField();
        imageIcon1 = new ImageIcon();

        // The {0} slot matches the size part of names such as start_16x16.png loaded in the
        // constructor.
        setIconsPath("/images/start/start_{0}.png");
        setHeader("Authentification au syst\u00e9me");
        setTitle("Authentification");
        setIndeterminate(true);
        setDescription("Connection au syst\u00e9me de prise de commande par t\u00e9l\u00e9phone.");
        // With the weights set below, column 1 (the input fields) takes all extra width and both
        // rows keep fixed heights.
        setLayout(new GridBagLayout());

        ((GridBagLayout)getLayout()).columnWidths = new int[] {0, 0, 0};
        ((GridBagLayout)getLayout()).rowHeights = new int[] {25, 20, 0};
        ((GridBagLayout)getLayout()).columnWeights = new double[] {0.0, 1.0, 1.0E-4};
        ((GridBagLayout)getLayout()).rowWeights = new double[] {0.0, 0.0, 1.0E-4};
        xLabel1.setText("Login : ");
        xLabel1.setFont(new Font("Tahoma", Font.BOLD, 14));
        xLabel1.setForeground(Color.blue);
        add(xLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 5), 0, 0));

        // Key under which XCookiesComponent stores the login, so saveCookie in run and later
        // restores use the same entry.
        textLogin.setCookieName("textLogin");
        textLogin.setFont(new Font("Tahoma", Font.BOLD, 14));
        textLogin.setForeground(Color.blue);
        add(textLogin, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));

        xLabel2.setText("Mot de passe : ");
        xLabel2.setFont(new Font("Tahoma", Font.BOLD, 14));
        xLabel2.setForeground(Color.blue);
        add(xLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 5), 0, 0));

        textPassword.setFont(new Font("Tahoma", Font.BOLD, 14));
        textPassword.setForeground(Color.blue);
        add(textPassword, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    }//GEN-END:initComponents
    

    
}
