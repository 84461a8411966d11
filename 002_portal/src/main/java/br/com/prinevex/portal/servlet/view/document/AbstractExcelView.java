package br.com.prinevex.portal.servlet.view.document;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Relatorio em Excel: a subclasse preenche a planilha aberta do modelo (url + ".xls", no contexto
 * da aplicacao), que e enviada como arquivo .xls.
 */
public abstract class AbstractExcelView extends AbstractDocumentView {

	private String url;

	/**
	 * Caminho do modelo da planilha no contexto da aplicacao, sem a extensao.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public String getContentType() {
		return "application/vnd.ms-excel";
	}

	@SuppressWarnings("unchecked")
	public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// url is a context path and must begin with a slash. getResourceAsStream returns null, not
		// an exception, when the file is missing.
		InputStream modelo = request.getServletContext().getResourceAsStream(url + ".xls");
		if (modelo == null) {
			throw new IllegalStateException("Modelo de relatorio nao encontrado: " + url);
		}
		Workbook workbook;
		// HSSFWorkbook reads the whole template into memory, so the stream can be closed right
		// after, even when parsing fails.
		try {
			workbook = new HSSFWorkbook(modelo);
		} finally {
			modelo.close();
		}

		buildExcelDocument((Map<String, Object>) model, workbook, request, response);

		// The workbook is written to memory first so enviar can set Content-Length before any byte
		// goes out.
		ByteArrayOutputStream documento = new ByteArrayOutputStream();
		workbook.write(documento);
		enviar(response, documento.toByteArray(), ".xls");
	}

	protected abstract void buildExcelDocument(Map<String, Object> model, Workbook workBook, HttpServletRequest request,
			HttpServletResponse response) throws Exception;

	/**
	 * A celula da linha e coluna, criada quando ainda nao existe.
	 */
	protected Cell getCell(Sheet sheet, int linha, int coluna) {
		// Template rows and cells are reused when present, keeping their formatting; only missing
		// ones are created.
		Row row = sheet.getRow(linha);
		if (row == null) {
			row = sheet.createRow(linha);
		}
		Cell cell = row.getCell(coluna);
		if (cell == null) {
			cell = row.createCell(coluna);
		}
		return cell;
	}

	protected void setText(Cell cell, String texto) {
		cell.setCellValue(texto);
	}
}
