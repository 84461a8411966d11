/*
 * Fills a spreadsheet with one row per ContaIndicador from the model, followed by a total row.
 * buildExcelDocument reads the records array and the BigDecimal total, builds two bordered cell
 * styles, and writes rows into the first sheet starting at row index 9. It uses the inherited
 * getCell and setText, plus the local setValue overloads, to fill the cells.
 */
package br.com.prinevex.portal.relatorios.excel;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.ContaIndicador;
import br.com.prinevex.portal.servlet.view.document.AbstractExcelView;

import java.math.BigDecimal;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class RelatorioContaIndicadorExcelView extends AbstractExcelView {

	@Override
	protected void buildExcelDocument(Map<String, Object> model, Workbook workBook, HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Any exception from here on is logged and turned into a "mensagem" request attribute
		// instead of propagating, including a missing model entry or a null vehicle or client.
		// Cells already written stay in the sheet.
		try {
			ContaIndicador[] contasIndicador = (ContaIndicador[]) model.get("listaContaIndicador");
			BigDecimal valorTotal = (BigDecimal) model.get("valorTotal");

			Sheet sheet = workBook.getSheetAt(0);
			DataFormat format = workBook.createDataFormat();

			CellStyle cellStyleMoeda = workBook.createCellStyle();
			// Shows amounts with the currency prefix, thousands grouping and two decimals, and
			// shows negative amounts in parentheses.
			cellStyleMoeda.setDataFormat(format.getFormat("[$R$-416] #,##0.00;([$R$-416] #,##0.00)"));
			addBorderToCellStyle(cellStyleMoeda, 1);

			CellStyle cellStylePadrao = workBook.createCellStyle();
			addBorderToCellStyle(cellStylePadrao, 1);

			// Rows 0 to 8 are left untouched, so the first record lands on row index 9.
			int linha = 9;

			for (ContaIndicador registroRelatorio : contasIndicador) {
				Cell cellPlaca = getCell(sheet, linha, 0);
				// A null field leaves its cell created but empty and unbordered; the same rule
				// holds for all six columns.
				if (registroRelatorio.getVeiculo().getPlaca() != null) {
					setText(cellPlaca, registroRelatorio.getVeiculo().getPlaca());
					cellPlaca.setCellStyle(cellStylePadrao);
				}
				Cell cellNomeCliente = getCell(sheet, linha, 1);
				if (registroRelatorio.getCliente().getNome() != null) {
					setText(cellNomeCliente, registroRelatorio.getCliente().getNome());
					cellNomeCliente.setCellStyle(cellStylePadrao);
				}
				Cell cellStatus = getCell(sheet, linha, 2);
				if (registroRelatorio.getStatus() != null) {
					setText(cellStatus, registroRelatorio.getStatus());
					cellStatus.setCellStyle(cellStylePadrao);
				}
				Cell cellInstalado = getCell(sheet, linha, 3);
				if (registroRelatorio.getInstalado() != null) {
					setText(cellInstalado, registroRelatorio.getInstalado());
					cellInstalado.setCellStyle(cellStylePadrao);
				}
				Cell cellValorFaturado = getCell(sheet, linha, 4);
				if (registroRelatorio.getValorFaturado() != null) {
					setValue(cellValorFaturado, registroRelatorio.getValorFaturado());
					cellValorFaturado.setCellStyle(cellStyleMoeda);
				}
				Cell cellValorIndicacao = getCell(sheet, linha, 5);
				if (registroRelatorio.getValorIndicacao() != null) {
					setValue(cellValorIndicacao, registroRelatorio.getValorIndicacao());
					cellValorIndicacao.setCellStyle(cellStyleMoeda);
				}
				linha++;
			}

			// linha now points just past the last record: three records fill rows 9, 10 and 11, so
			// the label and total go on row 12.
			Cell celulaValorTotal = getCell(sheet, linha, 4);
			celulaValorTotal.setCellValue("Valor Total");
			celulaValorTotal.setCellStyle(cellStylePadrao);

			Cell cellValorTotal = getCell(sheet, linha, 5);
			// A null valorTotal throws inside setValue after the label is already written, and the
			// catch below handles it.
			setValue(cellValorTotal, valorTotal);
			cellValorTotal.setCellStyle(cellStyleMoeda);

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
			request.setAttribute("mensagem", "Erro ao gerar ralatório.");
		}

	}

	/**
	 * Sets the same border code on all four sides; every caller here passes 1.
	 */
	private void addBorderToCellStyle(CellStyle cellStyle, int borderValue) {
		short value = (short) borderValue;
		cellStyle.setBorderTop(value);
		cellStyle.setBorderRight(value);
		cellStyle.setBorderBottom(value);
		cellStyle.setBorderLeft(value);
	}

	/**
	 * Converts through doubleValue, so digits beyond double precision are rounded before they
	 * reach the cell.
	 */
	protected void setValue(Cell cell, BigDecimal value) {
		setValue(cell, value.doubleValue());
	}

	protected void setValue(Cell cell, Double value) {
		// Sets the cell type to numeric, then stores the primitive value; a null Double throws
		// here.
		cell.setCellType(Cell.CELL_TYPE_NUMERIC);
		cell.setCellValue(value.doubleValue());
	}
}
