package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.relatorios.excel.RelatorioTesteExcelView;
import br.com.prinevex.portal.relatorios.pdf.RelatorioTestePdfView;
import br.com.prinevex.portal.servlet.view.document.AbstractExcelView;
import br.com.prinevex.portal.servlet.view.document.AbstractPdfView;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet de teste somente.
 * 
 */
public class TesteServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 4976779881025942185L;

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");		

			String acaoExecutada = req.getParameter("acao");				
			
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);
			
			switch(Integer.parseInt(acaoExecutada)){
			
				case 1 : {
					gerarRelatorioExcel(req, resp);
					break;
				}		
				case 2 : {
					gerarRelatorioPdf(req, resp);
					break;
				}
			}

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Builds a fixed three-name model under the key "nomes" and renders it through the Excel view
	 * using the template path and download name set below.
	 */
	private void gerarRelatorioExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		//Gerar objeto que deriva de AbstractExcelView
		AbstractExcelView relatorioTesteExcelView = new RelatorioTesteExcelView();
		
		//Configurar o caminho do modelo do relatório
		relatorioTesteExcelView.setUrl("/WEB-INF/relatorios/relatorio_modelo_teste");
		
		//Configurar o nome do arquivo que será baixado
		relatorioTesteExcelView.setDownloadName("relatorio_teste_excel");
		
		//Passar dados do relatório
		Map<String, Object> model = new HashMap<String, Object>();
		// The view reads the list from the model key "nomes"; renaming the key here without
		// changing the view leaves the report empty.
		List<String> nomes = Arrays.asList("João", "José", "Maria");
		model.put("nomes", nomes);
		
		//renderizar o relatório
		relatorioTesteExcelView.render(model, req, resp);
	}
	
	/**
	 * Same fixed model as the Excel report, but the PDF view is given no template URL, only a
	 * download name.
	 */
	private void gerarRelatorioPdf(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		//Gerar objeto que deriva de AbstractPdfView
		AbstractPdfView relatorioTestePdfView = new RelatorioTestePdfView();
		
		//Configurar o nome do arquivo que será baixado
		relatorioTestePdfView.setDownloadName("relatorio_teste_pdf");
		
		//Passar dados do relatório
		Map<String, Object> model = new HashMap<String, Object>();
		List<String> nomes = Arrays.asList("João", "José", "Maria");
		model.put("nomes", nomes);
		
		//renderizar o relatório
		relatorioTestePdfView.render(model, req, resp);
	}

}
