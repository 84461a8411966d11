/*
 * These methods let callers list contracts, show one contract in detail, list contact reasons,
 * read contact history and list a client's vehicles. Each builds its own DAO and helper, turns
 * boxed numbers into BigInteger, calls ContratoDAOImpl and copies the header status onto the
 * response. The body is mapped, and on a listing the paging data is copied too, only when the
 * status code is 0. Any exception gives code 99 with the exception message. detalharContrato
 * chains three more lookups after the main one and tolerates failure in each of them.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.CommonDAO;
import br.com.prinevex.middleware.integration.dao.ContratoDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.ContratoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.CommonDAOImpl;
import br.com.prinevex.middleware.integration.dao.impl.ContratoDAOImpl;
import br.com.prinevex.middleware.service.contrato.detalhe.RetornoContrato;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaServicosResponse;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PesquisarContratoDelegate {
	public ListaServicosResponse listarServicosContratos(UsuarioRequest usuario) {
		return null;
	}

	/**
	 * Every optional filter that is null reaches the DAO as null. The paging request itself must
	 * not be null, because its getters are called directly and a null ends in the code-99 branch.
	 */
	public ListaContratosResponse listarContratos(UsuarioRequest usuario, PaginacaoRequest paginacao, Date dataInicial, Date dataFinal, Integer codigoServicoContratado, String status, String numeroPlaca, String numerochassi,
			String tipoPessoa, Long numeroCpfCnpj, String nomeCliente, Long numeroProposta, boolean valida_contrato, String acaoListarContrato) {
		ListaContratosResponse response = new ListaContratosResponse();
		try {
			ContratoDAO contratoDAO = new ContratoDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			String dataInicialS = null;
			String dataFinalS = null;
			BigInteger numeroPagina = null;
			BigInteger totalRegistros = null;
			BigInteger codigoCliente = null;
			BigInteger codigoServicoContratadoB = null;
			BigInteger numeroCpfCnpjB = null;
			BigInteger numeroPropostaB = null;
			// The flag is sent as the text "true" or "false".
			String valida_contratoS = String.valueOf(valida_contrato);
			String acaoListarContratoS = null;
			// These listing dates are sent as slash-separated strings like "05/03/" plus the year,
			// unlike the digit-only numbers used for pending-item history.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if (dataInicial != null) {
				dataInicialS = sdf.format(dataInicial);
			}
			if (dataFinal != null) {
				dataFinalS = sdf.format(dataFinal);
			}

			// Paging values are copied into BigInteger through their text form, and a null value
			// is sent as null.
			if (paginacao.getNumeroPagina() != null) {
				numeroPagina = new BigInteger(paginacao.getNumeroPagina().toString());
			}
			if (paginacao.getTotalRegistros() != null) {
				totalRegistros = new BigInteger(paginacao.getTotalRegistros().toString());
			}
			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (codigoServicoContratado != null) {
				codigoServicoContratadoB = new BigInteger(codigoServicoContratado.toString());
			}

			if (numeroCpfCnpj != null) {
				numeroCpfCnpjB = new BigInteger(numeroCpfCnpj.toString());
			}

			if (numeroProposta != null) {
				numeroPropostaB = new BigInteger(numeroProposta.toString());
			}
			
			if (acaoListarContrato != null) {
				acaoListarContratoS = acaoListarContrato.toString();
			}

			// The sort order from the paging request is passed straight through without
			// conversion.
			RetornoXML retorno = contratoDAO.listarContratos(numeroPagina, totalRegistros, paginacao.getTipoOrdenacao(), codigoCliente, dataInicialS, dataFinalS, codigoServicoContratadoB, status, numeroPlaca, numerochassi,
					tipoPessoa, numeroCpfCnpjB, nomeCliente, numeroPropostaB, valida_contratoS, acaoListarContratoS);
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			// Paging data is read from the reply's bottom section only on success. Each count is
			// narrowed to int through intValue before it is stored.
			if (errorCode == 0) {
				response.setContratos(commonDaoHelper.createArrayContrato(retorno.getBody()));
				PaginacaoResponse paginacaoResp = new PaginacaoResponse();
				paginacaoResp.setPaginaAtual(retorno.getBottom().getPaginacao().getPagina().intValue());
				paginacaoResp.setRegistroPagina(retorno.getBottom().getPaginacao().getResultados().intValue());
				paginacaoResp.setTotalPaginas(retorno.getBottom().getPaginacao().getPaginas().intValue());
				paginacaoResp.setTotalRegistros(retorno.getBottom().getPaginacao().getResultadosTotal().intValue());
				response.setPaginacao(paginacaoResp);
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
	 * The main contract lookup must succeed first, because the object it creates receives the
	 * authorized people, emergency contacts and accessories fetched next.
	 */
	public ContratoResponse detalharContrato(UsuarioRequest usuario, Long numeroContrato) {

		ContratoResponse response = new ContratoResponse();

		try {
			ContratoDAO contratoDAO = new ContratoDAOImpl();
			CommonDAO commonDAO = new CommonDAOImpl();
			ContratoDAOHelper contratoDAOHelper = new ContratoDAOHelper();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();

			BigInteger codigoClienteB = null;
			BigInteger numeroContratoB = null;

			if (usuario.getCodigoCliente() != null)
				codigoClienteB = new BigInteger(usuario.getCodigoCliente().toString());

			if (numeroContrato != null)
				numeroContratoB = new BigInteger(numeroContrato.toString());

			LoggerUtil.logWarn(this.getClass(), "Executando serviço DETALHAR CONTRATO");
			// A failure here, or a non-zero status, stops the method before any of the later
			// lookups run.
			RetornoContrato retornoContrato = contratoDAO.detalharContrato(codigoClienteB, numeroContratoB);
			Long errorCode = new Long(retornoContrato.getHeader().getStatus().getCodigo());
			String errorDesc = retornoContrato.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			if (errorCode == 0) {
				LoggerUtil.logWarn(this.getClass(), "Executando conversão para objeto BRQ");
				Contrato contrato = contratoDAOHelper.createContrato(retornoContrato.getDetalheContratoDTO());

				// One variable is reused for all three later replies. Each assignment replaces the
				// previous one before its body is read.
				RetornoXML retornoXML = null;

				// Each later lookup has its own try, so a failing one only leaves its list unset.
				// The response keeps the main lookup's status and still carries the contract.
				try {
					LoggerUtil.logWarn(this.getClass(), "Executando serviço LISTAR PESSOAS DE AUTORIZADAS");
					retornoXML = commonDAO.listarPessoasAutorizadas(codigoClienteB, numeroContratoB);
					LoggerUtil.logWarn(this.getClass(), "Executando conversão de XML para Array de Pessoas");
					contrato.setPessoasAutorizadas(commonDaoHelper.createArrayPessoasAutorizadas(retornoXML.getBody()));
				} catch (Exception e) {
					LoggerUtil.logWarn(this.getClass(), "Erro ao consultar Pessoas de Autorizadas");
					LoggerUtil.logError(this.getClass(), e);
				}

				try {
					LoggerUtil.logWarn(this.getClass(), "Executando serviço LISTAR PESSOAS DE EMERGÊNCIA");
					retornoXML = commonDAO.listarPessoasEmergencia(codigoClienteB, numeroContratoB);
					LoggerUtil.logWarn(this.getClass(), "Executando conversão de XML para Array de Pessoas");
					contrato.setPessoasEmergencia(commonDaoHelper.createArrayPessoasEmergencia(retornoXML.getBody()));
				} catch (Exception e) {
					LoggerUtil.logWarn(this.getClass(), "Erro ao consultar Pessoas de Emergência");
					LoggerUtil.logError(this.getClass(), e);
				}

				// Accessories come from the contract DAO, while the two people lists come from the
				// common DAO. All three bodies are mapped by the common helper.
				try {
					LoggerUtil.logWarn(this.getClass(), "Executando serviço LISTAR ACESSORIOS CONTRATO");
					retornoXML = contratoDAO.listarAcessoriosContrato(codigoClienteB, numeroContratoB);
					LoggerUtil.logWarn(this.getClass(), "Executando conversão de XML para Array de Acessorios");
					contrato.setAcessorios(commonDaoHelper.createArrayAcessoriosContrato(retornoXML.getBody()));
				} catch (Exception e) {
					LoggerUtil.logWarn(this.getClass(), "Erro ao consultar acessorios do contrato");
					LoggerUtil.logError(this.getClass(), e);
				}
				// The contract is attached only after all three lookups have been tried, whether
				// or not they succeeded.
				response.setContrato(contrato);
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
	 * Takes no client or user input, so the contact reasons come from a fixed DAO call. On success
	 * the body is mapped into combo entries.
	 */
	public ListaCombosResponse listarMotivosContato() {
		ListaCombosResponse response = new ListaCombosResponse();

		try {
			CommonDAOImpl cdImpl = new CommonDAOImpl();
			CommonDAOHelper helper = new CommonDAOHelper();

			ContratoDAO contratoDAO = new ContratoDAOImpl();
			BigInteger codigoClienteB = null;

			RetornoXML retorno = contratoDAO.listarMotivosContato();

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			if (errorCode == 0) {
				String xmlRetorno = retorno.getBody();
				Combo[] motivos = helper.createArrayCombo(xmlRetorno);
				response.setValues(motivos);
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
	 * The protocol number and both dates are passed on as strings without parsing or formatting.
	 */
	public ListaHistoricosResponse consultarHistoricoContato(UsuarioRequest usuario, String numeroProtocolo, String dataInicial, String dataFinal) {

		ListaHistoricosResponse responseHistorico = new ListaHistoricosResponse();

		try {
			ContratoDAO contratoDAO = new ContratoDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();

			BigInteger codigoCliente = null;

			if (usuario.getCodigoCliente() != null){
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}

			// The user id must be accepted by the BigInteger constructor. If it is not, the
			// exception is reported as code 99 and the DAO is never called.
			RetornoXML retorno = contratoDAO.consultarHistoricoContato(codigoCliente, new BigInteger(usuario.getIdUsuario()), numeroProtocolo, dataInicial, dataFinal);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			responseHistorico.setErrorCode(errorCode);
			responseHistorico.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				responseHistorico.setHistoricos(commonDaoHelper.createArrayHistoricoContato(retorno.getBody()));
			}
		} catch (Exception e) {
			responseHistorico.setErrorCode(new Long("99"));
			responseHistorico.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + responseHistorico + "]");
		}

		return responseHistorico;
	}

	/**
	 * Reuses the contract-list response type, but it is filled from the vehicle-plate mapping and
	 * never sets paging data.
	 */
	public ListaContratosResponse listaVeiculosCliente(UsuarioRequest usuario) {
		ListaContratosResponse responseContratos = new ListaContratosResponse();

		try {
			ContratoDAO contratoDAO = new ContratoDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();

			BigInteger codigoCliente = null;

			if (usuario.getCodigoCliente() != null)
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());

			// As with contact history, the user id is converted here, so an id the constructor
			// rejects ends the call with code 99.
			RetornoXML retorno = contratoDAO.listarVeiculosCliente(codigoCliente, new BigInteger(usuario.getIdUsuario()));

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			responseContratos.setErrorCode(errorCode);
			responseContratos.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				responseContratos
						.setContratos(commonDaoHelper.createArrayPlacasVeiculos(retorno.getBody()));
			}
		} catch (Exception e) {
			responseContratos.setErrorCode(new Long("99"));
			responseContratos.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + responseContratos + "]");
		}

		return responseContratos;
	}

}
