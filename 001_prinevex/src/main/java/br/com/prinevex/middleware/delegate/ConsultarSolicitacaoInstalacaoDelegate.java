/*
 * Turns portal requests about service (installation) requests into calls on the integration DAO,
 * and turns what the DAO returns back into portal response objects. Every public method works the
 * same way. It builds a response first, converts Long and Integer ids to BigInteger and dates to
 * dd/MM/yyyy strings, and creates its own DAO. It copies the returned header status code and
 * description into the response and, for the read operations, converts the returned body with the
 * DAO helper only when that code is 0. Any exception becomes code 99 with the exception message,
 * and a finally block logs the response on every path. No state is shared between calls, so the
 * methods can be called in any order.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.ConsultarSolicitacaoInstalacaoDAO;
import br.com.prinevex.middleware.integration.dao.helper.ConsultarSolicitacaoInstalacaoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.ConsultarSolicitacaoInstalacaoDAOImpl;
import br.com.prinevex.middleware.service.dto.Bottom;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.solicitacao.detalhe.RetornoDetalheSolicitacaoInstalacao;
import br.com.prinevex.middleware.service.solicitacao.status.submeter.RetornoSubmeterStatusSolicitacao;
import br.com.prinevex.middleware.service.solicitacao.submeter.RetornoSubmeterSolicitacaoServico;
import br.com.prinevex.middleware.service.solicitacao.submeter.SolicitacaoInstalacaoDTO;
import br.com.prinevex.middleware.service.solicitacao.veiculo.excluir.RetornoExcluirVeiculoSolicitacao;
import br.com.prinevex.middleware.service.solicitacao.veiculo.submeter.RetornoSubmeterListaVeiculos;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Apolice;
import br.com.prinevex.portal.integration.dto.Corretor;
import br.com.prinevex.portal.integration.dto.Endereco;
import br.com.prinevex.portal.integration.dto.Segurado;
import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;
import br.com.prinevex.portal.integration.dto.Solicitante;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacoesResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.SolicitacaoResponse;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Holds no fields; each method builds its own DAO, helper and date formatter, so nothing set up by
 * one call is seen by another.
 */
public class ConsultarSolicitacaoInstalacaoDelegate {

	/**
	 * Listar solicitacoes de servico
	 * 
	 * @param usuario
	 * @param paginacao
	 * 
	 * @return ListaSolicitacoesResponse
	 */
	public ListaSolicitacoesResponse consultarSolicitacoesServico(UsuarioRequest usuario,PaginacaoRequest paginacao,  Date dataInicial,
																  Date dataFinal,  String numeroPlaca,  String numeroChassi,
																  String nomeCliente,  Long numeroSolicitacao, 
																  String numeroProposta,  String tipoSeguro,  String statusSolicitacao) {
		
		// Created before the try so that the catch block can still fill it in and the finally
		// block can still log it; this object is returned on both the success and the failure
		// path.
		ListaSolicitacoesResponse response = new ListaSolicitacoesResponse();

		try {
			
			// Every value sent to the DAO starts as null, so a filter the caller leaves out
			// reaches the DAO as null rather than as a default value.
			BigInteger codigoSeguradora = null;
			BigInteger numeroSolicitacaoB = null;
			
			String dataInicialS = null;
			String dataFinalS = null;
			
			BigInteger numeroPagina = null;
			BigInteger totalRegistros = null;
			
			// A new formatter is created per call: day and month are written as two digits and the
			// year as four, separated by slashes; null dates skip formatting and stay null.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			
			if (dataInicial != null) {
				dataInicialS = sdf.format(dataInicial);
			}
			
			if (dataFinal != null) {
				dataFinalS = sdf.format(dataFinal);
			}
			
			// The usuario argument must not be null; a null value throws here, the catch turns it
			// into code 99 and the DAO is never called. Conversion goes through toString, so a
			// Long 123 becomes the text 123 and then BigInteger 123.
			if (usuario.getCodigoCliente() != null)
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			
			if (numeroSolicitacao != null)
				numeroSolicitacaoB = new BigInteger(numeroSolicitacao.toString());
			
			// The page number and the page size each have their own guard, so a request with only
			// one of them sends the other as null.
			if (paginacao != null && paginacao.getNumeroPagina() != null)
				numeroPagina = new BigInteger(paginacao.getNumeroPagina().toString());
			
			if (paginacao != null && paginacao.getTotalRegistros() != null)
				totalRegistros = new BigInteger(paginacao.getTotalRegistros().toString());
			
			LoggerUtil.logWarn(getClass(),"Executando serviço CONSULTAR SOLICITACOES SERVICO");
			
			ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
		
			// Arguments are positional and must keep the DAO's order: page number, page size,
			// ordering, client code, start and end dates, plate, chassis, client name, request
			// number, proposal, insurance type and status.
			RetornoXML retorno = consultarSolicitacaoInstalacaoDAO.listarSolicitacaoServico(	numeroPagina, totalRegistros, paginacao.getTipoOrdenacao(), codigoSeguradora,
																							dataInicialS, dataFinalS, numeroPlaca, numeroChassi, nomeCliente,
																							numeroSolicitacaoB, numeroProposta, tipoSeguro, statusSolicitacao);
			
			// The backend status is copied into the response as it is, so a non-zero code and its
			// description reach the caller unchanged; the body is only read further down when the
			// code is 0.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			// errorCode is a Long, so this comparison unboxes it and compares the number, not the
			// reference.
			if (errorCode == 0) {
				
				LoggerUtil.logWarn(getClass(),"Executando conversão para objeto BRQ");
				
				ConsultarSolicitacaoInstalacaoDAOHelper consultarSolicitacaoInstalacaoDAOHelper = new ConsultarSolicitacaoInstalacaoDAOHelper();
				
				//EXTRAI A LISTA DE SOLICITACOES
				SolicitacaoInstalacao[] solicitacoes = consultarSolicitacaoInstalacaoDAOHelper.createArraySolicitacaoInstalacao(retorno.getBody());
				// Set before the pagination is built, so if a later step throws, the response
				// keeps this list but its code becomes 99.
				response.setSolicitacoes(solicitacoes);
				
				//EXTRAI A PAGINACAO
				PaginacaoResponse paginacaoResp = new PaginacaoResponse();
				Bottom botom = retorno.getBottom();
				if (botom != null && botom.getPaginacao() != null) {
					// Each of the four counters is mapped separately, and a missing one stays
					// null: pagina becomes the current page, resultados the records on this page,
					// paginas the page count and resultadosTotal the overall record count.
					paginacaoResp.setPaginaAtual(botom.getPaginacao().getPagina() != null 
							? botom.getPaginacao().getPagina().intValue() : null);
					paginacaoResp.setRegistroPagina(botom.getPaginacao().getResultados() != null 
							? botom.getPaginacao().getResultados().intValue() : null);
					paginacaoResp.setTotalPaginas(botom.getPaginacao().getPaginas() != null 
							? botom.getPaginacao().getPaginas().intValue() : null);
					paginacaoResp.setTotalRegistros(botom.getPaginacao().getResultadosTotal() != null 
							? botom.getPaginacao().getResultadosTotal().intValue() : null);
				}
				response.setPaginacao(paginacaoResp);
				
			}

		} catch (Exception e) {
			// This overwrites whatever status was already copied from the backend; for example, a
			// backend code 0 followed by a conversion failure ends as code 99 with the description
			// Erro [message].
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			// Runs after both the normal path and the catch path, so every call leaves one log
			// line with the response's text form.
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	/**
	 * Listar veiculos
	 * 
	 * @param usuario
	 * 
	 * @return ListaVeiculosResponse
	 */
	public ListaVeiculosResponse listarVeiculos(UsuarioRequest usuario, Long numeroSolicitacao) {
		
		// Same shape as the listing above, but with no pagination: only the client code and the
		// request number go to the DAO.
		ListaVeiculosResponse response = new ListaVeiculosResponse();

		try {
			
			BigInteger codigoSeguradora = null;
			BigInteger numeroSolicitacaoB = null;
			
			if (usuario.getCodigoCliente() != null)
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			
			// A null request number is passed to the DAO as null; which vehicles come back in that
			// case depends on the DAO.
			if (numeroSolicitacao != null)
				numeroSolicitacaoB = new BigInteger(numeroSolicitacao.toString());
			
			LoggerUtil.logWarn(getClass(),"Executando serviço LISTAR VEICULOS");
			
			ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
		
			RetornoXML retorno = consultarSolicitacaoInstalacaoDAO.listarVeiculos(codigoSeguradora, numeroSolicitacaoB);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			// Vehicles are read from the body only on code 0; on any other code the response
			// carries just the backend status and no vehicle array.
			if (errorCode == 0) {
				
				LoggerUtil.logWarn(getClass(),"Executando conversão para objeto BRQ");
				
				ConsultarSolicitacaoInstalacaoDAOHelper consultarSolicitacaoInstalacaoDAOHelper = new ConsultarSolicitacaoInstalacaoDAOHelper();
				
				//EXTRAI A LISTA DE VEICULOS
				Veiculo[] veiculos = consultarSolicitacaoInstalacaoDAOHelper.createArrayVeiculos(retorno.getBody());
				// Set only after the helper has converted the whole body, so a conversion failure
				// leaves no vehicles on the response and code 99.
				response.setVeiculos(veiculos);
				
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
	 * Listar seguradoras / corretoras
	 * 
	 * @param usuario
	 * 
	 * @return ListaCombosResponse
	 */
	public ListaCombosResponse listarSeguradoras(UsuarioRequest usuario) {
		
		// Fills a combo list for insurers and brokers; the only input sent to the DAO is the
		// client code taken from usuario.
		ListaCombosResponse response = new ListaCombosResponse();

		try {
			
			BigInteger codigoSeguradora = null;
			
			if (usuario.getCodigoCliente() != null)
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			
			LoggerUtil.logWarn(getClass(),"Executando serviço LISTAR SEGURADORAS");
			
			ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
		
			RetornoXML retorno = consultarSolicitacaoInstalacaoDAO.listarCorretoraSeguradora(codigoSeguradora);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			// The helper result is stored as the combo values only on code 0; otherwise the values
			// are never set.
			if (errorCode == 0) {
				
				LoggerUtil.logWarn(getClass(),"Executando conversão para objeto BRQ");
				
				ConsultarSolicitacaoInstalacaoDAOHelper consultarSolicitacaoInstalacaoDAOHelper = new ConsultarSolicitacaoInstalacaoDAOHelper();
				
				//EXTRAI A LISTA DE SEGURADORAS
				response.setValues(consultarSolicitacaoInstalacaoDAOHelper.createArraySeguradoras(retorno.getBody()));
				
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
	 * Listar estado civil
	 * 
	 * @param usuario
	 * 
	 * @return ListaCombosResponse
	 */
	public ListaCombosResponse listarEstadoCivil(UsuarioRequest usuario) {
		
		// Same flow as the insurer list, but the DAO lookup and the helper conversion are the
		// marital-status ones.
		ListaCombosResponse response = new ListaCombosResponse();

		try {
			
			BigInteger codigoSeguradora = null;
			
			if (usuario.getCodigoCliente() != null)
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			
			LoggerUtil.logWarn(getClass(),"Executando serviço LISTAR ESTADO CIVIL");
			
			ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
		
			RetornoXML retorno = consultarSolicitacaoInstalacaoDAO.listarEstadoCivil(codigoSeguradora);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			// Values are filled only when the backend reports code 0, using the helper's
			// marital-status conversion.
			if (errorCode == 0) {
				
				LoggerUtil.logWarn(getClass(),"Executando conversão para objeto BRQ");
				
				ConsultarSolicitacaoInstalacaoDAOHelper consultarSolicitacaoInstalacaoDAOHelper = new ConsultarSolicitacaoInstalacaoDAOHelper();
				
				//EXTRAI A LISTA DO ESTADO CIVIL
				response.setValues(consultarSolicitacaoInstalacaoDAOHelper.createArrayEstadoCivil(retorno.getBody()));
				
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
	 * Excluir veiculo da solicitacao
	 * 
	 * @param usuario
	 * 
	 * @return Response
	 */
	public Response excluirVeiculoSolicitacao(UsuarioRequest usuario, Long codigoVeiculo, Long codigoSolicitacao) {
		
		// A delete call returns no data, so success is judged only by the status code and
		// description copied from the DAO result.
		Response response = new Response();

		try {
			
			// Each of the three ids is converted only when present; a missing vehicle or request
			// id goes to the DAO as null.
			BigInteger codigoSeguradora = null;
			BigInteger codigoVeiculoB = null;
			BigInteger codigoSolicitacaoB = null;
			
			if (usuario.getCodigoCliente() != null)
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			
			if (codigoVeiculo != null)
				codigoVeiculoB = new BigInteger(codigoVeiculo.toString());
			
			if (codigoSolicitacao != null)
				codigoSolicitacaoB = new BigInteger(codigoSolicitacao.toString());

			
			LoggerUtil.logWarn(getClass(),"Executando serviço EXCLUIR VEICULO SOLICITACAO");
			
			ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
		
			RetornoExcluirVeiculoSolicitacao retorno = consultarSolicitacaoInstalacaoDAO.excluirVeiculoSolicitacao(codigoSeguradora, codigoVeiculoB, codigoSolicitacaoB);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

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
	 * Submeter lista de veiculos
	 * 
	 * @param usuario
	 * 
	 * @return Response
	 */
	public Response submeteSolicitacaoServicoListaVeiculos(UsuarioRequest usuario, Integer tipoTransacao, Long codigoSolicitacao, Veiculo[] veiculos) {
		
		// The helper is needed before the DAO call because the vehicle array is turned into XML as
		// an argument of that call.
		Response response = new Response();

		try {
			
			ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
			ConsultarSolicitacaoInstalacaoDAOHelper consultarSolicitacaoInstalacaoDAOHelper = new ConsultarSolicitacaoInstalacaoDAOHelper();
			
			// Client code, transaction type and request code are converted separately; any missing
			// one reaches the DAO as null.
			BigInteger codigoSeguradora = null;
			BigInteger tipoTransacaoB = null;
			BigInteger codigoSolicitacaoB = null;
			
			if (usuario.getCodigoCliente() != null)
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			
			if (tipoTransacao != null)
				tipoTransacaoB = new BigInteger(tipoTransacao.toString());
			
			if (codigoSolicitacao != null)
				codigoSolicitacaoB = new BigInteger(codigoSolicitacao.toString());
			
			// The vehicle XML is built before the DAO method runs, so if building it throws,
			// nothing is sent and the response becomes code 99.
			RetornoSubmeterListaVeiculos retorno = consultarSolicitacaoInstalacaoDAO.submeteSolicitacaoServicoListaVeiculos(		codigoSeguradora, tipoTransacaoB, codigoSolicitacaoB, 
																																consultarSolicitacaoInstalacaoDAOHelper.createXmlVeiculos(veiculos));
			
			// No body is read here; the caller learns the result only from the status code and
			// description.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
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
	 * Metodo para submeter uma solicitacao de instalacao
	 * 
	 * @param usuario
	 * 
	 * @return SolicitacaoResponse
	 */
	public SolicitacaoResponse submeterSolicitacaoServico(UsuarioRequest usuario, Integer tipoTransacao, SolicitacaoInstalacao solicitacao) {
		
		// Flattens the nested request into single values for one positional DAO call. Every
		// section of the request is optional.
		SolicitacaoResponse response = new SolicitacaoResponse();

		try {

			ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			// All locals start as null, so any section of the request that is absent reaches the
			// DAO as a run of null arguments.
			BigInteger codUsuario = null;
			BigInteger tipoTransacaoB = null;

			// SOLICITACAO
			BigInteger codigoSolicitacao = null;

			// SOLICITANTE
			Solicitante solicitante = null;
			String nomeSolicitante = null;
			String telefoneSolicitante = null;
			String emailSolicitante = null;
			String departamento = null;
			String escritorio = null;

			// DADOS SEGURO
			Apolice apolice = null;
			BigInteger codigoSeguradoraCorretora = null;
			String tipoSeguro = null;
			String numeroProposta = null;
			String dataInicioVigencia = null;
			String dataTerminoVigencia = null;
			Double valorVeiculo = null;
			Double valorCarroceria = null;
			Double valorBlindagem = null;
			Double valorEquipamento = null;
			Double valorAcessorio = null;
			Double valorPremioLiquido = null;
			Double valorPremioTotal = null;
			String descricaoEquipamento = null;
			String descricaoAcessorio = null;
			String observacoes = null;
			String nomeCorretor = null;
			String numApolice = null;
			BigInteger numeroItem = null;
			BigInteger numeroSurcusal = null;
			BigInteger codigoCia = null;

			// CORRETOR
			Corretor corretor = null;
			String telefoneCorretor = null;
			String emailCorretor = null;
			String susepCorretor = null;

			// LOCAL INSTALACAO
			Endereco localInstalacao = null;
			String nomeEmpresa = null;
			String ruaInstalacao = null;
			String complementoInstalacao = null;
			BigInteger numeroInstalacao = null;
			String bairroInstalacao = null;
			String cidadeInstalacao = null;
			String estadoInstalacao = null;
			BigInteger cepInstalacao = null;
			String localInstalacaoEquipamento = null;
			String telefoneInstalacao = null;
			String nomeResponsavelInstalacao = null;
			String telefoneResponsavelaInstalacao = null;
			String dataInstalacao = null;
			BigInteger numLote = null;
			String naturezaSolicitacao = null;

			// SEGURADO
			Segurado segurado = null;
			String nomeSegurado = null;
			Endereco enderecoSegurado = null;
			String contatoSegurado = null;	
			String ruaSegurado = null;
			String complementoSegurado = null;
			String bairroSegurado = null;
			String cidadeSegurado = null;
			String estadoSegurado = null;
			BigInteger cepSegurado = null;
			String pontoReferencia = null;
			BigInteger numeroSegurado = null;
			
			String tipoPessoa = null;
			
			//CPF / CNPJ
			String cnpjSegurado = null;
			String inscricaoEstadualSegurado = null;
			String simplesSegurado = null;
			BigInteger cpfSegurado = null;
			String rgSegurado = null;
			String dataNascimentoSegurado = null;
			BigInteger estadoCivilSegurado = null;
			String naturalidadeSegurado = null;	
			
			//CONTATOS
			String telefoneResidencialSegurado = null;
			String telefoneComercialSegurado = null;
			String telefoneCelularSegurado = null;

			// VEICULO
			Veiculo veiculo = null;
			String numeroPlaca = null;
			String numeroChass = null;
			BigInteger anoFabricacao = null;
			BigInteger codigoMarca = null;
			BigInteger codigoModelo = null;
			String cor = null;
			String renavam = null;
			BigInteger codigoVeiculo = null;

			// ENUMERADORES
			if (usuario.getCodigoCliente() != null)
				codUsuario = new BigInteger(usuario.getCodigoCliente().toString());

			if (tipoTransacao != null)
				tipoTransacaoB = new BigInteger(tipoTransacao.toString());
			
			// A null solicitacao skips every section, so only the client code and transaction type
			// reach the DAO with real values.
			if (solicitacao != null) {

				// SOLICITACAO
				if (solicitacao.getNumeroSolicitacao() != null)
					codigoSolicitacao = new BigInteger(solicitacao.getNumeroSolicitacao().toString());

				// SOLICITANTE
				if (solicitacao.getSolicitante() != null) {
					solicitante = solicitacao.getSolicitante();
					nomeSolicitante = solicitante.getNome();
					telefoneSolicitante = solicitante.getTelefone1();
					emailSolicitante = solicitante.getEmail();
					departamento = solicitante.getDepartamento();
					escritorio = solicitante.getFilial();
				}

				// DADOS SEGURO
				if (solicitacao.getApolice() != null) {
					
					apolice = solicitacao.getApolice();
					
					// The insurer code read here is later passed to the DAO in two argument
					// positions.
					if (apolice.getCodigoSeguradora() != null) 
						codigoSeguradoraCorretora = new BigInteger(apolice.getCodigoSeguradora().toString());
					
					tipoSeguro = apolice.getTipoSeguro();
					numeroProposta = apolice.getNumeroProposta();
					
					if (apolice.getDataInicialVigencia() != null)
						dataInicioVigencia = sdf.format(apolice.getDataInicialVigencia());
					
					if (apolice.getDataFinalVigencia() != null)
						dataTerminoVigencia = sdf.format(apolice.getDataFinalVigencia());
					
					// Amounts are converted to Double through doubleValue, and a missing amount
					// stays null rather than becoming zero.
					if (apolice.getValorVeiculo() != null) 
						valorVeiculo = apolice.getValorVeiculo().doubleValue();
					
					if (apolice.getValorCarroceria() != null) 
						valorCarroceria = apolice.getValorCarroceria().doubleValue();
					
					if (apolice.getValorBlindagem() != null) 
						valorBlindagem = apolice.getValorBlindagem().doubleValue();
					
					if (apolice.getValorEquipamento() != null) 
						valorEquipamento = apolice.getValorEquipamento().doubleValue();
					
					if (apolice.getValorAcessorio() != null) 
						valorAcessorio = apolice.getValorAcessorio().doubleValue();
					
					if (apolice.getValorPremioLiquido() != null) 
						valorPremioLiquido = apolice.getValorPremioLiquido().doubleValue();
					
					if (apolice.getValorPremioTotal() != null) 
						valorPremioTotal = apolice.getValorPremioTotal().doubleValue();
					
					descricaoEquipamento = apolice.getDescricaoEquipamento();
					descricaoAcessorio = apolice.getDescricaoAcessorio();
					
					observacoes = apolice.getObservacao();
					
					numApolice = apolice.getNumeroApolice(); 
					
					if (apolice.getNumeroItem() != null)
						numeroItem = new BigInteger (apolice.getNumeroItem().toString());
					
					if (apolice.getNumeroSucursal() != null)
						numeroSurcusal = new BigInteger (apolice.getNumeroSucursal().toString());
					
					if (apolice.getCodigoCia() != null)
						codigoCia = new BigInteger (apolice.getCodigoCia().toString());
					
				}

				// CORRETOR
				if (solicitacao.getCorretor() != null) {
					corretor = solicitacao.getCorretor();
					// The broker name is taken from the corretor section, even though it is
					// declared next to the policy fields.
					nomeCorretor = corretor.getNome();
					telefoneCorretor = corretor.getTelefone1();
					emailCorretor = corretor.getEmail();
					susepCorretor = corretor.getNumeroSusep();
				}

				// LOCAL INSTALACAO
				if (solicitacao.getLocalInstalacao() != null) {
					localInstalacao = solicitacao.getLocalInstalacao();
					// The installation contact is sent to the DAO in the company-name position.
					nomeEmpresa = localInstalacao.getContato();
					ruaInstalacao = localInstalacao.getDescricaoLogradouro();
					
					if (localInstalacao.getNumero() != null)
						numeroInstalacao = new BigInteger(localInstalacao.getNumero().toString());
					
					complementoInstalacao = localInstalacao.getComplemento();
					bairroInstalacao = localInstalacao.getDescricaoBairro();
					cidadeInstalacao = localInstalacao.getDescricaoCidade();
					estadoInstalacao = localInstalacao.getUf();
					
					if (localInstalacao.getCep() != null)
						cepInstalacao = new BigInteger(localInstalacao.getCep().toString());
					
					// These fields are read from the request itself, but only when a local de
					// instalacao is present. Without an installation address, equipment location,
					// phones, responsible person, date, lot and nature all stay null.
					localInstalacaoEquipamento = solicitacao.getLocalInstalacaoEquipamento();
					telefoneInstalacao = solicitacao.getTelefoneInstalacao();
					nomeResponsavelInstalacao = solicitacao.getResponsavelInstalacao();
					telefoneResponsavelaInstalacao = solicitacao.getTelefoneResponsavelInstalacao();
					
					if (solicitacao.getDataInstalacao() != null)
						dataInstalacao = sdf.format(solicitacao.getDataInstalacao());
					
					numLote = solicitacao.getNumLote();
					naturezaSolicitacao = solicitacao.getNaturezaSolicitacao();
				}

				// SEGURADO
				if (solicitacao.getSegurado() != null) {
					
					segurado = solicitacao.getSegurado();
					
					nomeSegurado = segurado.getNome();	
					tipoPessoa = segurado.getTipoPessoa();
					
					// The document number is interpreted by tipoPessoa. F stores it as a
					// BigInteger CPF. J stores it as a text CNPJ and also fills the simples flag
					// (S or N) and the state registration. Any other value, including null, leaves
					// both CPF and CNPJ null, although tipoPessoa is still sent.
					if (segurado.getNumCpfCnpj() != null) {
						
						if ("F".equalsIgnoreCase(segurado.getTipoPessoa()))
							cpfSegurado = new BigInteger(segurado.getNumCpfCnpj().toString());
						
						if ("J".equalsIgnoreCase(segurado.getTipoPessoa())) {
							cnpjSegurado = segurado.getNumCpfCnpj().toString();
							simplesSegurado = (segurado.isOptanteSimples()) ? "S" : "N";
							inscricaoEstadualSegurado = segurado.getInscricaoEstadual();
						}
						
					}
					
					// The RG is sent as text and the birth date in the same dd/MM/yyyy form used
					// for the other dates.
					if (segurado.getNumRG() != null)
						rgSegurado = segurado.getNumRG().toString();
					
					if (segurado.getDataNascimento() != null)
						dataNascimentoSegurado = sdf.format(segurado.getDataNascimento());
					
					if (segurado.getEstadoCivil() != null) 
						estadoCivilSegurado = new BigInteger(segurado.getEstadoCivil().toString());
					
					naturalidadeSegurado = segurado.getNaturalidade();
					
					// Phone 1, 2 and 3 of the insured map to the residential, commercial and
					// mobile positions, in that order.
					telefoneResidencialSegurado = segurado.getTelefone1();
					telefoneComercialSegurado = segurado.getTelefone2();
					telefoneCelularSegurado = segurado.getTelefone3();
					
					enderecoSegurado = segurado.getEndereco();
					
					// Address fields are filled only when the insured has an address; the number
					// and CEP are converted to BigInteger, and the others are copied as they are.
					if (enderecoSegurado != null) {
							
						contatoSegurado = enderecoSegurado.getContato();	
						pontoReferencia = enderecoSegurado.getPontoReferencia();
						ruaSegurado = enderecoSegurado.getDescricaoLogradouro();
						
						if (enderecoSegurado.getNumero() != null)
							numeroSegurado = new BigInteger(enderecoSegurado.getNumero().toString());
						
						complementoSegurado = enderecoSegurado.getComplemento();
						bairroSegurado = enderecoSegurado.getDescricaoBairro();
						cidadeSegurado = enderecoSegurado.getDescricaoCidade();
						estadoSegurado = enderecoSegurado.getUf();
						
						if (enderecoSegurado.getCep() != null)
							cepSegurado = new BigInteger(enderecoSegurado.getCep().toString());
						
					}
					
				}
				

				// VEICULO
				if (solicitacao.getVeiculoPlanta() != null) {
					
					// Vehicle data comes from the request's plant vehicle. The vehicle code,
					// brand, model and manufacturing year go through toString into BigInteger, and
					// plate, chassis, colour and renavam are copied as they are.
					veiculo = solicitacao.getVeiculoPlanta();
					
					numeroPlaca = veiculo.getPlaca();
					numeroChass = veiculo.getChassi();
					cor = veiculo.getCor();
					renavam = veiculo.getRenavan();
					
					if (veiculo.getCodigo() != null)
						codigoVeiculo = new BigInteger(veiculo.getCodigo().toString());
					
					if (veiculo.getCodigoMarca() != null)
						codigoMarca = new BigInteger(veiculo.getCodigoMarca().toString());
					
					if (veiculo.getCodigoModelo() != null)
						codigoModelo = new BigInteger(veiculo.getCodigoModelo().toString());
					
					if (veiculo.getAnoFabricacao() != null)
						anoFabricacao = new BigInteger(veiculo.getAnoFabricacao().toString());
					
				}

			}

			// This is one long positional call, so adding or moving a field means changing this
			// list and the DAO signature in step. The transaction type is sent twice, once as a
			// BigInteger and once as its decimal text (2 becomes "2", null stays null), and the
			// insurer code is also sent twice.
			RetornoSubmeterSolicitacaoServico retorno = consultarSolicitacaoInstalacaoDAO
					.submeteSolicitacaoServico(codUsuario, tipoTransacaoB, codigoSolicitacao, nomeSolicitante, telefoneSolicitante,
											   emailSolicitante, departamento, escritorio, codigoSeguradoraCorretora, tipoSeguro, 
											   numeroProposta, dataInicioVigencia, dataTerminoVigencia, valorVeiculo,
											   valorCarroceria, valorBlindagem, valorEquipamento, descricaoEquipamento,
											   valorAcessorio, descricaoAcessorio, valorPremioLiquido, valorPremioTotal,
											   observacoes, nomeCorretor, telefoneCorretor, emailCorretor, susepCorretor,
											   localInstalacaoEquipamento, nomeEmpresa, ruaInstalacao, numeroInstalacao,
											   complementoInstalacao, bairroInstalacao, cidadeInstalacao, estadoInstalacao,
											   cepInstalacao, telefoneInstalacao, nomeResponsavelInstalacao, telefoneResponsavelaInstalacao,
											   nomeSegurado, contatoSegurado, pontoReferencia, tipoPessoa, cnpjSegurado, inscricaoEstadualSegurado, 
											   simplesSegurado, cpfSegurado, rgSegurado, dataNascimentoSegurado, 
											   estadoCivilSegurado, naturalidadeSegurado, ruaSegurado, numeroSegurado, 
											   complementoSegurado, bairroSegurado, cidadeSegurado, estadoSegurado,
											   cepSegurado, telefoneResidencialSegurado, telefoneComercialSegurado, telefoneCelularSegurado,
											   numeroPlaca, numeroChass, codigoMarca, codigoModelo, anoFabricacao, cor, renavam, codigoVeiculo,
											   (!(tipoTransacaoB == null) ? String.valueOf(tipoTransacaoB) : null), codigoSeguradoraCorretora, 
											   numApolice, numeroItem, numeroSurcusal, codigoCia, dataInstalacao, numLote, naturezaSolicitacao);

			// Unlike the read methods, nothing here is gated on code 0. The status is copied and
			// then the returned request number is used, whatever the code.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			SolicitacaoInstalacaoDTO solicitacaoInstalacaoDTO = retorno.getSolicitacaoInstalacaoDTO();
			SolicitacaoInstalacao solicitacaoInstalacao = new SolicitacaoInstalacao();
			// StringUtils.isNotEmpty rejects both null and an empty string. A value such as 1234
			// becomes the Long 1234, while a non-numeric value throws and the response becomes
			// code 99.
			if (solicitacaoInstalacaoDTO != null && StringUtils.isNotEmpty(solicitacaoInstalacaoDTO.getNumeroSolicitacao())) {
				solicitacaoInstalacao.setNumeroSolicitacao(new Long(solicitacaoInstalacaoDTO.getNumeroSolicitacao()));
			}
			// A request object is always attached; when no number came back it has no number set,
			// so callers must check the code before trusting it.
			response.setSolicitacao(solicitacaoInstalacao);

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			// The description names the method, which tells this failure apart from the generic
			// Erro text used elsewhere.
			response.setErrorDescription("Erro submeterSolicitacaoServico [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response submeterSolicitacaoServico [" + response + "]");
		}
		return response;
	}
	
	
	/**
	 * Sends a new status for one request. The status text is passed to the DAO unchanged, the ids
	 * are converted to BigInteger when present, and only the returned status is copied back.
	 */
	public Response submeterStatusSolicitacao(UsuarioRequest usuario, Long codigoSolicitacao, String statusSolicitacao) {
		
		Response response = new Response();

		try {
			
			ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
			
			BigInteger codigoSeguradora = null;
			BigInteger codigoSolicitacaoB = null;
				
			if (usuario.getCodigoCliente() != null)
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
				
			if (codigoSolicitacao != null)
				codigoSolicitacaoB = new BigInteger(codigoSolicitacao.toString());
				
			// Unlike the other calls, no progress line is logged before this DAO call, so a
			// failure shows only in the catch and finally logs.
			RetornoSubmeterStatusSolicitacao retorno = consultarSolicitacaoInstalacaoDAO.submeteStatusSolicitacao(codigoSeguradora, codigoSolicitacaoB, statusSolicitacao);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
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
	 * Metodo para consultar uma solicitacao de instalacao
	 * 
	 * @param usuario
	 * @param numeroSolicitacao
	 * @return SolicitacaoResponse
	 */
	public SolicitacaoResponse consultarDetalhesSolicitacaoServico(UsuarioRequest usuario, Long numeroSolicitacao) {
		
		// Fetches one request in full. Its detail DTO is converted only when the backend reports
		// code 0.
		SolicitacaoResponse response = new SolicitacaoResponse();
		
		try {
			BigInteger codigoSeguradora = null;
			BigInteger numeroSolicitacaoB = null;
			
			if (usuario.getCodigoCliente() != null)
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			
			if (numeroSolicitacao != null)
				numeroSolicitacaoB = new BigInteger(numeroSolicitacao.toString());
			
			LoggerUtil.logWarn(getClass(),"Executando serviço CONSULTAR DETALHES SOLICITACAO SERVICO");
			
			ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
			
			// The detail result carries its own DTO rather than a generic body, and that DTO is
			// what the helper converts.
			RetornoDetalheSolicitacaoInstalacao retorno = consultarSolicitacaoInstalacaoDAO.consultarDetalheSolicitacaoServico(codigoSeguradora, numeroSolicitacaoB);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			// On a non-zero code the response keeps only the backend status and no request is
			// attached, unlike submeterSolicitacaoServico, which always attaches one.
			if (errorCode == 0) {
				
				LoggerUtil.logWarn(getClass(),"Executando conversão para objeto BRQ");
				
				ConsultarSolicitacaoInstalacaoDAOHelper consultarSolicitacaoInstalacaoDAOHelper = new ConsultarSolicitacaoInstalacaoDAOHelper();
				
				//EXTRAI O DETALHE DA SOLICITACAO
				SolicitacaoInstalacao solicitacao = consultarSolicitacaoInstalacaoDAOHelper.createSolicitacaoInstalacao(retorno.getDetalheSolicitacaoInstalacaoDTO());
				// Set only after the helper has returned, so a conversion failure leaves no
				// request on the response and code 99.
				response.setSolicitacao(solicitacao);
				
				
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
	

}
