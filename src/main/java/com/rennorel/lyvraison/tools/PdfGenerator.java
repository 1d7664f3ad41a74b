/*
 * Writes a one-order delivery sheet to a PDF file. generatePDF opens an iText document with
 * metadata and a footer showing the establishment's address. It builds a cover paragraph of
 * label/value chunk pairs: restaurant, order and delivery times, payment, client, address and
 * remark. It then appends an article table and a total table. createChunk makes each bold label
 * plus coloured value pair, and addToPage appends one pair to the paragraph. The article table is
 * copied from the rendered cells of the Swing table of MainUI's client screen, so that screen's
 * current content is what gets printed.
 */
package com.rennorel.lyvraison.tools;

import com.lowagie.text.Cell;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;
import com.rennorel.lyvraison.beans.Address;
import com.rennorel.lyvraison.beans.OrderArticle;
import com.rennorel.lyvraison.beans.OrderPayment;
import com.rennorel.lyvraison.ui.MainUI;
import com.utils.Strings;

import java.awt.Color;
import java.awt.Component;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class PdfGenerator
{    
	/**
	 * Grey used for header cells; the lighter one shades odd data rows.
	 */
	public static Color TABLE_HEADER_COLOR = new Color(195, 195, 195);
	public static Color TABLE_BG_COLOR = new Color(228, 228, 228);

	
	public void generatePDF(String filePath, OrderPayment orderPayment, ArrayList<OrderArticle> articles, Rectangle pageSize) throws Throwable 
	{
        Document document = new Document(pageSize);
		// The writer must be attached before document.open; the FileOutputStream creates or
		// overwrites filePath.
		PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(filePath));
        		
		
        // Fichier PDF
        document.addAuthor(orderPayment.getOrder().getEtablissement().getName());
        document.addCreator(orderPayment.getOrder().getUser().getName());
        document.addCreationDate();
        document.addTitle(orderPayment.getOrder().getClient().getName());
        
		Paragraph para = new Paragraph();
		Font font = new Font(Font.HELVETICA, 10, Font.BOLD);
		para.setFont(font);

		
		// FOOTER
		Paragraph paraH = new Paragraph("");
		// Light-grey italic 12-point text.
		paraH.add(new Chunk("Adresse : "+orderPayment.getOrder().getEtablissement().getAddress(), FontFactory.getFont(
				FontFactory.HELVETICA, 12, Font.ITALIC, Color.LIGHT_GRAY )));
		// true makes the footer numbered, so the page number follows the address text.
		HeaderFooter footer = new HeaderFooter(paraH, true);
		footer.setAlignment(HeaderFooter.ALIGN_CENTER);
		footer.setBorder(Rectangle.NO_BORDER);
		document.setFooter( footer );
		// Opened once the footer is set, so that the first page has it too.
        document.open();
		
		// [Page de GARDES]
		Paragraph pageDeGarde = new Paragraph();
		
        
        // Restaurant
        Chunk[] restoNameChunk = createChunk("Restaurant : ", orderPayment.getOrder().getEtablissement().getName());
        Chunk[] restoTelChunk = createChunk("\t\tTéléphone : ", orderPayment.getOrder().getEtablissement().getTel());
        Chunk[] restoEmailChunk = createChunk("\t\tE-mail : ", orderPayment.getOrder().getEtablissement().getEmail());
        Chunk[] restoAddressChunk = createChunk("\t\tAdresse : ", orderPayment.getOrder().getEtablissement().getAddress());
        
        addToPage(pageDeGarde, restoNameChunk);
        pageDeGarde.add(Chunk.NEWLINE);
        addToPage(pageDeGarde, restoTelChunk);
        pageDeGarde.add(Chunk.NEWLINE);
        addToPage(pageDeGarde, restoEmailChunk);
        pageDeGarde.add(Chunk.NEWLINE);
        addToPage(pageDeGarde, restoAddressChunk);
        pageDeGarde.add(Chunk.NEWLINE);
        pageDeGarde.add(createLine());
        pageDeGarde.add(Chunk.NEWLINE);
        pageDeGarde.add(Chunk.NEWLINE);

        
        // Livraison
        DateFormat df = new SimpleDateFormat("EEEEEE dd MMMM yyyy à HH'h':mm");
        // An empty value turns the pair into a bare section heading.
        Chunk[] livraisonChunk = createChunk("Livraison : ", "");
        // The pattern prints the full day and month names of the default locale; the hour part
        // comes out like 21h:10.
        Chunk[] orderTimeChunk = createChunk("\t\tCommandée : ", df.format(orderPayment.getOrder().getOrderTime()));
        // Passing only a colour keeps the default fonts, so the desired time shows in normal
        // 12-point green.
        Chunk[] deliveryTimeChunk = createChunk("\t\tDésirée : ", df.format(orderPayment.getOrder().getDeliveryTime()), null, null, new Color(34,177,76));
        // Only the first payment is shown; an empty payment list throws here.
        Chunk[] paimentChunk = createChunk("\t\tPaiement : ", orderPayment.getPayments().get(0).getName());

        addToPage(pageDeGarde, livraisonChunk);
        pageDeGarde.add(Chunk.NEWLINE);
        addToPage(pageDeGarde, orderTimeChunk);
        pageDeGarde.add(Chunk.NEWLINE);
        addToPage(pageDeGarde, deliveryTimeChunk);
        pageDeGarde.add(Chunk.NEWLINE);
        addToPage(pageDeGarde, paimentChunk);
        pageDeGarde.add(Chunk.NEWLINE);
        pageDeGarde.add(createLine());
        pageDeGarde.add(Chunk.NEWLINE);
        pageDeGarde.add(Chunk.NEWLINE);


        // Client
        Chunk[] clientChunk = createChunk("Client : ", orderPayment.getOrder().getClient().toString());
        // Uses the client's first address; a client with no address makes get(0) throw.
        Address a = Address.gets(orderPayment.getOrder().getClient().getIdClient()).get(0);
		// The address HTML is parsed into iText elements so its markup, such as line breaks, is
		// rendered rather than printed.
		ArrayList<Element> elements = (ArrayList<Element>)HTMLWorker.parseToList(new StringReader(a.toFullHtmlString()), null);
        Chunk[] clientAddressChunk = createChunk("Adresse : ", "");
        
        addToPage(pageDeGarde, clientChunk);
        pageDeGarde.add(Chunk.NEWLINE);
        addToPage(pageDeGarde, clientAddressChunk);
		for (Element element : elements) 
		{
			pageDeGarde.add(element);			
		}
        pageDeGarde.add(new Chunk("Téléphone : "));
        // Only the first phone number is printed.
        pageDeGarde.add(orderPayment.getOrder().getClient().getPhones().get(0).getValue());
		// The remark block, with its two blank lines, is added only when the comment is not empty.
		if(!Strings.getInstance().isEmpty(orderPayment.getOrder().getClient().getComment()))
		{
	        pageDeGarde.add(Chunk.NEWLINE);
	        pageDeGarde.add(Chunk.NEWLINE);
	        pageDeGarde.add(new Chunk("Remarque : "));
			pageDeGarde.add(orderPayment.getOrder().getClient().getComment());
		}
        pageDeGarde.add(Chunk.NEWLINE);
        pageDeGarde.add(createLine());
        pageDeGarde.add(Chunk.NEWLINE);
        pageDeGarde.add(Chunk.NEWLINE);
        
        
        // Contenu
        addToPage(pageDeGarde, createChunk("Contenu", ""));
        // Two line breaks separate the heading from the article table added next.
        pageDeGarde.add(Chunk.NEWLINE);
        pageDeGarde.add(Chunk.NEWLINE);
        
        // AJOUT PAGE DE GARDE
        document.add(pageDeGarde);
        
        // Table des articles commandés
        document.add(toPdfTable(MainUI.getInstance().getClientUI().table));
        
        // Table Totale
        document.add(createTotaleTable(orderPayment));
        
        // ENd
        document.close();
        // Runs after document.close, which writes out the remaining content.
        pdfWriter.close();
    }
	
	/**
	 * Horizontal separator line.
	 */
	private Chunk createLine()
	{
		LineSeparator separator = new LineSeparator();
		separator.setLineWidth(1);
		Chunk linebreak = new Chunk(separator);  
		return linebreak;
	}
	
	/**
	 * Two-column table holding the order total.
	 */
	private PdfPTable createTotaleTable(OrderPayment orderPayment) throws Exception
	{
        // Relative widths: two equal halves of the table.
        float[] columnWidths = new float[]{50f,50f};
        PdfPTable tableau = new PdfPTable(columnWidths); 

        Cell cell = new Cell("Total : ");
        cell.setBackgroundColor(TABLE_HEADER_COLOR);
        cell.setHeader(true);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		tableau.addCell(cell.createPdfPCell());        
        
		// PRIX
		cell = new Cell(Tools.getDoubleAsString(orderPayment.getOrder().getAmount())+" €");
		// Both cells share the header colour and header flag, so the total row looks like one
		// header row.
		cell.setBackgroundColor(TABLE_HEADER_COLOR);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setHeader(true);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		tableau.addCell(cell.createPdfPCell());

		// Stretches the table across the full text width.
		tableau.setWidthPercentage(100);
		
		return tableau;
	}
	

	/**
	 * Appends chunks in array order, label first then value.
	 */
	private void addToPage(Paragraph pageDeGarde, Chunk[] chuncks)
	{
		for (Chunk c : chuncks) 
		{
			pageDeGarde.add(c);
		}
	}
	
	private Chunk[] createChunk(String text, String name)
	{
		return createChunk(text, name, null, null, null);
	}
	
	/**
	 * Null arguments get defaults: bold 12-point label, normal 12-point value in dark grey. color
	 * is used only when nameFont is null, since a given nameFont keeps its own colour.
	 */
	private Chunk[] createChunk(String text, String name, Font font, Font nameFont, Color color)
	{
		if(color == null) color = Color.DARK_GRAY;
		if(font == null) font = new Font(Font.HELVETICA, 12, Font.BOLD);
		if(nameFont == null) nameFont = new Font(Font.HELVETICA, 12, Font.NORMAL, color);
		
		Chunk[] chunks = new Chunk[2];
		
		chunks[0] = new Chunk(text, font);
		chunks[1] = new Chunk(name, nameFont);
		
		return chunks;
	}
	

	
	
	
	
	
	/**
	 * Copies the rendered cells of a Swing table (last column excluded) into a PDF table.
	 */
	private static PdfPTable toPdfTable(JTable rowTable) throws Throwable
	{
		// Both loops stop at col-1, so the table's last column never reaches the PDF.
		int col = rowTable.getColumnCount();
		int row = rowTable.getRowCount();

        // Four relative widths give a four-column PDF table. The cells flow row by row, so a Swing
        // table with other than five columns would wrap cells onto the wrong rows.
        float[] columnWidths = new float[]{10f, 80f, 25f, 60f};
        PdfPTable tableau = new PdfPTable(columnWidths); 
        
		for (int j = 0; j < col-1; j++) 
		{
			Cell cell = new Cell(rowTable.getColumnName(j));
			cell.setBackgroundColor(TABLE_HEADER_COLOR);
			cell.setHeader(true);
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			tableau.addCell(cell.createPdfPCell());
		}
        

		for (int i = 0; i < row; i++) 
		{
			Color bColor = Color.WHITE;
			// Stripes by row index: row 0 white, row 1 grey, row 2 white, and so on.
			if(i % 2 != 0) bColor = TABLE_BG_COLOR;
			
			for (int j = 0; j < col-1; j++) 
			{	
				TableCellRenderer renderer = rowTable.getCellRenderer(i, j);
				Cell cell = new Cell();
				cell.setBackgroundColor(bColor);
		        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				
		        // prepareRenderer returns the component as it would be painted, so a label's text
		        // matches the formatting on screen.
		        Component c = rowTable.prepareRenderer(renderer, i, j);
		        if(c instanceof JLabel)
		        {
		        	String value = ((JLabel) c).getText();
		        	cell.add(new Paragraph(value));

		        	
		        	
					// Maps the Swing alignment to iText. LEADING and TRAILING are resolved by
					// orientation, so TRAILING in a left-to-right table becomes right-aligned.
					int align = ((JLabel) c).getHorizontalAlignment();
					boolean ltr = ((JLabel) c).getComponentOrientation().isLeftToRight();
					if ((align == JLabel.RIGHT) || (align == JLabel.TRAILING && ltr) || (align == JLabel.LEADING && !ltr))
					    cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
					else if (align == JLabel.CENTER)
					    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
					else if ((align == JLabel.LEFT) || (align == JLabel.LEADING && ltr) || (align == JLabel.TRAILING && !ltr))
					    cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		        }
		        else
		        {
		        	// Renderers that are not labels fall back to the raw model value; a null value
		        	// prints as "null".
		        	String value = String.valueOf(rowTable.getValueAt(i, j));
				    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		        	cell.add(new Paragraph(value));
		        }
		        
				tableau.addCell(cell.createPdfPCell());
			}
		}
        
        tableau.setWidthPercentage(100);
        
        return tableau;
	}
}
