/*
 * Writes each name from the model's "nomes" list into the first sheet, one row per name starting
 * at row index 9. The name goes in column 0 and the fixed amount 15.54 in column 1, and no total
 * row is added. A missing list throws out of buildExcelDocument, since nothing here catches it.
 */
package br.com.prinevex.portal.relatorios.excel;

import br.com.prinevex.portal.servlet.view.document.AbstractExcelView;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class RelatorioTesteExcelView extends AbstractExcelView {

	@Override
	protected void buildExcelDocument(Map<String, Object> model, Workbook workBook, HttpServletRequest request, HttpServletResponse response) throws Exception {

		List<String> nomes = (List<String>) model.get("nomes");
		Sheet sheet = workBook.getSheetAt(0);
		DataFormat format = workBook.createDataFormat();

		CellStyle cellStyleMoeda = workBook.createCellStyle();
		// Uses the same currency layout as the account report: grouping, two decimals and
		// negatives in parentheses.
		cellStyleMoeda.setDataFormat(format.getFormat("[$R$-416] #,##0.00;([$R$-416] #,##0.00)"));
		addBorderToCellStyle(cellStyleMoeda, 1);

		CellStyle cellStylePadrao = workBook.createCellStyle();
		addBorderToCellStyle(cellStylePadrao, 1);

		int linha = 9;

		for (String nome : nomes) {

			Cell cellNome = getCell(sheet, linha, 0);
			cellNome.setCellStyle(cellStylePadrao);
			setText(cellNome, nome);

			Cell cellValor = getCell(sheet, linha, 1);
			cellValor.setCellStyle(cellStyleMoeda);
			cellValor.setCellValue(15.54);

			linha++;
		}
	}

	/**
	 * Applies the given border code to all four sides; both styles pass 1.
	 */
	private void addBorderToCellStyle(CellStyle cellStyle, int borderValue) {
		short value = (short) borderValue;
		cellStyle.setBorderTop(value);
		cellStyle.setBorderRight(value);
		cellStyle.setBorderBottom(value);
		cellStyle.setBorderLeft(value);
	}
}
