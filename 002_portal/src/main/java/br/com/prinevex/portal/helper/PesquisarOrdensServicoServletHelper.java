/*
 * Handles portal requests about service orders by reading the numeric "acao" parameter and running
 * one of five handlers: list brands, list models for a brand, search orders, show one order, or
 * list recent orders. Each handler builds a UsuarioRequest from the current user and usually a
 * PaginacaoRequest. It turns optional string parameters into typed values, leaving them null when
 * absent or unparseable, then calls a DAO. On success it stores the results in request attributes;
 * otherwise it stores a "mensagem" attribute. Both DAOs are instance fields created on first use
 * and reused. Only the model listing forwards to a page itself.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.CommonDAO;
import br.com.prinevex.portal.integration.dao.PesquisarOrdensServicoDAO;
import br.com.prinevex.portal.integration.dao.impl.CommonDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.PesquisarOrdensServicoDAOImpl;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * Implements executeHttp from AbstractServletHelper and routes every request through it.
 */
public class PesquisarOrdensServicoServletHelper extends AbstractServletHelper
{

	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = 2405279524960162820L;

	/**
	 * Serves order search and order detail calls; stays null until getDAO first runs, while
	 * commonDao serves the brand and model lookups.
	 */
	private PesquisarOrdensServicoDAO dao;
	private CommonDAO commonDao;

	public PesquisarOrdensServicoServletHelper()
	{}

	/**
	 * Creates the implementation on the first call and returns that same instance on every later
	 * call, so all handlers of one helper share it.
	 */
	private PesquisarOrdensServicoDAO getDAO()
	{
		if (this.dao == null)
		{
			this.dao = new PesquisarOrdensServicoDAOImpl();
		}
		return this.dao;
	}
	
	private CommonDAO getCommonDAO()
	{
		if (this.commonDao == null)
		{
			this.commonDao = new CommonDAOImpl();
		}
		return this.commonDao;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.prinevex.portal.helper.AbstractServletHelper#executeHttp(javax.servlet
	 * .http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException
	{
		String acaoExecutada = null;
		try
		{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			acaoExecutada = req.getParameter("acao");

			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada "
					+ acaoExecutada);

			// Integer.parseInt throws NumberFormatException when "acao" is missing or not numeric;
			// the outer catch logs it and no handler runs. Numbers outside 1 to 5 match no case
			// and do nothing.
			switch (Integer.parseInt(acaoExecutada))
			{
			case 1:
				this.listarMarcas(req);
				break;
			case 2:
				this.listarModeloPorMarcas(req, resp);
				break;
			case 3:
				this.pesquisarOrdensServico(req);
				break;
			case 4:
				this.detalharOrdemServico(req);
				break;
			case 5:
				this.listarOrdensServicoResumido(req);
				break;
			}
		}
		catch (Exception e)
		{
			// Every exception from a handler ends here and is only logged. This includes
			// ServletException or IOException from the forward in action 2, so the caller of
			// executeHttp never sees them.
			LoggerUtil.logError(this.getClass(), e);
		}
		finally
		{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * @param req
	 * @throws Exception 
	 */
	private void listarMarcas(HttpServletRequest req) throws Exception
	{
		try
		{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));
			
			PaginacaoRequest paginationRequest = new PaginacaoRequest();
			// The brand lookup asks for a record total of 500, and passes null and an empty string
			// for its two remaining arguments.
			paginationRequest.setTotalRegistros(new Integer(500));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - paginationRequest - [").append(paginationRequest).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try
			{
				ListaCombosResponse response = this.getCommonDAO().listarMarcaVeiculo(usuarioRequest, paginationRequest, null, StringUtils.EMPTY);

				// Only one of "mensagem" or "marcas" is set, so a page reading them can tell
				// failure from an empty result.
				if (response.hasError())
				{
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				else
				{
					req.setAttribute("marcas", Arrays.asList(response.getValues()));
				}
			}
			catch (Exception e)
			{
				LoggerUtil.logError(this.getClass(), e);
				// A DAO exception does not reach executeHttp; the user gets this fixed message and
				// the details go only to the log.
				req.setAttribute("mensagem", "Erro ao listar marcas.");
			}
		}
		finally
		{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void listarModeloPorMarcas(HttpServletRequest req, HttpServletResponse resp) throws Exception
	{
		try
		{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));
			
			PaginacaoRequest paginationRequest = new PaginacaoRequest();
			paginationRequest.setTotalRegistros(new Integer(500));
			
			String codigoMarcaS = req.getParameter("codigoMarca");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - paginationRequest - [").append(paginationRequest).append("]");
			log.append("\n\t - codigoMarcaS [").append(codigoMarcaS).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// Stays null when the brand code is missing or invalid. new Integer(null) also throws
			// NumberFormatException, so a missing parameter is logged as an error, and the lookup
			// still runs with null.
			Integer codigoMarca = null;
			
			try
			{
				codigoMarca = new Integer(codigoMarcaS);
			}
			catch (NumberFormatException numberFormatException)
			{
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			try
			{
				ListaCombosResponse response = this.getCommonDAO().listarModeloVeiculo(usuarioRequest, paginationRequest, codigoMarca, null, StringUtils.EMPTY);

				if (response.hasError())
				{
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				else
				{
					req.setAttribute("modelos", Arrays.asList(response.getValues()));
				}
			}
			catch (Exception e)
			{
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar modelos.");
			}

			// The forward runs whether or not the lookup succeeded, and only after the attributes
			// are set, so the JSP always finds either "modelos" or "mensagem".
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaModelos.jsp");

			dispatcher.forward(req, resp);
			
		}
		finally
		{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * @param req
	 * @throws Exception
	 */
	private void pesquisarOrdensServico(HttpServletRequest req) throws Exception
	{
		try
		{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));
			PaginacaoRequest paginationRequest = new PaginacaoRequest();
			// Dates are expected as day/month/year with slashes. The formatter is lenient by
			// default, so day 31 of month 02 rolls over into the next month instead of failing.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String numeroPlaca = req.getParameter("numeroPlaca");
			String numeroChassi = req.getParameter("numeroChassi");
			String codigoMarca = req.getParameter("codigoMarca");
			String codigoModelo = req.getParameter("codigoModelo");
			String numeroPaginaS = req.getParameter("pagina");
			
			// Page 1 is used when "pagina" is absent or empty.
			Integer numeroPagina = new Integer(1);
			Date dataInicial = null;
			Date dataFinal = null;
			Integer codMarca = null;
			Integer codModelo = null;
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - paginationRequest [").append(paginationRequest).append("]");
			log.append("\n\t - dataInicialS [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinalS [").append(dataFinalS).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroChassi [").append(numeroChassi).append("]");
			log.append("\n\t - codigoMarca [").append(codigoMarca).append("]");
			log.append("\n\t - codigoModelo [").append(codigoModelo).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// An empty or unparseable start date leaves dataInicial null, and the search is still
			// run; the end date, brand and model below follow the same rule.
			if (StringUtils.isNotEmpty(dataInicialS))
			{
				try
				{
					dataInicial = sdf.parse(dataInicialS);
				}
				catch (ParseException parseException)
				{
					LoggerUtil.logError(this.getClass(), parseException);
				}	
			}
			
			if (StringUtils.isNotEmpty(dataFinalS))
			{
				try
				{
					dataFinal = sdf.parse(dataFinalS);
				}
				catch (ParseException parseException)
				{
					LoggerUtil.logError(this.getClass(), parseException);
				}	
			}
			
			if (StringUtils.isNotEmpty(codigoMarca))
			{
				try
				{
					codMarca = new Integer(codigoMarca);
				}
				catch (NumberFormatException numberFormatException)
				{
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(codigoModelo))
			{
				try
				{
					codModelo = new Integer(codigoModelo);
				}
				catch (NumberFormatException numberFormatException)
				{
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			// Unlike the other fields, an invalid page falls back to a value rather than null:
			// "abc" fails to parse, and the catch sets page 1.
			if (numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS))
			{
				try
				{
					numeroPagina = new Integer(numeroPaginaS);
				}
				catch (Exception e)
				{
					numeroPagina = new Integer("1");
					LoggerUtil.logError(this.getClass(), e);
				}
			}

			// Only the page number goes into the paging request here; no record total is set,
			// unlike the other handlers.
			paginationRequest.setNumeroPagina(numeroPagina);
			
			try
			{
				ListaOrdensServicoResponse response = this.getDAO().pesquisarOrdens(usuarioRequest,
						paginationRequest, dataInicial, dataFinal,
						numeroPlaca, numeroChassi, codMarca,
						codModelo);

				if (response.hasError())
				{
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				else
				{
					// Both the order list and the paging data from the response are stored, but
					// only on success.
					req.setAttribute("ordensServico", Arrays.asList(response.getOrdensServicos()));
					req.setAttribute("paginacao", response.getPaginacao());
				}
			}
			catch (Exception e)
			{
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao pesquisar Ordens de Serviços");
			}
		}
		finally
		{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * @param req
	 * @throws Exception
	 */
	private void detalharOrdemServico(HttpServletRequest req) throws Exception
	{
		try
		{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));
			
			// numOS is passed to the DAO even when it stays null because the number is missing or
			// not a valid long.
			String numeroOS = req.getParameter("numeroOS");
			Long numOS = null;
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			if (StringUtils.isNotEmpty(numeroOS))
			{
				try
				{
					numOS = new Long(numeroOS);	
				}
				catch (NumberFormatException numberFormatException)
				{
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try
			{
				OrdemServicoResponse response = this.getDAO().detalharOrdemServico(usuarioRequest, numOS);

				if (response.hasError())
				{
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				else
				{
					req.setAttribute("ordemServico", response.getOrdemServico());
				}
			}
			catch (Exception e)
			{
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao detalhar a ordem de serviço.");
			}
		}
		finally
		{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * @param req
	 */
	private void listarOrdensServicoResumido(HttpServletRequest req)
	{
		try
		{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));
			
			PaginacaoRequest paginacaoRequest = new PaginacaoRequest();
			// The summary asks for 5 records with ordering type "DC" and uses a separate attribute
			// name, so it does not clash with the full search results.
			paginacaoRequest.setTipoOrdenacao("DC");
			paginacaoRequest.setTotalRegistros(new Integer(5));
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - paginationRequest [").append(paginacaoRequest).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// The window ends at the current moment and starts 60 days earlier with the same time
			// of day. Calendar.add carries across month and year ends, so from day 70 of a year
			// the start is day 10.
			Calendar calendar = Calendar.getInstance();
			Date dataFinal = calendar.getTime();
			calendar.add(Calendar.DAY_OF_MONTH, -60);
			Date dataInicial = calendar.getTime();
			
			try
			{
				// Apart from the date window, every filter is null and the page number is left
				// unset.
				ListaOrdensServicoResponse response = this.getDAO().pesquisarOrdens(usuarioRequest,
						paginacaoRequest, dataInicial, dataFinal,
						null, null, null,
						null);
				
				if (response.hasError())
				{
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				else
				{
					// Only the list is stored; no "paginacao" attribute is set for the summary.
					req.setAttribute("ordensServicoResumida", Arrays.asList(response.getOrdensServicos()));
				}
			}
			catch (Exception e)
			{
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar Ordens de Serviço.");
			}
			
		}
		finally
		{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}	
}
