/*
 * Drives a contact screen from the numeric acao parameter, treating a missing one as 0, which
 * matches no case. Action 1 gathers the client's contracts, the contact reasons, the contracting
 * party with its CPF/CNPJ zero-padded, and an id and URL from MiddlewareServicesLocator. Action 2
 * queries contact history by protocol and date range. Both use a PesquisarContratosDAO created on
 * first use and report through request attributes. A DAO failure is logged and turned into a fixed
 * mensagem text rather than propagated.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.PesquisarContratosDAO;
import br.com.prinevex.portal.integration.dao.impl.EfetuarAtualizacaoCadastralDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.PesquisarContratosDAOImpl;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratanteResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class VerificarPermissaoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -1268316074822348245L;

	/**
	 * Created on the first call of the getter and reused afterwards. A separate
	 * EfetuarAtualizacaoCadastralDAOImpl is instead created on each montarTela call.
	 */
	private PesquisarContratosDAO pesquisarContratosDAO;

	/**
	 * @return the pesquisarContratosDAO
	 */
	private PesquisarContratosDAO getPesquisarContratosDAO() {
		if (this.pesquisarContratosDAO == null) {
			this.pesquisarContratosDAO = new PesquisarContratosDAOImpl();
		}
		return this.pesquisarContratosDAO;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");

			// A missing acao becomes 0 so that parseInt does not throw. Then only BEGIN and END
			// are logged. A non-numeric value still throws and is logged by the catch.
			if (acaoExecutada == null)
			{
				acaoExecutada = "0";
			}

			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada: " + acaoExecutada);

			switch (Integer.parseInt(acaoExecutada)) {

				case 1 : {
					montarTela(req, resp);
					break;
				}

				case 2 : {
					// Having no break works only because this is the last case. A case added after
					// it would also run for action 2.
					consultarHistoricoContato(req, resp);
				}
			}

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	private void consultarHistoricoContato(HttpServletRequest req, HttpServletResponse resp) {
		try {
			// getUser runs outside the inner try. Any exception it throws goes up to the catch in
			// executeHttp, and no attribute is set.
			UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			LoggerUtil.logWarn(this.getClass(), "consultarHistoricoContato");
			
			String codigoUFS = "";
			String codigoCidadeS = "";
			String codigoBairroS = "";
			String codigoZonaS = "";

			String numeroProtocolo = req.getParameter("numeroProtocolo");
			String dataInicial = req.getParameter("dataInicial");
			String dataFinal = req.getParameter("dataFinal");

			StringBuffer log = new StringBuffer();

			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroProtocolo [").append(numeroProtocolo).append("]");
			log.append("\n\t - dataInicial [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			Date dataInicialS = null;
			Date dataFinalS = null;

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			
			if(StringUtils.isNotEmpty(dataInicial)){
				try {
					dataInicialS = sdf.parse(dataInicial);
				} catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}
			
			if(StringUtils.isNotEmpty(dataFinal)){
				try {
					dataFinalS = sdf.parse(dataFinal);
				} catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}
			
			try {
				// The DAO receives numeroProtocolo and both dates as the request strings, each
				// possibly null or empty.
				ListaHistoricosResponse response = this.getPesquisarContratosDAO().consultarHistoricoContato(usuario, numeroProtocolo, dataInicial, dataFinal);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("historicos", response.getHistoricos());
				} 
			} catch (Exception e) {
				
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Consultar Agenda Instalador");
			}

			

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	private void montarTela(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();

			String placa = req.getParameter("numeroPlaca");
			String numeroPaginaS = req.getParameter("pagina");
			boolean validaContrato = Boolean.valueOf(req.getParameter("valida_contrato")).booleanValue();

			Integer numeroPagina = new Integer(0);

			// numeroPagina stays 0 when pagina is absent, empty or not an integer. A bad value is
			// only logged.
			if (numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)) {
				try {
					numeroPagina = new Integer(numeroPaginaS);
				} catch(NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			paginacao.setNumeroPagina(numeroPagina);

			StringBuffer log = new StringBuffer();

			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - valida_contrato [").append(req.getParameter("valida_contrato")).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

				try {
					// The three lookups run in order, and each writes mensagem on error, so a
					// later error replaces an earlier one while successful lists stay set. An
					// exception in any step skips the rest. For example, if listaVeiculosCliente
					// throws, neither motivos nor contratante is set, and mensagem gets the fixed
					// text.
					ListaContratosResponse response = this.getPesquisarContratosDAO().listaVeiculosCliente(usuario);
					if (response.hasError()) {
						req.setAttribute("mensagem", response.getErrorDescription());
					} else {
						req.setAttribute("contratos", Arrays.asList(response.getContratos()));
					}
					
					ListaCombosResponse responseMotivo = this.getPesquisarContratosDAO().listarMotivosContato();
					if (responseMotivo.hasError()) {
						req.setAttribute("mensagem", responseMotivo.getErrorDescription());
					} else {
						req.setAttribute("motivos", Arrays.asList(responseMotivo.getValues()));
					}
					
					EfetuarAtualizacaoCadastralDAOImpl attCad = new EfetuarAtualizacaoCadastralDAOImpl();
					ContratanteResponse attCadResponse = attCad.detalharContratante(usuario);
					
					// Completa numCpfCnpj com zeros à esquerda (11 dígitos para CPF, 14 para CNPJ)
					String cpfCnpj = String.valueOf(attCadResponse.getContratante().getNumCpfCnpj());
					
					// Worked example: a 10-digit value such as 1234567890 becomes 01234567890, and
					// a 12-digit value gets two zeros to reach 14. Values of exactly 11 digits, or
					// of 14 or more, are left as they are. A null contratante throws
					// NullPointerException, which is caught below.
					if(cpfCnpj.length() < 11)
						for(;cpfCnpj.length() < 11; ) 
							cpfCnpj = "0" + cpfCnpj;
					else if(cpfCnpj.length() > 11 && cpfCnpj.length() < 14)
						for(;cpfCnpj.length() < 14; )
							cpfCnpj = "0" + cpfCnpj;
					
					// A new locator is built on every call. The two values it returns are
					// published unchanged, next to the contratante object and the padded document
					// number.
					MiddlewareServicesLocator service = new MiddlewareServicesLocator();
					
					req.setAttribute("contratante", attCadResponse.getContratante());
					req.setAttribute("cpf_cnpj", cpfCnpj);
					req.setAttribute("salesforceId", service.getIDSalesforce());
					req.setAttribute("salesforceURL", service.getURLSalesforce());

				} catch (Exception e) {
					LoggerUtil.logError(this.getClass(), e);
					req.setAttribute("mensagem", "Erro ao listar modelos.");
				}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
