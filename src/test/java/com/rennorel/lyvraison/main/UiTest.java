/*
 * Drives the Swing client in the fixed order given by @Order. Start shows the login dialog; a
 * wrong and then a right login opens the main window; picks change the order table; and a receipt
 * PDF is generated and its text checked. Later tests reach the window through MainUI.getInstance,
 * so they rely on test 2 having logged in. user.home is set to a temporary folder before the
 * database loads, so anything saved under home, such as the login recalled by the next dialog,
 * stays out of the real one.
 */
package com.rennorel.lyvraison.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.rennorel.lyvraison.TestDatabase;
import com.rennorel.lyvraison.beans.Article;
import com.rennorel.lyvraison.beans.OrderArticle;
import com.rennorel.lyvraison.beans.OrderPayment;
import com.rennorel.lyvraison.tools.PdfGenerator;
import com.rennorel.lyvraison.ui.ClientUI;
import com.rennorel.lyvraison.ui.MainUI;

import exceptions.InvalidUserException;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import utils.cookies2.XCookiesComponent;

/**
 * The login, the main window's orders view and the receipt, under a display. The login opens the
 * main window that the later tests use.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class UiTest {

	@TempDir
	static Path home;

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("user.home", home.toString());
		TestDatabase.reset();
	}

	@AfterAll
	static void close() {
		// Disposes every window still open, including the main window kept across tests.
		for (Window window : Window.getWindows()) {
			window.dispose();
		}
	}

	/**
	 * Searches only the wizard's direct children and returns the first login field found.
	 */
	private static XCookiesComponent login(OpenWizard wizard) {
		for (Component c : wizard.getComponents()) {
			if (c instanceof XCookiesComponent) {
				return (XCookiesComponent) c;
			}
		}
		throw new AssertionError("no login field");
	}

	@Test
	@Order(1)
	void startOpensTheLoginDialog() throws Exception {
		// Main.main runs on its own thread so the test can poll for the dialog instead of blocking
		// on it.
		new Thread(() -> Main.main(new String[0])).start();
		JDialog dialog = null;
		// Polls up to 100 times at 100 ms apart, about ten seconds, keeping the last showing
		// dialog found in a pass.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					dialog = (JDialog) window;
				}
			}
		}
		assertNotNull(dialog);
		assertEquals("Authentification", dialog.getTitle());
		assertNotNull(dialog.getIconImages().get(0));
		// Disposed on the event thread; the next test builds its own wizard.
		SwingUtilities.invokeAndWait(dialog::dispose);
	}

	@Test
	@Order(2)
	void loginOpensTheOrdersView() throws Throwable {
		OpenWizard wizard = new OpenWizard();
		login(wizard).setText("demo");
		wizard.textPassword.setText("wrong");
		// A wrong password throws from run and opens no window, so getInstance is still null.
		assertThrows(InvalidUserException.class, wizard::run);
		assertEquals(null, MainUI.getInstance());

		wizard.textPassword.setText("demo");
		wizard.run();
		MainUI main = MainUI.getInstance();
		assertTrue(main.isVisible());
		assertEquals("Anne Le Bihan", main.getTitle());
		assertEquals(JFrame.EXIT_ON_CLOSE, main.getDefaultCloseOperation());
		// After login the orders view is already built and showing, with no press of its button.
		assertTrue(main.getClientUI().isShowing());
		// A second wizard comes up with the last login already filled in.
		assertEquals("demo", login(new OpenWizard()).getText());
	}

	@Test
	@Order(3)
	void picksFillTheOrder() throws Throwable {
		ClientUI view = MainUI.getInstance().getClientUI();
		// Two picks of article 1 make one line with a count of 2, and article 5 adds a second
		// line.
		view.addArticle(Article.get(1));
		view.addArticle(Article.get(1));
		view.addArticle(Article.get(5));
		assertEquals(2, view.table.getRowCount());
		assertEquals(2, view.table.getValueAt(0, 0));
		assertEquals("Margherita", view.table.getValueAt(0, 1));
		// Prices come back as text with a comma decimal and the euro sign: 2 × 9.50 gives "19,00
		// €".
		assertEquals("19,00 €", view.table.getValueAt(0, 2));
		assertEquals("2,50 €", view.table.getValueAt(1, 2));

		// Taking one off the count-2 line leaves 1 at 9,50; taking one off the count-1 line
		// removes it.
		clickLastColumn(view, 0);
		assertEquals(1, view.table.getValueAt(0, 0));
		assertEquals("9,50 €", view.table.getValueAt(0, 2));
		clickLastColumn(view, 1);
		assertEquals(1, view.table.getRowCount());
	}

	private static void clickLastColumn(ClientUI view, int row) throws Exception {
		// The click lands one pixel inside the last column's cell and is dispatched on the event
		// thread, so the listener has run before invokeAndWait returns.
		Rectangle cell = view.table.getCellRect(row, view.table.getColumnCount() - 1, true);
		SwingUtilities.invokeAndWait(() -> view.table.dispatchEvent(new MouseEvent(view.table, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, cell.x + 1, cell.y + 1, 1, false)));
	}

	@Test
	@Order(4)
	void receiptOfTheSampleOrder() throws Throwable {
		ClientUI view = MainUI.getInstance().getClientUI();
		// These picks change only the table; the receipt is built from the stored sample order and
		// its lines, so its totals do not include them.
		view.addArticle(Article.get(1));
		view.addArticle(Article.get(3));
		File pdf = home.resolve("commande.pdf").toFile();
		new PdfGenerator().generatePDF(pdf.getPath(), OrderPayment.get(1), OrderArticle.get(1), PageSize.A4);

		PdfReader reader = new PdfReader(pdf.getPath());
		String text = new PdfTextExtractor(reader).getTextFromPage(1);
		for (String expected : new String[]{"Restaurant : Pizzeria du Port", "mardi 01 décembre 2026 à 19h:30",
				"Paiement : Carte bancaire", "Client : Martin Paul", "12 rue de la Paix", "Code 1: A12",
				"Téléphone : 0297000001", "Remarque : Sonner deux fois", "Qté Article Prix Commentaire",
				"2 Margherita 19,00 €", "1 Quatre fromages 12,50 €", "Total : 31,50 €"}) {
			assertTrue(text.contains(expected), expected + " in " + text);
		}
		// The extracted text begins with the footer address and the page number, and the table's
		// remove column never reaches the receipt.
		assertTrue(text.startsWith("Adresse : 3 quai des Indes 56100 Lorient \n1\n"), "footer of page 1 in " + text);
		assertFalse(text.contains("Retirer"));
		assertTrue(Files.size(pdf.toPath()) > 0);
	}
}
