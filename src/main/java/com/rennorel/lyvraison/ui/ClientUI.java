/*
 * Shows the menu as a tree of categories and articles beside a table of the order lines being
 * built. A click on an article leaf calls addArticle, which counts up the line with the same
 * article id or appends a new line. A click in the last column calls takeOneOff, which counts the
 * line down and drops it at zero. Both change the lines list, which the anonymous table model
 * reads on every repaint, and then fire a full data change so the table redraws.
 */
package com.rennorel.lyvraison.ui;

import com.rennorel.lyvraison.beans.Article;
import com.rennorel.lyvraison.beans.Category;
import com.rennorel.lyvraison.beans.Menu;
import com.rennorel.lyvraison.beans.OrderArticle;
import com.rennorel.lyvraison.tools.Tools;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Orders view: the menu to pick articles from, and the table of the order's lines. A click on the
 * last column takes one off a line.
 */
public class ClientUI extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * The last entry is the remove column; the click handler finds it as COLUMNS.length - 1, so it
	 * must stay last.
	 */
	private static final String[] COLUMNS = {"Qté", "Article", "Prix", "Commentaire", "Retirer"};

	public JTable table;
	/**
	 * Row i of the table is lines.get(i), kept in the order articles were first picked.
	 */
	private final ArrayList<OrderArticle> lines = new ArrayList<OrderArticle>();
	private final AbstractTableModel model = new AbstractTableModel() {

		private static final long serialVersionUID = 1L;

		public int getRowCount() {
			return lines.size();
		}

		public int getColumnCount() {
			return COLUMNS.length;
		}

		@Override
		public String getColumnName(int column) {
			return COLUMNS[column];
		}

		// Column 2 shows the line's total price as formatted text, e.g. two of an article at 9.5
		// shows "19,00 €"; the remove column shows "-".
		public Object getValueAt(int row, int column) {
			OrderArticle line = lines.get(row);
			switch (column) {
			case 0: return line.getCount();
			case 1: return line.getArticle().getName();
			case 2: return Tools.getDoubleAsString(line.getPrice()) + " €";
			case 3: return line.getComment();
			default: return "-";
			}
		}
	};

	public ClientUI() throws Throwable {
		super(new BorderLayout());
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Menu");
		addCategories(root, Menu.getInstance().getCategories());
		final JTree tree = new JTree(root);
		// getRowCount is read again on each pass and grows as rows open, so categories nested at
		// any depth end up expanded too.
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				TreePath path = tree.getPathForLocation(e.getX(), e.getY());
				// path is null when the click misses every row; the root and category nodes hold
				// non-Article objects and fall through.
				Object picked = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
				if (picked instanceof Article) {
					addArticle((Article) picked);
				}
			}
		});
		table = new JTable(model);
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int row = table.rowAtPoint(e.getPoint());
				// rowAtPoint gives -1 below the last row, so clicks on empty space do nothing.
				if (row >= 0 && table.columnAtPoint(e.getPoint()) == COLUMNS.length - 1) {
					takeOneOff(row);
				}
			}
		});
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), new JScrollPane(table)));
	}

	/**
	 * Subcategories are added before the category's own articles, so under each node the child
	 * categories come first.
	 */
	private static void addCategories(DefaultMutableTreeNode node, ArrayList<Category> categories) {
		for (Category category : categories) {
			DefaultMutableTreeNode child = new DefaultMutableTreeNode(category);
			addCategories(child, category.getCategories());
			for (Article article : category.getArticles()) {
				child.add(new DefaultMutableTreeNode(article));
			}
			node.add(child);
		}
	}

	/**
	 * Adds a line for the article, or counts it up when the order already holds it.
	 */
	public void addArticle(Article article) {
		for (OrderArticle line : lines) {
			// Lines are matched by article id rather than by object, so separately loaded Article
			// instances still merge into one line.
			if (line.getArticle().getId() == article.getId()) {
				line.incCount();
				// Repricing right after the count change keeps the line's price equal to count
				// times the article price.
				line.updatePrice();
				model.fireTableDataChanged();
				return;
			}
		}
		lines.add(new OrderArticle(article));
		model.fireTableDataChanged();
	}

	private void takeOneOff(int row) {
		OrderArticle line = lines.get(row);
		line.decCount();
		line.updatePrice();
		// A line that reaches zero is dropped, so the table never shows a zero quantity: a count
		// of 2 goes down to 1, and a count of 1 is removed.
		if (line.getCount() == 0) {
			lines.remove(row);
		}
		model.fireTableDataChanged();
	}
}
