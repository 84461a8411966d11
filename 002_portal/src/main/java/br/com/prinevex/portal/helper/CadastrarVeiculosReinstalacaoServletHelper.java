/*
 * Handles the vehicle reinstallation screen. executeHttp reads the numeric acao parameter and
 * routes to one of four actions: submit a vehicle change, list reinstallation vehicles together
 * with the brand list, list brands, or list the models of one brand. Each action builds a
 * UsuarioRequest from the logged user and calls a DAO. It hands results or an error text to the
 * page through the request attributes "mensagem", "marcas", "modelos" or
 * "listaVeiculosReinstalacao". The submit and model actions forward to JSON JSP views, and both
 * DAOs are created lazily and shared by every action of the instance.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.CommonDAO;
import br.com.prinevex.portal.integration.dao.VeiculosReinstalacaoDAO;
import br.com.prinevex.portal.integration.dao.impl.CommonDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.VeiculosReinstalacaoDAOImpl;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.util.Arrays;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class CadastrarVeiculosReinstalacaoServletHelper extends AbstractServletHelper {

    private static final long serialVersionUID = 3470709005335826436L;
    private VeiculosReinstalacaoDAO veiculosReinstalacaoDAO = null;
    private CommonDAO commonDao;

    /**
     * Lazily creates the DAO on the first call and returns that same instance afterwards, so the
     * field must be read only through this getter because it starts null.
     */
    private VeiculosReinstalacaoDAO getVeiculosReinstalacaoDAO() {
	if (veiculosReinstalacaoDAO == null) {
	    veiculosReinstalacaoDAO = new VeiculosReinstalacaoDAOImpl();
	}
	return veiculosReinstalacaoDAO;
    }

    /**
     * Same lazy pattern as above, for the DAO that serves the brand and model combo lists.
     */
    private CommonDAO getCommonDAO() {
	if (commonDao == null) {
	    commonDao = new CommonDAOImpl();
	}
	return commonDao;
    }

    /**
     * Every exception from parsing or from an action is caught and logged here, so nothing reaches
     * the caller despite the throws clause, and the response is left as the action had it when it
     * failed.
     */
    @Override
    protected void executeHttp(HttpServletRequest req,
	    HttpServletResponse resp) throws ServletException, IOException,
	    Exception {
	try {
	    LoggerUtil.logWarn(this.getClass(), "BEGIN");
	    // Recuperação da ação
	    String acaoExecutada = req.getParameter("acao");

	    // A missing or non-numeric acao makes Integer.parseInt below throw NumberFormatException,
	    // which the outer catch logs instead of dispatching.
	    LoggerUtil.logWarn(this.getClass(), "Ação a ser executada "
		    + acaoExecutada);

	    // Direcionando pra ação correta
	    switch (Integer.parseInt(acaoExecutada)) {

	    case 1:
		submeterVeiculosReinstalacao(req, resp);
		break;

	    case 2:
		listarVeiculosReinstalacao(req , resp);
		break;

	    case 3:
		listarMarcas(req);
		break;

	    case 4:
		listarModeloPorMarcas(req, resp);
		break;


	    // Codes other than 1 to 4 end silently: no attribute is set and no forward happens.
	    default:
		break;
	    }
	} catch (Exception e) {
	    LoggerUtil.logError(this.getClass(), e);
	} finally {
	    LoggerUtil.logWarn(this.getClass(), "END");
	}
    }

    /**
     * Loads the brands into "marcas", or puts the DAO error text or a fixed failure message into
     * "mensagem"; unlike the model and submit actions it sets attributes only and does not
     * forward.
     */
    @SuppressWarnings("unchecked")
    private void listarMarcas(HttpServletRequest req) throws Exception {
	try {
	    LoggerUtil.logWarn(this.getClass(), "BEGIN");
	    UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
	    PaginacaoRequest paginationRequest = new PaginacaoRequest();
	    // Asks for up to 500 records; the PaginacaoRequest built in listarVeiculosReinstalacao
	    // leaves this total unset.
	    paginationRequest.setTotalRegistros(new Integer(500));

	    StringBuffer log = new StringBuffer();
	    log.append("\n\n\n PARAMETROS ");
	    log.append("\n\t - usuarioRequest - [").append(usuarioRequest)
	    .append("]");
	    log.append("\n\t - paginationRequest - [").append(paginationRequest)
	    .append("]");

	    log.append("\n\n");
	    LoggerUtil.logWarn(this.getClass(), log.toString());
	    try {
		ListaCombosResponse response = getCommonDAO()
		.listarMarcaVeiculo(usuarioRequest, paginationRequest,
			null, "");
		if (response.hasError()) {
		    req.setAttribute("mensagem",
			    response.getErrorDescription());
		} else {
		    // The combo values are wrapped with Arrays.asList so the page receives a List.
		    req.setAttribute("marcas", Arrays.asList(response
			    .getValues()));
		}
	    } catch (Exception e) {
		LoggerUtil.logError(this.getClass(), e);
		req.setAttribute("mensagem", "Erro ao listar marcas.");
	    }
	} finally {
	    LoggerUtil.logWarn(this.getClass(), "END");
	}
    }

    /**
     * Returns the models of one brand through the JSON view listaModelos.jsp, with "modelos" on
     * success or "mensagem" on a DAO error or exception.
     */
    @SuppressWarnings("unchecked")
    private void listarModeloPorMarcas(HttpServletRequest req,
	    HttpServletResponse resp) throws Exception {
	try {
	    LoggerUtil.logWarn(this.getClass(), "BEGIN");
	    UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
	    PaginacaoRequest paginationRequest = new PaginacaoRequest();
	    paginationRequest.setTotalRegistros(new Integer(500));

	    String codigoMarcaS = req.getParameter("codigoMarca");

	    StringBuffer log = new StringBuffer();
	    log.append("\n\n\n PARAMETROS ");
	    log.append("\n\t - usuarioRequest - [").append(usuarioRequest)
	    .append("]");
	    log.append("\n\t - paginationRequest - [").append(paginationRequest)
	    .append("]");
	    log.append("\n\t - codigoMarcaS [").append(codigoMarcaS)
	    .append("]");
	    log.append("\n\n");
	    LoggerUtil.logWarn(this.getClass(), log.toString());
	    // A missing or non-numeric codigoMarca is only logged and leaves this null, and the DAO is
	    // still called with it; codigoMarca=abc reaches listarModeloVeiculo as null, while "7"
	    // becomes 7.
	    Integer codigoMarca = null;
	    try {
		codigoMarca = new Integer(codigoMarcaS);
	    } catch (NumberFormatException numberFormatException) {
		LoggerUtil.logError(this.getClass(), numberFormatException);
	    }

	    try {
		ListaCombosResponse response = getCommonDAO()
		.listarModeloVeiculo(usuarioRequest, paginationRequest,
			codigoMarca, null, "");
		if (response.hasError()) {
		    req.setAttribute("mensagem",
			    response.getErrorDescription());
		} else {
		    req.setAttribute("modelos", Arrays.asList(response
			    .getValues()));
		}
	    } catch (Exception e) {
		LoggerUtil.logError(this.getClass(), e);
		req.setAttribute("mensagem", "Erro ao listar modelos.");
	    }

	    // The forward sits outside the inner try, so the JSON view is rendered on success and on
	    // failure alike and reads whichever attribute was set.
	    RequestDispatcher dispatcher = req
	    .getRequestDispatcher("/pages/commons/json/listaModelos.jsp");
	    dispatcher.forward(req, resp);
	} finally {
	    LoggerUtil.logWarn(this.getClass(), "END");
	}
    }

    /**
     * Loads the reinstallation vehicles, optionally filtered by service order number, into
     * "listaVeiculosReinstalacao" and the brands into "marcas"; it sets attributes only and does
     * not forward.
     */
    @SuppressWarnings("unchecked")
	private void listarVeiculosReinstalacao(HttpServletRequest req, HttpServletResponse resp) {
    	try {
    		LoggerUtil.logWarn(this.getClass(), "BEGIN");
    		PaginacaoRequest paginationRequest = new PaginacaoRequest();
    		UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
    		String numeroOrdemServicoF = req.getParameter("ordemServicoReinstalacao");
    		Long numeroOrdemServico= null;

    		// Blank or unparseable order numbers leave numeroOrdemServico null, which is passed to
    		// the DAO as is; "123" becomes 123L.
    		if (StringUtils.isNotEmpty(numeroOrdemServicoF)) {
    			try {
    				numeroOrdemServico= Long.valueOf(numeroOrdemServicoF);
    			} catch (NumberFormatException numberFormatException) {
    				LoggerUtil.logError(this.getClass(), numberFormatException);
    			}
    		}

    		try {
    			ListaVeiculosResponse response = getVeiculosReinstalacaoDAO()
    			.listarVeiculosReinstalacao(usuarioRequest, numeroOrdemServico, "N");

    			response.getVeiculos();
    			// On a vehicle list error the attribute is simply not set and no message is
    			// recorded, and the brand list is still loaded.
    			if(!response.hasError()){
    				req.setAttribute("listaVeiculosReinstalacao", response.getVeiculos());
    			}

    			ListaCombosResponse responseMarcas = getCommonDAO()
    			.listarMarcaVeiculo(usuarioRequest, paginationRequest,
    					null, "");

    			// An exception from either DAO call jumps to the catch below, skipping any
    			// remaining step and setting the fixed failure text.
    			if (responseMarcas.hasError()) {
    				req.setAttribute("mensagem",
    						responseMarcas.getErrorDescription());
    			} else {
    				req.setAttribute("marcas", Arrays.asList(responseMarcas
    						.getValues()));
    			}

    		} catch (Exception e) {
    			LoggerUtil.logError(this.getClass(), e);
    			req.setAttribute("mensagem", "Erro ao listar modelos.");
    		}

    	} finally {
    		LoggerUtil.logWarn(this.getClass(), "END");
    	}
	}

    /**
     * Builds a Veiculo from the form fields and sends it, with type as the transaction code, to
     * the reinstallation DAO, then forwards to veiculosReinstalacao.jsp with a result message and,
     * on success, the refreshed vehicle list.
     */
    private void submeterVeiculosReinstalacao (HttpServletRequest req, HttpServletResponse resp) throws Exception {

	try {
	    LoggerUtil.logWarn(this.getClass(), "BEGIN");
	    LoggerUtil.logWarn(this.getClass(), "Submeter Veículos");

	    UsuarioRequest usuario = new UsuarioRequest(getUser(req));
	    boolean zeroKm = false;

	    String type = req.getParameter("type");			// tipo de operaçao no veiculo
	    String mensagem = "";

	    if(type.equals("U")) {
		mensagem = "atualizado";
	    } else if(type.equals("D")){
		mensagem = "excluído";
	    } else if(type.equals("I")){
		mensagem = "cadastrado";
	    }

	    String renavam = req.getParameter("renavam");		// renavan do veiculo
	    // Fixed to "0", so numeroContratoF below is always 0L.
	    String numeroContrato = "0";			    // numero do contrato
	    String cor = req.getParameter("cor");			    // cor do veículo
	    String ano = req.getParameter("ano");			    // ano do veículo
	    String codigoModelo = req.getParameter("codigoModelo");
	    String codigoMarca = req.getParameter("codigoMarca");
	    String chassi = req.getParameter("chassi"); 		// chassi do veículo
	    String placa = req.getParameter("placa");			// placa do veículo
	    String tipoTransacao = type;				//tipo de operaçao É o mesmo TYPE
	    String codigoVeiculo = req.getParameter("codigoVeiculo");	// codigo do veículo
	    String zeroKmParam = req.getParameter("Okm"); 		// diz se o veículo é ZERO KM ou não
	    // Presence alone marks zero km: any value, even an empty one, sets zeroKm true, and only
	    // an absent Okm parameter leaves it false.
	    if (zeroKmParam != null) { 
		zeroKm = true;
	    }

	    StringBuffer log = new StringBuffer();
	    log.append("\n\n\n PARAMETROS ");
	    log.append("\n\t - usuário [").append(renavam).append("]");
	    log.append("\n\t - renavam [").append(renavam).append("]");
	    log.append("\n\t - cor [").append(cor).append("]");
	    log.append("\n\t - ano [").append(ano).append("]");
	    log.append("\n\t - codigoModelo [").append(codigoModelo).append("]");
	    log.append("\n\t - codigoMarca [").append(codigoMarca).append("]");
	    log.append("\n\t - chassi [").append(chassi).append("]");
	    log.append("\n\t - splaca [").append(placa).append("]");
	    log.append("\n\t - Veículo Ok [").append(zeroKm).append("]");
	    log.append("\n\t - codigoVeiculo [").append(codigoMarca).append("]");

	    log.append("\n\n");


	    Long numeroContratoF = null;
	    Long codigoVeiculoF = null;
	    Integer anoF = null;

	    // Each numeric field follows one rule: blank or unparseable text is logged and leaves the
	    // value null in the Veiculo, so ano=20a0 gives a null anoFabricacao while ano=2015 gives
	    // 2015.
	    if (StringUtils.isNotEmpty(codigoVeiculo)) {
		try {
		    codigoVeiculoF = new Long(codigoVeiculo);
		} catch (NumberFormatException numberFormatException) {
		    LoggerUtil.logError(this.getClass(), numberFormatException);
		}
	    }

	    if (StringUtils.isNotEmpty(numeroContrato)) {
		try {
		    numeroContratoF = new Long(numeroContrato);
		} catch (NumberFormatException numberFormatException) {
		    LoggerUtil.logError(this.getClass(), numberFormatException);
		}
	    }

	    if (StringUtils.isNotEmpty(ano)) {
		try {
		    anoF = Integer.parseInt(ano);
		} catch (NumberFormatException numberFormatException) {
		    LoggerUtil.logError(this.getClass(), numberFormatException);
		}
	    }

	    Veiculo veiculo = new Veiculo();
	    veiculo.setCodigo(codigoVeiculoF);
	    veiculo.setChassi(chassi);
	    veiculo.setRenavan(renavam);
	    veiculo.setCor(cor);
	    veiculo.setPlaca(placa);
	    // Model and brand codes stay as the raw request strings; only codigo and anoFabricacao are
	    // converted to numbers.
	    veiculo.setCodigoModelo(codigoModelo);
	    veiculo.setCodigoMarca(codigoMarca);
	    veiculo.setAnoFabricacao(anoF);
	    veiculo.setZeroKM(zeroKm);

	    try {
		Response response = getVeiculosReinstalacaoDAO().submeterVeiculosReinstalacao(veiculo, tipoTransacao, numeroContratoF, usuario);
		if (response.hasError()) {
		    req.setAttribute("mensagem", response.getErrorDescription());
		} else {
		    req.setAttribute("mensagem", "Veículo  " + mensagem + "  com sucesso");
		    // After a successful change the list is reloaded with no order number filter, using
		    // the same "N" argument as listarVeiculosReinstalacao.
		    req.setAttribute("listaVeiculosReinstalacao", getVeiculosReinstalacaoDAO().listarVeiculosReinstalacao(usuario, null, "N").getVeiculos());
		}

	    } catch (Exception e) {
		// An exception from either DAO call replaces the message with the failure text, for
		// example "Veículo não pôde ser excluído" when type is D.
		req.setAttribute("mensagem", "Veículo não pôde ser " + mensagem );
		LoggerUtil.logError(this.getClass(), e);
	    }
	    // Reached on success, DAO error and exception alike, and each of those paths has set
	    // "mensagem" before the view renders.
	    RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/veiculosReinstalacao.jsp");
	    dispatcher.forward(req, resp);
	} finally {
	    LoggerUtil.logWarn(this.getClass(), "END");
	}
    }
}
