/*
 * Renders the model's "nomes" list as a two-column PDF table: a header row, then one row per name
 * holding the name and the same fixed text. PdfPTable fills cells left to right, so each pair of
 * addCell calls forms one row.
 */
package br.com.prinevex.portal.relatorios.pdf;

import br.com.prinevex.portal.servlet.view.document.AbstractPdfView;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RelatorioTestePdfView extends AbstractPdfView {

	@Override
	protected void buildPdfDocument(Map<String, Object> model, Document document, PdfWriter writer, HttpServletRequest request, HttpServletResponse response) throws Exception {

		List<String> nomes = (List<String>) model.get("nomes");

		PdfPTable table = new PdfPTable(2);
		table.addCell("Nome");
		table.addCell("Ano");

		for (String nome : nomes) {
			table.addCell(nome);
			table.addCell("22/12/1985");
		}

		// The table appears in the document only once it is added here.
		document.add(table);
	}

}
