/*
 * Bridges portal requests to the scheduling middleware. Each public method turns its boxed numbers
 * into BigInteger and its Date values into dd/MM/yyyy or HH:mm text, calls one DAO operation, and
 * maps the reply into a portal response object. The reply header's status code and description are
 * copied into the response before any payload is built; the payload comes from a DAO helper, in
 * most methods only when that code is 0. Exceptions thrown by the DAO call or by the reply mapping
 * become code 99 with the text "Erro [message]". The class has no fields, and each call creates
 * its own DAO, helper and any formatter it needs, so calls share no state and need no order among
 * them.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.AgendarOrdemServicoDAO;
import br.com.prinevex.middleware.integration.dao.CommonDAO;
import br.com.prinevex.middleware.integration.dao.helper.AgendarOrdemServicoDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.AgendarOrdemServicoDAOImpl;
import br.com.prinevex.middleware.integration.dao.impl.CommonDAOImpl;
import br.com.prinevex.middleware.service.atualizar.agenda.instalador.RetornoAtualizarAgendaInstalador;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.ordemservico.agenda.RetornoListaAgenda;
import br.com.prinevex.middleware.service.ordemservico.agenda.consultar.RetornoConsultaValorImprodutivo;
import br.com.prinevex.middleware.service.ordemservico.representante.detalhe.RetornoOrdemServicoRepresentanteDetalhe;
import br.com.prinevex.middleware.service.submeter.agendamento.representante.RetornoSubmeterAgendamentoRepresentante;
import br.com.prinevex.middleware.service.submeter.cancelamento.agendamento.representante.RetornoCancelamentoAgendamentoRepresentante;
import br.com.prinevex.middleware.service.submeter.historico.ordem.servico.RetornoSubmeterHistoricoOrdemServico;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Agendamento;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.HistoricoOrdemServico;
import br.com.prinevex.portal.integration.dto.Item;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.AgendamentoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAgendamentoOrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaEmpresasPrestadorasResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricoOrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Has no fields; each method works only on its arguments and the objects it creates inside the
 * call.
 */
public class AgendarOrdemServicoDelegate {

	/**
	 * Fetches the list of states offered as filters for the schedule screens, as combo entries
	 * with no input arguments.
	 */
	public ListaCombosResponse listarEstados() {
		ListaCombosResponse response = new ListaCombosResponse();
		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			RetornoXML retornoXML = commonDAO.listarAgendaEstados();
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			// No status check guards this step, so the combo array is built from the body whatever
			// the code; a non-zero status can come back with values, and callers tell success only
			// by the error code.
			Combo[] estados = commonDAOHelper.createArrayCombo(retornoXML
					.getBody());
			response.setValues(estados);
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			// Runs after success and after failure alike, so every outcome, code 99 included, is
			// logged at warn level through the response's string form.
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Lists the cities of one state with the same flow as listarEstados; ufSigla goes to the DAO
	 * unchanged and is not checked here, so a null is passed on as null.
	 */
	public ListaCombosResponse listarCidades(String ufSigla) {
		ListaCombosResponse response = new ListaCombosResponse();
		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			RetornoXML retornoXML = commonDAO.listarAgendaCidades(ufSigla);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			Combo[] estados = commonDAOHelper.createArrayCombo(retornoXML
					.getBody());
			response.setValues(estados);
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Lists neighbourhoods of a state, narrowed by city and zone. Each Integer filter becomes a
	 * BigInteger through its decimal text, e.g. codigoCidade 3550 gives "3550" and then BigInteger
	 * 3550; a null filter stays null, so the DAO receives no value for it.
	 */
	public ListaCombosResponse listarBairros(String ufSigla,
			Integer codigoCidade, Integer codigoZona) {
		ListaCombosResponse response = new ListaCombosResponse();
		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			BigInteger codigoCidadeB = null;
			BigInteger codigoZonaB = null;
			if (codigoCidade != null)
				codigoCidadeB = new BigInteger(codigoCidade.toString());
			if (codigoZona != null)
				codigoZonaB = new BigInteger(codigoZona.toString());
			RetornoXML retornoXML = commonDAO.listarAgendaBairros(ufSigla,
					codigoCidadeB, codigoZonaB);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			Combo[] estados = commonDAOHelper.createArrayCombo(retornoXML
					.getBody());
			response.setValues(estados);
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Lists the zones used as a location filter; same flow as listarEstados, with values built
	 * whatever the status code.
	 */
	public ListaCombosResponse listarZonas() {
		ListaCombosResponse response = new ListaCombosResponse();
		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			RetornoXML retornoXML = commonDAO.listarAgendaZonas();
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			Combo[] estados = commonDAOHelper.createArrayCombo(retornoXML
					.getBody());
			response.setValues(estados);
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Pages through booked service orders that match the filters. Dates become text and numeric
	 * filters become BigInteger, each null passed on as null. Paging input is read from the
	 * request and, on success, the paging output is rebuilt from the reply.
	 */
	public ListaAgendamentoOrdemServicoResponse listarAgendamentos(
			PaginacaoRequest paginacao, Date dataInicio, Date dataFinal,
			String ufSigla, Integer codigoCidade, Integer codigoBairro,
			Long numeroOS, Integer codigoZona, String localInstalacao) {
		ListaAgendamentoOrdemServicoResponse response = new ListaAgendamentoOrdemServicoResponse();
		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			String dataInicioS = null;
			String dataFinalS = null;
			BigInteger codigoCidadeB = null;
			BigInteger codigoBairroB = null;
			BigInteger numeroOSB = null;
			BigInteger codigoZonaB = null;
			BigInteger pagin = null;
			BigInteger resultados = null;
			// Day and month come out as two digits and the year as four, read in the JVM's default
			// time zone; the same formatter serves both ends of the range.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			// Datas para pesquisa
			if (dataInicio != null)
				dataInicioS = sdf.format(dataInicio);
			if (dataFinal != null)
				dataFinalS = sdf.format(dataFinal);
			// Dados locais
			if (codigoCidade != null)
				codigoCidadeB = new BigInteger(codigoCidade.toString());
			if (codigoBairro != null)
				codigoBairroB = new BigInteger(codigoBairro.toString());
			if (numeroOS != null)
				numeroOSB = new BigInteger(numeroOS.toString());
			if (codigoZona != null)
				codigoZonaB = new BigInteger(codigoZona.toString());
			// paginacao itself must be non-null: a null request makes this getter throw, and the
			// method then reports code 99. Page number and page size go over as BigInteger, the
			// sort type as received.
			if (paginacao.getNumeroPagina() != null)
				pagin = new BigInteger(paginacao.getNumeroPagina().toString());
			if (paginacao.getTotalRegistros() != null)
				resultados = new BigInteger(paginacao.getTotalRegistros()
						.toString());
			// The argument order must match the DAO signature: page, page size, sort, the two
			// dates, state, city, neighbourhood, order number, zone, place. Several neighbouring
			// parameters share a type, so a swap would still compile.
			RetornoXML retornoXML = commonDAO.listarAgenda(pagin, resultados,
					paginacao.getTipoOrdenacao(), dataInicioS, dataFinalS,
					ufSigla, codigoCidadeB, codigoBairroB, numeroOSB,
					codigoZonaB, localInstalacao);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			// Agendamentos and paging are filled only for status 0; for any other code the
			// response carries just the code and description.
			if (response.getErrorCode().longValue() == 0) {
				response.setAgendamentos(commonDAOHelper
						.createArrayAgendamento(retornoXML.getBody()));
				// The reply's bottom paging block is copied field by field: current page, rows per
				// page, total pages and total rows, each narrowed with intValue(). If the bottom
				// or its paging block is null the chain throws, the code becomes 99, and the
				// agendamentos already set stay in the response.
				PaginacaoResponse paginacaoResp = new PaginacaoResponse();
				paginacaoResp.setPaginaAtual(retornoXML.getBottom()
						.getPaginacao().getPagina().intValue());
				paginacaoResp.setRegistroPagina(retornoXML.getBottom()
						.getPaginacao().getResultados().intValue());
				paginacaoResp.setTotalPaginas(retornoXML.getBottom()
						.getPaginacao().getPaginas().intValue());
				paginacaoResp.setTotalRegistros(retornoXML.getBottom()
						.getPaginacao().getResultadosTotal().intValue());
				response.setPaginacao(paginacaoResp);
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Lists the service companies that can take an order in the given period and place. The dates
	 * go as received (dd/MM/yyyy), and the companies are set only on success.
	 */
	public ListaEmpresasPrestadorasResponse listarEmpresasPrestadoras(
			UsuarioRequest usuario, String dataInicio, String dataFinal,
			Long codigoUF, Long codigoCidade, Long codigoBairro, Long numeroOS,
			Long codigoZona, String localInstalacao) {
		ListaEmpresasPrestadorasResponse response = new ListaEmpresasPrestadorasResponse();
		try {
			AgendarOrdemServicoDAO agendarOrdemServicoDAO = new AgendarOrdemServicoDAOImpl();
			AgendarOrdemServicoDAOHelper agendarOrdemServicoDAOHelper = new AgendarOrdemServicoDAOHelper();
			BigInteger codigoRepresentante = null;
			BigInteger codigoEstadoB = null;
			BigInteger codigoCidadeB = null;
			BigInteger codigoBairroB = null;
			BigInteger numeroOSB = null;
			BigInteger codigoZonaB = null;
			// The user's client code fills the DAO's representative slot; a null code is sent as
			// null.
			if (usuario.getCodigoCliente() != null)
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente()
						.toString());
			// codigoUF is a numeric state code here, whereas listarBairros and listarAgendamentos
			// take the state as an abbreviation string.
			if (codigoUF != null)
				codigoEstadoB = new BigInteger(codigoUF.toString());
			if (codigoCidade != null)
				codigoCidadeB = new BigInteger(codigoCidade.toString());
			if (codigoBairro != null)
				codigoBairroB = new BigInteger(codigoBairro.toString());
			if (numeroOS != null)
				numeroOSB = new BigInteger(numeroOS.toString());
			if (codigoZona != null)
				codigoZonaB = new BigInteger(codigoZona.toString());
			// Order matters: representative, the two date strings, state, city, neighbourhood,
			// order number, zone, place. The dates are not parsed or checked here, so any text the
			// caller gives reaches the DAO.
			RetornoXML retornoXML = agendarOrdemServicoDAO
					.listarEmpresasPrestadoras(codigoRepresentante, dataInicio,
							dataFinal, codigoEstadoB, codigoCidadeB, codigoBairroB,
							numeroOSB, codigoZonaB, localInstalacao);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			// Companies are built by the scheduling helper, not the common one, and only for
			// status 0.
			if (response.getErrorCode().longValue() == 0) {
				response.setEmpresas(agendarOrdemServicoDAOHelper
						.createArrayEmpresasPrestadoras(retornoXML.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Lists the free slots of one service company in the given period and place. The dates go as
	 * received (dd/MM/yyyy), and the slots are set only on success.
	 */
	public ListaAgendamentoOrdemServicoResponse listarHorariosDisponiveisAgendamento(
			Long codigoEmpresa, String dataInicio, String dataFinal,
			Long codigoUF, Long codigoCidade, Long codigoBairro, Long numeroOS,
			Long codigoZona, String localInstalacao) {
		ListaAgendamentoOrdemServicoResponse response = new ListaAgendamentoOrdemServicoResponse();
		try {
			AgendarOrdemServicoDAO agendarOrdemServicoDAO = new AgendarOrdemServicoDAOImpl();
			// Free slots are built with the same CommonDAOHelper agendamento builder that
			// listarAgendamentos uses, so both methods return the same element type.
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			BigInteger codigoEmpresaB = null;
			BigInteger codigoEstadoB = null;
			BigInteger codigoCidadeB = null;
			BigInteger codigoBairroB = null;
			BigInteger numeroOSB = null;
			BigInteger codigoZonaB = null;
			// A null company code is passed on as null rather than rejected here.
			if (codigoEmpresa != null)
				codigoEmpresaB = new BigInteger(codigoEmpresa.toString());
			if (codigoUF != null)
				codigoEstadoB = new BigInteger(codigoUF.toString());
			if (codigoCidade != null)
				codigoCidadeB = new BigInteger(codigoCidade.toString());
			if (codigoBairro != null)
				codigoBairroB = new BigInteger(codigoBairro.toString());
			if (numeroOS != null)
				numeroOSB = new BigInteger(numeroOS.toString());
			if (codigoZona != null)
				codigoZonaB = new BigInteger(codigoZona.toString());
			// Same argument order as listarEmpresasPrestadoras, with the company code in the first
			// slot instead of the representative.
			RetornoXML retornoXML = agendarOrdemServicoDAO
					.listarHorariosDisponiveisAgendamento(codigoEmpresaB, dataInicio,
							dataFinal, codigoEstadoB, codigoCidadeB, codigoBairroB,
							numeroOSB, codigoZonaB, localInstalacao);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			// Slots are set only for status 0; no paging is read for this reply.
			if (response.getErrorCode().longValue() == 0) {
				response.setAgendamentos(commonDAOHelper
						.createArrayAgendamento(retornoXML.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Books a service order for a given installer and moment. One Date is split into a day and a
	 * time of day; with a null dataHora both stay null. Only the reply's status is used, and
	 * nothing else from the returned agenda is copied into the response.
	 */
	public Response agendarOrdemServico(UsuarioRequest usuario, Date dataHora,
			String siglaUF, Integer codigoCidade, Integer codigoZona,
			Integer codigoBairro, Integer codigoInstalador, Long numeroOS,
			String descricaoEndereco, String numeroTelefone,
			String observacao, String localInstalacao, String descricao, String contatoComercial) {
		Response response = new Response();
		try {
			AgendarOrdemServicoDAO agendarOrdemServicoDAO = new AgendarOrdemServicoDAOImpl();
			SimpleDateFormat formatData = new SimpleDateFormat("dd/MM/yyyy");
			// HH is the 0 to 23 clock, so an afternoon slot comes out as 14:30 rather than 02:30;
			// minutes are two digits and seconds are dropped.
			SimpleDateFormat formatHora = new SimpleDateFormat("HH:mm");
			BigInteger codigoClienteB = null;
			BigInteger codigoUsuarioB = null;
			BigInteger codigoInstaladorB = null;
			BigInteger codigoCidadeB = null;
			BigInteger codigoBairroB = null;
			BigInteger numeroOSB = null;
			BigInteger codigoZonaB = null;
			String dataS = null;
			String horaS = null;
			// The client code and the user id are sent as separate codes. Both pass through their
			// text into BigInteger, so a non-numeric user id throws NumberFormatException here and
			// ends as code 99.
			if (usuario.getCodigoCliente() != null) {
				codigoClienteB = new BigInteger(usuario.getCodigoCliente()
						.toString());
			}
			if (usuario.getIdUsuario() != null) {
				codigoUsuarioB = new BigInteger(usuario.getIdUsuario()
						.toString());
			}
			if (codigoInstalador != null) {
				codigoInstaladorB = new BigInteger(codigoInstalador.toString());
			}
			if (codigoCidade != null) {
				codigoCidadeB = new BigInteger(codigoCidade.toString());
			}
			if (codigoBairro != null) {
				codigoBairroB = new BigInteger(codigoBairro.toString());
			}
			if (numeroOS != null) {
				numeroOSB = new BigInteger(numeroOS.toString());
			}
			if (codigoZona != null) {
				codigoZonaB = new BigInteger(codigoZona.toString());
			}
			// Day and time come from the same Date, so they always describe the same moment;
			// neither is set when the Date is null.
			if (dataHora != null) {
				dataS = formatData.format(dataHora);
				horaS = formatHora.format(dataHora);
			}
			// The DAO order differs from this method's own parameters: neighbourhood comes before
			// zone, and observacao moves ahead of the address and phone. Keep both lists aligned
			// when adding or moving parameters, since most neighbours share a type.
			RetornoListaAgenda ret = agendarOrdemServicoDAO
					.agendarOrdemServico(codigoClienteB, codigoUsuarioB,
							codigoInstaladorB, dataS, horaS, siglaUF,
							codigoCidadeB, codigoBairroB, numeroOSB, codigoZonaB,
							observacao, descricaoEndereco, numeroTelefone, localInstalacao,descricao,contatoComercial);
			// A non-zero status is returned as given; no retry or extra check is made.
			response.setErrorCode(new Long(ret.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(ret.getHeader().getStatus()
					.getDescricao());
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Looks up the charge for an unproductive visit on one order. Only the user id and the order
	 * number are sent; the client code is not used by this call.
	 */
	public AgendamentoResponse consultarValorVisitaImprodutiva(
			UsuarioRequest usuario, Long numeroOS) {
		AgendamentoResponse response = new AgendamentoResponse();
		try {
			BigInteger codigoUsuarioB = null;
			BigInteger numeroOSB = null;
			// The user id is parsed through its text, so a non-numeric id throws inside the try
			// and becomes code 99.
			if (usuario.getIdUsuario() != null) {
				codigoUsuarioB = new BigInteger(usuario.getIdUsuario()
						.toString());
			}
			if (numeroOS != null) {
				numeroOSB = new BigInteger(numeroOS.toString());
			}

			LoggerUtil.logWarn(this.getClass(),
					"Executando serviço CONSULTAR VALOR VISITA IMPRODUTIVA");

			AgendarOrdemServicoDAO agendarOrdemServicoDAO = new AgendarOrdemServicoDAOImpl();
			RetornoConsultaValorImprodutivo retorno = agendarOrdemServicoDAO
					.consultarValorImprodutivo(codigoUsuarioB, numeroOSB);
			Long errorCode = new Long(retorno.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			// On success a new Agendamento is always attached, even when the reply carries no
			// value, so callers may get an agendamento whose value is unset.
			if (errorCode.longValue() == 0) {
				LoggerUtil.logWarn(this.getClass(),
						"Executando conversão para objeto ACME");
				Agendamento agendamento = new Agendamento();
				if (retorno.getValorVisitaImprodutiva() != null) {
					// The value passes through its decimal text into BigDecimal, which keeps the
					// digits as written: text "85.50" gives BigDecimal 85.50 with scale 2.
					agendamento.setValorVisitaImprodutiva(new BigDecimal(retorno.getValorVisitaImprodutiva().toString()));
				}
				response.setAgendamento(agendamento);
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Lists the installation contacts of a client. A caught exception is logged and reported as
	 * error 99.
	 */
	public ListaPessoasResponse listarContatosInstalacaoClienteRepresentante(
			Long codCliente) {
		// DAO, helper and the client code conversion all run before the try, so a failure while
		// creating them reaches the caller instead of becoming code 99.
		CommonDAO commonDAO = new CommonDAOImpl();
		CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
		ListaPessoasResponse listaPessoasResponse = new ListaPessoasResponse();
		BigInteger codigoClienteB = null;
		if (codCliente != null)
			codigoClienteB = new BigInteger(codCliente.toString());
		try {
			LoggerUtil.logWarn(this.getClass(),
					"Executando serviço LISTAR CONTATOS DE INSTALACAO");
			RetornoXML retorno = commonDAO
					.listarContatosInstalcao(codigoClienteB);
			Long errorCode = new Long(retorno.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			listaPessoasResponse.setErrorCode(errorCode);
			listaPessoasResponse.setErrorDescription(errorDesc);
			// Contacts are built only for status 0; otherwise the response has the code and
			// description alone.
			if (errorCode.longValue() == 0) {
				listaPessoasResponse.setPessoas(commonDaoHelper
						.createArrayContatosInstalacao(retorno.getBody()));
			}
		} catch (Exception e) {
			listaPessoasResponse.setErrorCode(new Long("99"));
			listaPessoasResponse.setErrorDescription("Erro [" + e.getMessage() + "]");
			// There is no finally block here, so unlike most other methods the final response is
			// not logged; only the failure is, with a fixed context message.
			LoggerUtil
					.logError(this.getClass(), e,
							"Erro ao recupear contatos de intalação.");
		}
		return listaPessoasResponse;
	}

	/**
	 * Lists a representative's service orders with optional filters. Every argument conversion
	 * runs before the try, so failures there propagate to the caller instead of becoming code 99,
	 * and the outcome is not logged.
	 */
	public ListaOrdensServicoResponse listarOrndensServicoRepresentante(
			UsuarioRequest usuario, Date dataInicio, Date dataFinal,
			String placa, String chassi, String tipoServico, Long numeroOS,
			String nomeCliente, String status) {
		CommonDAO commonDAO = new CommonDAOImpl();
		CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
		ListaOrdensServicoResponse listaOrdensServicoResponse = new ListaOrdensServicoResponse();

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		BigInteger codigoRepresentante = null;
		// usuario must be non-null, since its getters are called outside the try.
		if (usuario.getCodigoCliente() != null)
			codigoRepresentante = new BigInteger(usuario.getCodigoCliente()
					.toString());

		BigInteger codigoUsuario = null;
		if (usuario.getIdUsuario() != null)
			codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

		String dataInicial = null;
		// Both dates use dd/MM/yyyy text; a null date is sent as null and leaves that end of the
		// range open to the DAO.
		if (dataInicio != null)
			dataInicial = sdf.format(dataInicio);

		String dataFinalB = null;
		if (dataFinal != null) {
			dataFinalB = sdf.format(dataFinal);
		}

		BigInteger codTipoServico = null;
		// tipoServico must be non-null, and only a non-empty value is parsed; it must be an
		// integer in decimal text, e.g. "12" becomes BigInteger 12, while "12a" throws
		// NumberFormatException straight to the caller.
		if (!tipoServico.equalsIgnoreCase("")) {
			codTipoServico = new BigInteger(tipoServico);
		}

		BigInteger numeroOrdemServico = null;
		if (numeroOS != null) {
			numeroOrdemServico = new BigInteger(numeroOS.toString());
		}
		try {
			LoggerUtil.logWarn(this.getClass(),
					"Executando serviço LISTAR ORDENS DE SERVICO REPRESENTANTE");
			// Order: representative, user, the two dates, plate, chassis, service type, order
			// number, client name, status. Plate, chassis, client name and status go unchanged.
			RetornoXML retorno = commonDAO.listarOrdensServicoRepresentante(
					codigoRepresentante, codigoUsuario, dataInicial,
					dataFinalB, placa, chassi, codTipoServico,
					numeroOrdemServico, nomeCliente, status);
			Long errorCode = new Long(retorno.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			listaOrdensServicoResponse.setErrorCode(errorCode);
			listaOrdensServicoResponse.setErrorDescription(errorDesc);
			// The orders are filled in only on success. When an exception is caught, it is logged
			// and reported as error 99.
			if (errorCode.longValue() == 0) {
				listaOrdensServicoResponse
						.setOrdensServicos(commonDaoHelper
								.createArrayOrdemServicoRepresentante(retorno
										.getBody()));
			}
		} catch (Exception e) {
			listaOrdensServicoResponse.setErrorCode(new Long("99"));
			listaOrdensServicoResponse.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e,
							"Erro ao recupear Ordens de Serviço do Representante.");
		}

		return listaOrdensServicoResponse;
	}

	/**
	 * Checks whether a plate appears on more than one service order. The reply's status is
	 * copied, and the orders array is built from the body whatever the code.
	 */
	public ListaOrdensServicoResponse validarPlacaOS(UsuarioRequest usuario,
			String placaVeiculoS, Long numeroOS) {
		CommonDAO commonDAO = new CommonDAOImpl();
		AgendarOrdemServicoDAOHelper agendarOrdemServicoDAOHelper = new AgendarOrdemServicoDAOHelper();
		ListaOrdensServicoResponse listaOrdensServicoResponse = new ListaOrdensServicoResponse();

		// usuario must be non-null; the conversions run outside the try, so their failures reach
		// the caller.
		BigInteger codigoRepresentante = null;
		if (usuario.getCodigoCliente() != null)
			codigoRepresentante = new BigInteger(usuario.getCodigoCliente()
					.toString());

		BigInteger codigoUsuario = null;
		if (usuario.getIdUsuario() != null)
			codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

		BigInteger numeroOrdemServico = null;
		if (numeroOS != null) {
			numeroOrdemServico = new BigInteger(numeroOS.toString());
		}

		try {
			LoggerUtil.logWarn(this.getClass(),
					"Executando serviço VERIFICAR PLACA COM MAIS DE UMA ORDEM DE SERVICO");
			// The plate is passed unchanged, with no trimming or case change, and a null order
			// number is sent as null.
			RetornoXML retornoXML = commonDAO.validarPlacaOS(
					codigoRepresentante, codigoUsuario, placaVeiculoS,
					numeroOrdemServico);
			listaOrdensServicoResponse.setErrorCode(new Long(retornoXML.getHeader().getStatus().getCodigo()));
			listaOrdensServicoResponse.setErrorDescription(retornoXML.getHeader().getStatus().getDescricao());
			listaOrdensServicoResponse
					.setOrdensServicos(agendarOrdemServicoDAOHelper
							.createArrayOcorrenciaPlacaVariasOrdensServico(retornoXML
									.getBody()));
		} catch (Exception e) {
			listaOrdensServicoResponse.setErrorCode(new Long("99"));
			listaOrdensServicoResponse.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e,
							"Erro ao validar ocorrência da placa em mais de uma Ordem de Serviço.");
		}

		return listaOrdensServicoResponse;
	}

	/**
	 * Fetches the cancellation reasons available to a representative's user, as combo entries. The
	 * DAO, helper and code conversions are prepared before the try, so a null usuario throws to
	 * the caller.
	 */
	public ListaCombosResponse consultarMotivoCancelamento(
			UsuarioRequest usuario) {
		ListaCombosResponse response = new ListaCombosResponse();
		CommonDAO commonDAO = new CommonDAOImpl();
		CommonDAOHelper commonDAOHelper = new CommonDAOHelper();

		BigInteger codigoRepresentante = null;
		if (usuario.getCodigoCliente() != null)
			codigoRepresentante = new BigInteger(usuario.getCodigoCliente()
					.toString());

		BigInteger codigoUsuario = null;
		if (usuario.getIdUsuario() != null)
			codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

		try {
			RetornoXML retornoXML = commonDAO
					.consultarMotivosCancelamentoAgendamento(
							codigoRepresentante, codigoUsuario);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			// Built whatever the status code, as in the other combo lookups.
			Combo[] estados = commonDAOHelper.createArrayCombo(retornoXML
					.getBody());
			response.setValues(estados);
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Fetches the service types available to a representative's user as combo entries, following
	 * the same flow as consultarMotivoCancelamento with a different DAO call.
	 */
	public ListaCombosResponse listarTipoServico(UsuarioRequest usuario) {
		ListaCombosResponse response = new ListaCombosResponse();
		CommonDAO commonDAO = new CommonDAOImpl();
		CommonDAOHelper commonDAOHelper = new CommonDAOHelper();

		BigInteger codigoRepresentante = null;
		if (usuario.getCodigoCliente() != null)
			codigoRepresentante = new BigInteger(usuario.getCodigoCliente()
					.toString());

		BigInteger codigoUsuario = null;
		if (usuario.getIdUsuario() != null)
			codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

		try {
			RetornoXML retornoXML = commonDAO.listarTipoServico(
					codigoRepresentante, codigoUsuario);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			Combo[] estados = commonDAOHelper.createArrayCombo(retornoXML
					.getBody());
			response.setValues(estados);
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Fetches the actions available to a representative's user as combo entries, again with the
	 * combo flow: codes converted before the try, values built for any status.
	 */
	public ListaCombosResponse consultarAcoes(UsuarioRequest usuario) {
		ListaCombosResponse response = new ListaCombosResponse();
		CommonDAO commonDAO = new CommonDAOImpl();
		CommonDAOHelper commonDAOHelper = new CommonDAOHelper();

		BigInteger codigoRepresentante = null;
		if (usuario.getCodigoCliente() != null)
			codigoRepresentante = new BigInteger(usuario.getCodigoCliente()
					.toString());

		BigInteger codigoUsuario = null;
		if (usuario.getIdUsuario() != null)
			codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

		try {
			RetornoXML retornoXML = commonDAO.consultarAcoes(
					codigoRepresentante, codigoUsuario);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			Combo[] estados = commonDAOHelper.createArrayCombo(retornoXML
					.getBody());
			response.setValues(estados);
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Returns the items of one service order, wrapped in an OrdemServico whose only field set here
	 * is the item array.
	 */
	public OrdemServicoResponse listarServicoOS(UsuarioRequest usuario,
			Long numeroOS) {
		OrdemServicoResponse response = new OrdemServicoResponse();
		// Created up front but attached only on success, so on a non-zero status or code 99 the
		// response carries no order at all.
		OrdemServico ordemServico = new OrdemServico();
		CommonDAO commonDAO = new CommonDAOImpl();
		AgendarOrdemServicoDAOHelper agendarOrdemServicoDAOHelper = new AgendarOrdemServicoDAOHelper();

		BigInteger codigoRepresentante = null;
		if (usuario.getCodigoCliente() != null)
			codigoRepresentante = new BigInteger(usuario.getCodigoCliente()
					.toString());

		BigInteger codigoUsuario = null;
		if (usuario.getIdUsuario() != null)
			codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

		BigInteger numeroOrdemServicoB = null;
		// A null order number is sent as null; the DAO decides what that means.
		if (numeroOS != null)
			numeroOrdemServicoB = new BigInteger(numeroOS.toString());

		try {
			RetornoXML retornoXML = commonDAO.listarServicoOS(
					codigoRepresentante, codigoUsuario, numeroOrdemServicoB);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			// Items come from the scheduling helper, while the reply itself comes from CommonDAO.
			if (response.getErrorCode().longValue() == 0) {
				Item[] itensOrdemServico = agendarOrdemServicoDAOHelper
						.createArrayItensOrdemServicoRepresentante(retornoXML
								.getBody());
				ordemServico.setItens(itensOrdemServico);
				response.setOrdemServico(ordemServico);
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Lists the history entries recorded for one service order. User and client codes are
	 * converted before the try, so a null usuario throws to the caller.
	 */
	public ListaHistoricoOrdemServicoResponse consultarHistoricoOrdemServico(
			UsuarioRequest usuario, Long numeroOS) {
		ListaHistoricoOrdemServicoResponse response = new ListaHistoricoOrdemServicoResponse();
		CommonDAO commonDAO = new CommonDAOImpl();
		AgendarOrdemServicoDAOHelper agendarOrdemServicoDAOHelper = new AgendarOrdemServicoDAOHelper();

		BigInteger codigoRepresentante = null;
		if (usuario.getCodigoCliente() != null)
			codigoRepresentante = new BigInteger(usuario.getCodigoCliente()
					.toString());

		BigInteger codigoUsuario = null;
		if (usuario.getIdUsuario() != null)
			codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

		BigInteger numeroOrdemServicoB = null;
		if (numeroOS != null)
			numeroOrdemServicoB = new BigInteger(numeroOS.toString());

		try {
			RetornoXML retornoXML = commonDAO.consultarHistoricoOrdemServico(
					codigoRepresentante, codigoUsuario, numeroOrdemServicoB);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus()
					.getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus()
					.getDescricao());
			// History is built only for status 0.
			if (response.getErrorCode().longValue() == 0) {
				response.setHistoricosOrdemServico(agendarOrdemServicoDAOHelper
						.createArrayConsultarHistoricoOrdemServico(retornoXML
								.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(
					this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Records an action taken on a service order, with its observation text. Only the reply's
	 * status is copied back into the response.
	 */
	public Response submeterHistoricoOrdemServico(HistoricoOrdemServico historicoOrdemServico, UsuarioRequest usuario) {
		Response response = new Response();
		AgendarOrdemServicoDAO agendarOrdemServicoDAO = new AgendarOrdemServicoDAOImpl();
		try {
			BigInteger codigoRepresentante = null;
			// The user id is sent as text, not BigInteger; when it is null the initial "" is sent
			// in its place rather than null.
			String codigoUsuario = "";
			BigInteger numeroOSB = null;
			BigInteger codigoAcao = null;
			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario
						.getCodigoCliente().toString());
			}
			if (usuario.getIdUsuario() != null) {
				codigoUsuario = usuario.getIdUsuario();
			}
			// historicoOrdemServico must be non-null. Its order number and action code pass
			// through their text into BigInteger, so a non-numeric value throws and becomes code
			// 99.
			if (historicoOrdemServico.getNumeroOrdemServicoHistorico() != null) {
				numeroOSB = new BigInteger(historicoOrdemServico.getNumeroOrdemServicoHistorico().toString());
			}
			if (historicoOrdemServico.getCodigoAcaoRealizada() != null) {
				codigoAcao = new BigInteger(historicoOrdemServico.getCodigoAcaoRealizada().toString());
			}
			// The observation goes unchanged, null included.
			RetornoSubmeterHistoricoOrdemServico retorno = agendarOrdemServicoDAO
					.submeterHistoricoOrdemServico(codigoRepresentante,
							codigoUsuario, numeroOSB, codigoAcao,
							historicoOrdemServico.getObservacao());
			Long errorCode = new Long(retorno.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			if (errorCode.longValue() == 0) {
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Cancels a representative's booking for one order, with a reason code and a free-text note.
	 * Same flow as submeterHistoricoOrdemServico: the user id goes as text starting from "", the
	 * other codes as BigInteger, and only the status is copied back.
	 */
	public Response cancelarAgendamentoRepresentante(UsuarioRequest usuario,
			Long numeroOS, Long codigoMotivoCancelamento,
			String observacaoCancelamentoS) {

		Response response = new Response();
		AgendarOrdemServicoDAO agendarOrdemServicoDAO = new AgendarOrdemServicoDAOImpl();
		try {
			BigInteger codigoRepresentante = null;
			String codigoUsuario = "";
			BigInteger numeroOSB = null;
			BigInteger codigoMotivoCancelamentoB = null;
			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario
						.getCodigoCliente().toString());
			}
			if (usuario.getIdUsuario() != null) {
				codigoUsuario = usuario.getIdUsuario();
			}
			if (numeroOS != null) {
				numeroOSB = new BigInteger(numeroOS.toString());
			}
			// A null reason code is passed on as null; no check for a required reason is made
			// here.
			if (codigoMotivoCancelamento != null) {
				codigoMotivoCancelamentoB = new BigInteger(
						codigoMotivoCancelamento.toString());
			}
			// Order: representative, user, order number, reason, note.
			RetornoCancelamentoAgendamentoRepresentante retorno = agendarOrdemServicoDAO
					.cancelarAgendamentoRepresentante(codigoRepresentante,
							codigoUsuario, numeroOSB, codigoMotivoCancelamentoB,
							observacaoCancelamentoS);
			Long errorCode = new Long(retorno.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			if (errorCode.longValue() == 0) {
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil
					.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Submits a representative's booking: place, day, installer, and start and end times given as
	 * text. On success the URL returned by the DAO is turned by the helper into the OrdemServico
	 * sent back.
	 */
	public OrdemServicoResponse submeterAgendamentoRepresentante(
			UsuarioRequest usuario, Long numeroOrdemServico,
			String localAtendimento, Date dataAgendamento,
			Long codigoInstalador, String horarioInicialAtendimento,
			String horarioFinalAtendimento, String observacao, String siglaUF, Long codCidade,
			Long codBairro, Long codZona) {
		OrdemServicoResponse response = new OrdemServicoResponse();
		AgendarOrdemServicoDAO agendarOrdemServicoDAO = new AgendarOrdemServicoDAOImpl();
		AgendarOrdemServicoDAOHelper agendarOrdemServicoDAOHelper = new AgendarOrdemServicoDAOHelper();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		// This outer try has only a finally, so failures while converting the arguments escape to
		// the caller after the response is logged; only the DAO call and reply mapping below
		// become code 99.
		try {
			BigInteger codigoRepresentante = null;
			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario
						.getCodigoCliente().toString());
			}
			BigInteger codigoUsuario = null;
			if (usuario.getIdUsuario() != null) {
				// The user id is parsed straight from its text into BigInteger, while the history
				// and cancel calls send it as text; a non-numeric id throws NumberFormatException
				// out of the method.
				codigoUsuario = new BigInteger(usuario.getIdUsuario());
			}
			BigInteger numeroOS = null;
			if (numeroOrdemServico != null) {
				numeroOS = new BigInteger(numeroOrdemServico.toString());
			}
			BigInteger codigoCidade = null;
			if (codCidade != null) {
				codigoCidade = new BigInteger(codCidade.toString());
			}
			BigInteger codigoBairro = null;
			if (codBairro != null) {
				codigoBairro = new BigInteger(codBairro.toString());
			}
			BigInteger codigoZona = null;
			if (codZona != null) {
				codigoZona = new BigInteger(codZona.toString());
			}

			BigInteger codigoInstaladorB = null;
			if (codigoInstalador != null) {
				codigoInstaladorB = new BigInteger(codigoInstalador.toString());
			}

			String dataAgendamentoB = null;
			// Only the day is formatted; the times of day come from the two string parameters and
			// are not checked here.
			if (dataAgendamento != null) {
				dataAgendamentoB = sdf.format(dataAgendamento);
			}

			try {
				// Order: representative, user, order number, state, city, neighbourhood, zone,
				// place, installer, day, start time, end time, note. This differs from the
				// method's own parameter order, where place and day come before the installer and
				// the location codes come last.
				RetornoSubmeterAgendamentoRepresentante retorno = agendarOrdemServicoDAO
						.submeterAgendamentoRepresentante(codigoRepresentante,
								codigoUsuario, numeroOS, siglaUF, codigoCidade,codigoBairro,
								codigoZona, localAtendimento, codigoInstaladorB,
								dataAgendamentoB, horarioInicialAtendimento,
								horarioFinalAtendimento, observacao);
				Long errorCode = new Long(retorno.getHeader().getStatus()
						.getCodigo());
				String errorDesc = retorno.getHeader().getStatus()
						.getDescricao();
				response.setErrorCode(errorCode);
				response.setErrorDescription(errorDesc);
				// The URL is read only for status 0; on any other code the response holds no
				// order.
				if (errorCode.longValue() == 0) {
					response.setOrdemServico(agendarOrdemServicoDAOHelper
							.recuperaUrlAgendamentoOrdemServico(retorno
									.getUrlOrdemServico()));
				}
			} catch (Exception e) {
				response.setErrorCode(new Long("99"));
				response.setErrorDescription("Erro [" + e.getMessage() + "]");
				LoggerUtil
						.logError(this.getClass(), e);
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;

	}

	/**
	 * Reads an installer's agenda for one day and place. Unlike most other date conversions in
	 * this class, a null dataAgenda is sent as "" rather than null.
	 */
	public ListaAgendamentoOrdemServicoResponse consultarAgendaInstalador(
			UsuarioRequest usuario, Integer codigoUF, Integer codigoCidade,
			Integer codigoBairro, Integer codigoZona,
			String localAtendimento, Date dataAgenda, Long codigoInstalador) {
		ListaAgendamentoOrdemServicoResponse response = new ListaAgendamentoOrdemServicoResponse();
		CommonDAO commonDAO = new CommonDAOImpl();
		AgendarOrdemServicoDAOHelper agendarOrdemServicoDAOHelper = new AgendarOrdemServicoDAOHelper();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		// As in submeterAgendamentoRepresentante, only the inner try catches; conversion failures
		// here reach the caller after the finally logs the response.
		try {
			BigInteger codigoRepresentante = null;
			BigInteger codigoEstado = null;
			BigInteger codigoCidadeS = null;
			BigInteger codigoBairroS = null;
			BigInteger codigoZonaS = null;
			String dataAgendaS = "";
			BigInteger codigoInstaladorS = null;

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario
						.getCodigoCliente().toString());
			}
			if (codigoUF != null) {
				codigoEstado = new BigInteger(codigoUF.toString());
			}

			if (codigoCidade != null) {
				codigoCidadeS = new BigInteger(codigoCidade.toString());
			}
			
			if (codigoBairro != null) {
				codigoBairroS = new BigInteger(codigoBairro.toString());
			}

			if (codigoZona != null) {
				codigoZonaS = new BigInteger(codigoZona.toString());
			}

			if (dataAgenda != null) {
				dataAgendaS = sdf.format(dataAgenda);
			}

			if (codigoInstalador != null) {
				codigoInstaladorS = new BigInteger(codigoInstalador.toString());
			}

			try {
				// The user id goes as received rather than as BigInteger; state, city,
				// neighbourhood and zone follow the representative in that order.
				RetornoXML retorno = commonDAO.consultarAgendaInstalador(
						codigoRepresentante, usuario.getIdUsuario(),
						codigoEstado, codigoCidadeS, codigoBairroS, codigoZonaS, localAtendimento,
						dataAgendaS, codigoInstaladorS);
				Long errorCode = new Long(retorno.getHeader().getStatus()
						.getCodigo());
				String errorDesc = retorno.getHeader().getStatus()
						.getDescricao();
				response.setErrorCode(errorCode);
				response.setErrorDescription(errorDesc);
				// Entries are built by the scheduling helper's installer-agenda builder, not by
				// the common agendamento builder used by the listing methods.
				if (errorCode.longValue() == 0) {
					response.setAgendamentos(agendarOrdemServicoDAOHelper
							.createArrayAgendaInstalador(retorno.getBody()));
				}
			} catch (Exception e) {
				response.setErrorCode(new Long("99"));
				response.setErrorDescription("Erro [" + e.getMessage() + "]");
				LoggerUtil.logError(this.getClass(), e);
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;

	}

	/**
	 * Fetches the full detail of one service order for a representative. The user id goes as
	 * received, and the client code and order number as BigInteger.
	 */
	public OrdemServicoResponse consultarDetalheOSRepresentante(
			UsuarioRequest usuario, Long numeroOS) {
		OrdemServicoResponse response = new OrdemServicoResponse();
		AgendarOrdemServicoDAO agendarOrdemServicoDAO = new AgendarOrdemServicoDAOImpl();
		AgendarOrdemServicoDAOHelper agendarOrdemServicoDAOHelper = new AgendarOrdemServicoDAOHelper();
		try {
			BigInteger codigoRepresentante = null;
			BigInteger numeroOrdemServico = null;

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario
						.getCodigoCliente().toString());
			}

			if (numeroOS != null) {
				numeroOrdemServico = new BigInteger(numeroOS.toString());
			}
			RetornoOrdemServicoRepresentanteDetalhe retorno = agendarOrdemServicoDAO
					.consultarDetalheOSRepresentante(codigoRepresentante,
							usuario.getIdUsuario(), numeroOrdemServico);
			Long errorCode = new Long(retorno.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retorno.getHeader().getStatus()
					.getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// The detail DTO lies two levels down in the reply; if either level is null the
			// chained call throws and the response becomes code 99 while keeping no order.
			if (errorCode.longValue() == 0) {
				response.setOrdemServico(agendarOrdemServicoDAOHelper
						.createDetalheOrdemServicoRepresentante(retorno
								.getOrdemServicoRepresentanteDetalhe()
								.getOrdemServicoRepresentanteDetalheDTO()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Updates an installer's availability between two days with a start and end time of day. The
	 * option string and the two hour strings go unchanged, and the continuous-hours flag becomes a
	 * one-letter text.
	 */
	public Response atualizarAgendaInstalador(UsuarioRequest usuario,
			String opcaoAgendaIndisponibilizarAgenda, Long codigoInstaladorF,
			String horarioInicial, String horarioFinal, Date dataInicialF,
			Date dataFinalF, boolean horarioContinuoF) {
		Response response = new Response();
		AgendarOrdemServicoDAO agendarOrdemServicoDAO = new AgendarOrdemServicoDAOImpl();
		// Only the inner try catches: a failure while converting the codes here escapes to the
		// caller after the response is logged.
		try {
			BigInteger idUsuario = null;
			BigInteger codigoRepresentante = null;
			BigInteger codigoInstalador = null;
			String dataInicial = "";
			String dataFinal = "";
			String horarioContinuoS = "";

			// The user id passes through its text into BigInteger, so a non-numeric id throws
			// NumberFormatException out of the method.
			if (usuario.getIdUsuario() != null) {
				idUsuario = new BigInteger(usuario.getIdUsuario().toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario
						.getCodigoCliente().toString());
			}

			if (codigoInstaladorF != null) {
				codigoInstalador = new BigInteger(codigoInstaladorF.toString());
			}

			// A null date leaves its string as "", not null, so the DAO always receives a non-null
			// day value.
			if (dataInicialF != null) {
				SimpleDateFormat dateformatddMMyyyy = new SimpleDateFormat(
						"dd/MM/yyyy");
				StringBuilder DDMMYYYY = new StringBuilder(
						dateformatddMMyyyy.format(dataInicialF));
				dataInicial = DDMMYYYY.toString();
			}

			if (dataFinalF != null) {
				SimpleDateFormat dateformatddMMyyyy = new SimpleDateFormat(
						"dd/MM/yyyy");
				StringBuilder DDMMYYYY = new StringBuilder(
						dateformatddMMyyyy.format(dataFinalF));
				dataFinal = DDMMYYYY.toString();
			}

			// true is sent as "t" and false as "f"; the flag is a primitive, so there is no null
			// case.
			if (horarioContinuoF) {
				horarioContinuoS = "t";
			} else {
				horarioContinuoS = "f";
			}
			try {
				// Order: representative, user, option, installer, start hour, end hour, first day,
				// last day, continuous flag. Only the status of the reply is copied back.
				RetornoAtualizarAgendaInstalador retorno = agendarOrdemServicoDAO
						.atualizarAgendaInstalador(codigoRepresentante,
								idUsuario, opcaoAgendaIndisponibilizarAgenda,
								codigoInstalador, horarioInicial, horarioFinal,
								dataInicial, dataFinal, horarioContinuoS);
				Long errorCode = new Long(retorno.getHeader().getStatus()
						.getCodigo());
				String errorDesc = retorno.getHeader().getStatus()
						.getDescricao();
				response.setErrorCode(errorCode);
				response.setErrorDescription(errorDesc);
			} catch (Exception e) {
				response.setErrorCode(new Long("99"));
				response.setErrorDescription("Erro [" + e.getMessage() + "]");
				LoggerUtil.logError(this.getClass(), e);
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

}
