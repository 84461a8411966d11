/*
 * Renders a PDF in memory: render binds an iText Document to a byte buffer, lets the subclass fill
 * it, closes it and sends the bytes through enviar.
 */
package br.com.prinevex.portal.servlet.view.document;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Relatorio em PDF: a subclasse escreve no documento aberto, que e enviado como arquivo .pdf.
 */
public abstract class AbstractPdfView extends AbstractDocumentView {

	public String getContentType() {
		return "application/pdf";
	}

	@SuppressWarnings("unchecked")
	public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ByteArrayOutputStream documento = new ByteArrayOutputStream();
		Document document = new Document();
		PdfWriter writer = PdfWriter.getInstance(document, documento);
		// Open must come before the subclass writes, and close must come before toByteArray so
		// that the file is complete.
		document.open();
		buildPdfDocument((Map<String, Object>) model, document, writer, request, response);
		document.close();
		// An exception from buildPdfDocument leaves render before this call, so no PDF reaches the
		// response.
		enviar(response, documento.toByteArray(), ".pdf");
	}

	protected abstract void buildPdfDocument(Map<String, Object> model, Document document, PdfWriter writer,
			HttpServletRequest request, HttpServletResponse response) throws Exception;
}
