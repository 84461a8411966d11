/*
 * Adapts equipment-testing requests from the portal layer into TestarEquipamentoDAO calls, and
 * turns the replies into portal response objects. Each public method converts its nullable
 * arguments and the UsuarioRequest fields into the BigInteger or String forms the DAO signature
 * wants. It then builds a new TestarEquipamentoDAOImpl and copies the returned header's status
 * code and description into the response. When that code is 0, TestarEquipamentoDAOHelper or a
 * JAXB unmarshaller builds the payload. Exceptions thrown inside the try blocks become error code
 * 99 with the message in brackets, and the finally blocks log the final response. The class holds
 * no mutable state; its only field is the test-type constant that makes recuperarExecucaoTeste run
 * a fifth-wheel lock pairing step before fetching the execution.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.TestarEquipamentoDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.TestarEquipamentoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.TestarEquipamentoDAOImpl;
import br.com.prinevex.middleware.service.ativacao.teste.RetornoConcluirTeste;
import br.com.prinevex.middleware.service.ativacao.teste.RetornoRecuperarTesteAutomatico;
import br.com.prinevex.middleware.service.ativacao.teste.consultar.km.odometro.RetornoConsultarKmOdometro;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.RetornoComandoTrava5Roda;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.RetornoRecuperarExecucao;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.RetornoSubmeterExecucao;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.RetornoSubmeterObservacao;
import br.com.prinevex.middleware.service.ativacao.teste.instrucao.RetornoRecuperarInstrucaoTeste;
import br.com.prinevex.middleware.service.ativacao.teste.submeter.km.odometro.RetornoSubmeterKmOdometro;
import br.com.prinevex.middleware.service.ativacao.teste.submeter.sensorserial_umidadetemperatura.RetornoSubmeterSensorSerialUmidadeTemperatura;
import br.com.prinevex.middleware.service.ativacao.teste.submeter.temperatura.RetornoSubmeterTemperatura;
import br.com.prinevex.middleware.service.consultar.teste.portal.RetornoConsultarTestePortal;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.listar.causas.RetornoListarCausas;
import br.com.prinevex.middleware.service.listar.componentes.afetados.RetornoListarComponentesAfetados;
import br.com.prinevex.middleware.service.listar.defeitos.motivo.RetornoListarDefeitosMotivo;
import br.com.prinevex.middleware.service.listar.ocorrencias.RetornoListarOcorrencias;
import br.com.prinevex.middleware.service.listar.servicos.cadastrados.RetornoListarServicosCadastrados;
import br.com.prinevex.middleware.service.listar.solucoes.RetornoListarSolucoes;
import br.com.prinevex.middleware.service.persistir.laudo.DadosPersistirLaudo;
import br.com.prinevex.middleware.service.persistir.laudo.RetornoPersistirLaudo;
import br.com.prinevex.middleware.service.reenviar.configuracao.RetornoReenviarConfiguracao;
import br.com.prinevex.middleware.service.submeter.teste.portal.RetornoTestePortal;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Causas;
import br.com.prinevex.portal.integration.dto.Componentes;
import br.com.prinevex.portal.integration.dto.ConfiguracaoEquipamento;
import br.com.prinevex.portal.integration.dto.Defeitos;
import br.com.prinevex.portal.integration.dto.ItenServicosCadastrados;
import br.com.prinevex.portal.integration.dto.ObjectFactoryListarCausas;
import br.com.prinevex.portal.integration.dto.ObjectFactoryListarComponentes;
import br.com.prinevex.portal.integration.dto.ObjectFactoryListarDefeitos;
import br.com.prinevex.portal.integration.dto.ObjectFactoryListarOcorrencias;
import br.com.prinevex.portal.integration.dto.ObjectFactoryListarServicosCadastrados;
import br.com.prinevex.portal.integration.dto.ObjectFactoryListarSolucoes;
import br.com.prinevex.portal.integration.dto.Ocorrencias;
import br.com.prinevex.portal.integration.dto.Solucoes;
import br.com.prinevex.portal.integration.dto.Teste;
import br.com.prinevex.portal.integration.dto.Trava5Roda;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ConfiguracaoEquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.EquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.LaudoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCausaMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaComponentesAfetadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaDefeitoMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGruposTestesResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOcorrenciaMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolucaoMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaTestesResponse;
import br.com.prinevex.portal.integration.response.dto.OdometroResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.ResponseTestePortal;
import br.com.prinevex.portal.integration.response.dto.ServicosCadastradosResponse;
import br.com.prinevex.portal.integration.response.dto.TesteResponse;

import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

public class TestarEquipamentoDelegate {

	/**
	 * Test-type id that triggers verificarTrava5Roda in recuperarExecucaoTeste; it is compared
	 * through intValue, so it matches an idTipoTeste of 23.
	 */
	private static final Integer CODIGO_TESTE_TRAVA_5_RODA = new Integer(23);

	/**
	 * Fetches the automatic-test data of a service order. Absent optional inputs stay null and
	 * reach the DAO as null. reiniciarTestes is unboxed without a null check, so a null flag
	 * throws NullPointerException inside the try and the response carries code 99. On status 0 the
	 * helper turns the returned equipment DTO into the response's equipment; otherwise only the
	 * code and description are set.
	 */
	public EquipamentoResponse recuperarTestesAutomaticos(UsuarioRequest usuario, Long numeroOS, Long numeroCPF,
			Boolean reiniciarTestes) {
		EquipamentoResponse response = new EquipamentoResponse();

		try {
			// Each of these stays null when its input is absent, and the DAO receives that null as
			// is.
			String numeroOSS = null;
			String codigoRepresentante = null;
			String cpf = null;
			BigInteger idUsuario = null;

			if (numeroOS != null) {
				numeroOSS = numeroOS.toString();
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = usuario.getCodigoCliente().toString();
			}

			if (numeroCPF != null) {
				cpf = numeroCPF.toString();
			}

			if (usuario.getIdUsuario() != null) {
				// getIdUsuario is read as decimal text here; a non-numeric id makes the BigInteger
				// constructor throw NumberFormatException, which the catch reports as code 99.
				idUsuario = new BigInteger(usuario.getIdUsuario());
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			// The restart flag is sent as "S" for true and "N" for false.
			RetornoRecuperarTesteAutomatico retorno = testarEquipamentoDAO.recuperarTesteAutomatico(codigoRepresentante,
					numeroOSS, cpf, reiniciarTestes.booleanValue() ? "S" : "N", idUsuario);

			// The status code arrives as text and is parsed to a Long. A non-numeric code, or a
			// missing header or status, therefore also ends in the code 99 branch.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// Zero is the only success value; any other code leaves the equipment unset, so
			// callers see only the error fields.
			if (errorCode.longValue() == 0) {
				TestarEquipamentoDAOHelper testarEquipamentoDAOHelper = new TestarEquipamentoDAOHelper();
				response.setEquipamento(testarEquipamentoDAOHelper.createEquipamento(retorno.getEquipamentoDTO()));
			}
		} catch (Exception e) {
			// Any failure in conversion, in the DAO call or in payload building replaces the code
			// already copied with 99 and wraps the exception message; a null message gives "Erro
			// [null]".
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			// Runs after both the success path and the failure path, so each call logs the final
			// response through its toString.
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Loads the instruction of one test for the service order. The payload sits under
	 * retorno.getRetornoInstrucao(), so a missing nested object on status 0 raises
	 * NullPointerException and turns into code 99.
	 */
	public TesteResponse recuperarInstrucaoTeste(UsuarioRequest usuario, Long numeroOS, Long numeroCPF,
			Integer testeId) {
		TesteResponse response = new TesteResponse();

		try {
			String cpf = null;
			BigInteger numeroOSB = null;
			BigInteger codigoRepresentante = null;
			BigInteger testeIdS = null;

			if (numeroCPF != null) {
				cpf = numeroCPF.toString();
			}

			if (numeroOS != null) {
				numeroOSB = new BigInteger(numeroOS.toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (testeId != null) {
				testeIdS = new BigInteger(testeId.toString());
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoRecuperarInstrucaoTeste retorno = testarEquipamentoDAO.recuperarInstrucaoTeste(codigoRepresentante,
					numeroOSB, cpf, testeIdS);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				TestarEquipamentoDAOHelper testarEquipamentoDAOHelper = new TestarEquipamentoDAOHelper();
				// The helper receives the instruction DTO two levels below the DAO result, and
				// only on success.
				response.setTeste(testarEquipamentoDAOHelper.createInstrucaoTeste(retorno.getRetornoInstrucao().getInstrucaoDTO()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Fetches the execution result of one test. Numeric inputs are converted to BigInteger through
	 * their decimal text and stay null when absent; indicadorEmbreagem is passed through as a
	 * Boolean. For the fifth-wheel lock test type the pairing check runs first. If that check
	 * throws, the execution lookup is skipped and the response gets code 99.
	 */
	public TesteResponse recuperarExecucaoTeste(UsuarioRequest usuario, Long numeroOS, Long numeroCPF, Long codigoTeste,
			Boolean indicadorEmbreagem, Integer numeroWebService, Long idTipoTeste) {
		TesteResponse response = new TesteResponse();

		try {
			String cpf = null;
			BigInteger numeroOSB = null;
			BigInteger codigoRepresentante = null;
			BigInteger codigoTesteB = null;
			BigInteger numeroWebServiceB = null;
			BigInteger idUsuario = null;

			if (numeroCPF != null) {
				cpf = numeroCPF.toString();
			}

			if (numeroOS != null) {
				numeroOSB = new BigInteger(numeroOS.toString());
			}

			if (codigoTeste != null) {
				codigoTesteB = new BigInteger(codigoTeste.toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (numeroWebService != null) {
				numeroWebServiceB = new BigInteger(numeroWebService.toString());
			}

			if (usuario.getIdUsuario() != null) {
				idUsuario = new BigInteger(usuario.getIdUsuario().toString());
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			
			// The null check comes first, so a missing test type skips the pairing. intValue keeps
			// only the low 32 bits of the Long, so the match is made on that truncated value.
			if(null != idTipoTeste && CODIGO_TESTE_TRAVA_5_RODA.intValue() == idTipoTeste.intValue()) {
				
				LoggerUtil.logDebug(getClass(), "O teste é para destravar a trava de 5a roda: Verificando trava de 5a roda");
				
				// Must run before the execution lookup below: the pairing command is sent and
				// validated first, and any exception from it jumps straight to the catch.
				verificarTrava5Roda(numeroOSB, testarEquipamentoDAO);
				
				LoggerUtil.logDebug(getClass(), "Verificação da trava de 5a roda concluída");
			}
			
			// The DAO is reused from above, so the pairing and the lookup go through the same
			// instance.
			RetornoRecuperarExecucao retorno = testarEquipamentoDAO.recuperarExecucaoTeste(codigoRepresentante, numeroOSB, cpf, codigoTesteB,
					indicadorEmbreagem, numeroWebServiceB, idUsuario);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				TestarEquipamentoDAOHelper testarEquipamentoDAOHelper = new TestarEquipamentoDAOHelper();
				// The test DTO is read from inside the result DTO; the helper maps it into the
				// Teste placed on the response.
				response.setTeste(testarEquipamentoDAOHelper.createTesteExecucao(retorno.getTesteResultadoDTO().getTesteDTO()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Sends the pairing command for the fifth-wheel lock of a service order. It reads the lock
	 * data as raw XML and parses it with the helper into Trava5Roda entries. It keeps the serial
	 * number of each entry whose serial number and veioid are both non-blank, pads that list to at
	 * least three, and sends it with the veioid to the DAO. Nothing is sent when the body is null,
	 * blank or parses to no entries. Exceptions are only printed and rethrown here, so the caller
	 * sets the response code.
	 */
	private void verificarTrava5Roda(BigInteger numeroOSB, TestarEquipamentoDAO testarEquipamentoDAO) throws Exception {
		
		// resultado is dereferenced without a null check; a null return becomes a
		// NullPointerException that the caller handles.
		RetornoXML resultado = testarEquipamentoDAO.recuperarDadosTravaQuintaRoda(numeroOSB);
		
		// trim makes a whitespace-only body count as empty, so parsing is skipped for it.
		if(null != resultado.getBody()
				&& !"".equals(resultado.getBody().trim())) {
			
			TestarEquipamentoDAOHelper helper = new TestarEquipamentoDAOHelper();
			List<Trava5Roda> travas = helper.createRetornoDadosTrava5Roda(resultado.getBody());
			
			if(null != travas && !travas.isEmpty()) {
				
				List<String> numerosSerieSmart = new ArrayList<String>();
				// Overwritten by each qualifying entry, so the command uses the veioid of the last
				// entry that had both fields. With no qualifying entry it stays null, and the
				// padded list is still sent.
				Long veioid = null;
				
				for(int i = 0; i < travas.size(); i++) {
					
					Trava5Roda trava = travas.get(i);
					
					String numeroSerieSmart = trava.getNumeroSerieSmart();
					String sVeioid = trava.getVeioid();
					
					if(null != numeroSerieSmart && !"".equals(numeroSerieSmart.trim())
							&& null != sVeioid && !"".equals(sVeioid.trim())) {
						
						// parseLong runs outside the inner try, so a non-numeric veioid throws
						// NumberFormatException straight to the caller without the stack-trace
						// print below.
						veioid = Long.parseLong(sVeioid);
						numerosSerieSmart.add(numeroSerieSmart);
					}
				}
				
				// O comando de pareamento espera ao menos tres numeros de serie
				while(numerosSerieSmart.size() < 3) {
					
					// Example: two qualifying entries with serials A and B give [A, B, "0"], and
					// none give ["0", "0", "0"]; three or more are sent unchanged.
					numerosSerieSmart.add("0");
				}

				try {
					RetornoComandoTrava5Roda comando5 = testarEquipamentoDAO.enviarComandoPareamentoTravaQuintaRoda(veioid,numerosSerieSmart);
					
					// If the result or either nested DTO is null, no code is checked and the
					// method returns normally, as if the pairing were accepted.
					if (comando5 != null
							&& comando5.getComandoTrava5RodaResultadoDTO() != null
							&& comando5.getComandoTrava5RodaResultadoDTO().getComandoTrava5RodaDTO() != null) {

						// getCodigo is dereferenced without a check; a null code throws
						// NullPointerException, which the catch below prints and rethrows.
						String codigo = comando5.getComandoTrava5RodaResultadoDTO().getComandoTrava5RodaDTO().getCodigo().toString();

						// Codes 7 and 0 fall through with nothing to do. Any other code is turned
						// into an exception, so recuperarExecucaoTeste reports code 99 and skips
						// the execution lookup.
						if (codigo.equals("7")|| codigo.equals("0")) {
						} else {
							throw new Exception("");
						}
					}
				} catch (Exception e) {
					// Prints the stack trace to standard error and rethrows the same exception, so
					// the caller's catch still builds the code 99 response.
					e.printStackTrace();
					throw e;
				}
			}
		}
	}
	
	/**
	 * Records whether a test was executed for the service order. The Teste flag is sent as "S" or
	 * "N", and its codigo becomes a BigInteger through its decimal text. teste itself is not
	 * null-checked, so a null teste ends as code 99. Only the status fields are copied to the
	 * response.
	 */
	public Response submeterTeste(UsuarioRequest usuario, Long numeroOS, Long numeroCPF, Teste teste) {
		Response response = new Response();

		try {
			String usuarioID = null;
			String cpf = null;
			BigInteger numeroOSB = null;
			BigInteger codigoRepresentante = null;
			BigInteger codigoTesteB = null;

			if (numeroCPF != null) {
				cpf = numeroCPF.toString();
			}

			if (numeroOS != null) {
				numeroOSB = new BigInteger(numeroOS.toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (usuario.getIdUsuario() != null) {
				usuarioID = usuario.getIdUsuario().toString();
			}

			if (teste.getCodigo() != null) {
				codigoTesteB = new BigInteger(teste.getCodigo().toString());
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			// Here the user id travels as a String in second position, whereas
			// recuperarExecucaoTeste passes it as a BigInteger last.
			RetornoSubmeterExecucao retorno = testarEquipamentoDAO.submeterExecucaoTeste(codigoRepresentante, usuarioID, numeroOSB, cpf,
					codigoTesteB, teste.isExecutado() ? "S" : "N");

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}


	/**
	 * Reads the portal view of a test execution. Unlike most methods here, it accepts a null
	 * usuario and then leaves both ids null. CPF, test id and OS number already arrive in DAO
	 * form, and novaPosicao is passed as received.
	 */
	public ResponseTestePortal recuperaTestePortal(UsuarioRequest usuario, String numeroCPF, BigInteger testeId, BigInteger numeroOs,
			Boolean novaPosicao) {

		ResponseTestePortal response = new ResponseTestePortal();

		try {
			BigInteger usrID = null;
			BigInteger codUsr = null;
			if (null != usuario) {
				if (null != usuario.getIdUsuario()) {
					// Long.valueOf parses the id text, so a non-numeric id throws
					// NumberFormatException and becomes code 99; the Long is then widened into a
					// BigInteger.
					usrID = BigInteger.valueOf(Long.valueOf(usuario.getIdUsuario()));
				}
				if (null != usuario.getCodigoCliente()) {
					codUsr = BigInteger.valueOf(usuario.getCodigoCliente());
				}
			};
			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoConsultarTestePortal retorno = testarEquipamentoDAO.recuperarExecucaoTestePortal(
					usrID,
					codUsr,
					numeroCPF,
					testeId,
					numeroOs,
					novaPosicao

			);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				TestarEquipamentoDAOHelper testarEquipamentoDAOHelper = new TestarEquipamentoDAOHelper();
				// The whole result DTO, not a nested part, is handed to the helper.
				response.setTesteportal(testarEquipamentoDAOHelper.createTesteResultadoPortal(retorno.getTesteResultadoDTO()));
			}


		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Submits a portal screen's parameters for one test. The OS number precedes the test id both
	 * in this signature and in the DAO call, the reverse of recuperaTestePortal's parameter order.
	 */
	public ResponseTestePortal submeterTestePortal(UsuarioRequest usuario, String numeroCPF, BigInteger numeroOs, BigInteger testeId,
			String parametroTela) {
		ResponseTestePortal response = new ResponseTestePortal();

		try {
			BigInteger usrID = null;
			BigInteger codUsr = null;
			if (null != usuario) {
				if (null != usuario.getIdUsuario()) {
					usrID = BigInteger.valueOf(Long.valueOf(usuario.getIdUsuario()));
				}
				if (null != usuario.getCodigoCliente()) {
					codUsr = BigInteger.valueOf(usuario.getCodigoCliente());
				}

			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoTestePortal retorno = testarEquipamentoDAO.submeterExecucaoTestePortal(usrID, codUsr, numeroCPF, numeroOs, testeId,
					parametroTela);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// The helper runs whatever the status code, so a portal DTO is set even on a non-zero
			// code. If the helper throws, the catch replaces the copied code with 99.
			TestarEquipamentoDAOHelper testarEquipamentoDAOHelper = new TestarEquipamentoDAOHelper();
			response.setTesteportal(testarEquipamentoDAOHelper.createTesteSubmeterPortal(retorno.getTestePortalDTO()));
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Sends a free-text observation for the service order's tests. The observation is passed as
	 * received, null included, and only the status fields reach the response.
	 */
	public Response submeterObservacao(UsuarioRequest usuario, Long numeroOS, Long numeroCPF, String observacao) {
		Response response = new Response();

		try {
			String cpf = null;
			BigInteger numeroOSB = null;
			BigInteger codigoRepresentante = null;

			if (numeroCPF != null) {
				cpf = numeroCPF.toString();
			}

			if (numeroOS != null) {
				numeroOSB = new BigInteger(numeroOS.toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoSubmeterObservacao retorno = testarEquipamentoDAO.submeterObservacaTeste(codigoRepresentante, numeroOSB, cpf,
					observacao);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Lists the tests already run for the service order. The DAO returns raw XML, which the helper
	 * parses into the response's test array only when the status code is 0.
	 */
	public ListaTestesResponse listarTestesExecutados(UsuarioRequest usuario, Long numeroOS, Long numeroCPF) {
		ListaTestesResponse response = new ListaTestesResponse();

		try {
			String cpf = null;
			BigInteger numeroOSB = null;
			BigInteger codigoRepresentante = null;

			if (numeroCPF != null) {
				cpf = numeroCPF.toString();
			}

			if (numeroOS != null) {
				numeroOSB = new BigInteger(numeroOS.toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoXML retorno = testarEquipamentoDAO.listarTestesResumo(codigoRepresentante, numeroOSB, cpf);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				TestarEquipamentoDAOHelper testarEquipamentoDAOHelper = new TestarEquipamentoDAOHelper();
				// The raw XML body goes to the helper, which builds the tests array from it.
				response.setTestes(testarEquipamentoDAOHelper.createArrayTestes(retorno.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Marks the tests of the service order as concluded. The user id travels as a String, and the
	 * OS number and representative code as BigInteger; only the status fields reach the response.
	 */
	public Response concluirTestes(UsuarioRequest usuario, Long numeroOS, Long numeroCPF) {
		Response response = new Response();

		try {
			String usuarioID = null;
			String cpf = null;
			BigInteger numeroOSB = null;
			BigInteger codigoRepresentante = null;

			if (numeroCPF != null) {
				cpf = numeroCPF.toString();
			}

			if (numeroOS != null) {
				numeroOSB = new BigInteger(numeroOS.toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (usuario.getIdUsuario() != null) {
				usuarioID = usuario.getIdUsuario().toString();
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoConcluirTeste retorno = testarEquipamentoDAO.concluirTeste(codigoRepresentante, usuarioID, numeroOSB, cpf);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Submits the odometer reading for the item identified by cntOID. The CPF is sent as a
	 * BigInteger here, not as text as in the OS-based methods, and the reading string is passed
	 * unchanged.
	 */
	public Response submeterKmOdometro(UsuarioRequest usuario, Long numeroCPF, Long cntOID, String kmOdometro) {

		Response response = new Response();

		try {
			BigInteger codigoRepresentanteB = null;
			String usuarioID = null;
			BigInteger cpfInstalador = null;
			BigInteger cnt = null;
			String kmOdometroS = null;

			if (numeroCPF != null) {
				cpfInstalador = new BigInteger(numeroCPF.toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentanteB = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (usuario.getIdUsuario() != null) {
				usuarioID = usuario.getIdUsuario().toString();
			}

			if (cntOID != null) {
				cnt = new BigInteger(cntOID.toString());
			}

			if (kmOdometro != null) {
				kmOdometroS = kmOdometro.toString();
			}

			// Logged before the call, so the log shows the attempt even when the DAO throws.
			LoggerUtil.logWarn(getClass(), "Chamando o WS163_submeterKmOdometro");

			TestarEquipamentoDAO testeEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoSubmeterKmOdometro retorno = testeEquipamentoDAO.submeterKmOdometro(codigoRepresentanteB, usuarioID, cpfInstalador, cnt,
					kmOdometroS);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Reads back the stored odometer for cntOID, using the same argument conversions as
	 * submeterKmOdometro. On code 0 the helper maps the odometer DTO into the response.
	 */
	public OdometroResponse consultarKmOdometro(UsuarioRequest usuario, Long numeroCPF, Long cntOID) {
		OdometroResponse response = new OdometroResponse();

		try {

			BigInteger codigoRepresentanteB = null;
			String usuarioID = null;
			BigInteger cpfInstalador = null;
			BigInteger cnt = null;

			if (numeroCPF != null) {
				cpfInstalador = new BigInteger(numeroCPF.toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentanteB = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (usuario.getIdUsuario() != null) {
				usuarioID = usuario.getIdUsuario().toString();
			}

			if (cntOID != null) {
				cnt = new BigInteger(cntOID.toString());
			}

			LoggerUtil.logWarn(getClass(), "Chamando o WS164_consultarKmOdometro");

			TestarEquipamentoDAO testeEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoConsultarKmOdometro retorno = testeEquipamentoDAO.consultarKmOdometro(codigoRepresentanteB, usuarioID, cpfInstalador, cnt);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				LoggerUtil.logWarn(getClass(), "Montando o Response de Odometro");
				TestarEquipamentoDAOHelper testarEquipamentoDAOHelper = new TestarEquipamentoDAOHelper();
				response.setOdometro(testarEquipamentoDAOHelper.createOdometro(retorno.getOdometroDTO()));
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Submits a temperature reading for one test. The reading stays text and the test id is
	 * converted to BigInteger; only the status fields reach the response.
	 */
	public Response submeterTemperatura(UsuarioRequest usuario, Long numeroCPF, Long testeId, String temperatura) {

		Response response = new Response();

		try {
			BigInteger codigoRepresentanteB = null;
			String usuarioID = null;
			BigInteger cpfInstalador = null;
			BigInteger teste = null;
			String tempS = null;

			if (numeroCPF != null) {
				cpfInstalador = new BigInteger(numeroCPF.toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentanteB = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (usuario.getIdUsuario() != null) {
				usuarioID = usuario.getIdUsuario().toString();
			}

			if (testeId != null) {
				teste = new BigInteger(testeId.toString());
			}

			if (temperatura != null) {
				tempS = temperatura.toString();
			}

			LoggerUtil.logWarn(getClass(), "Chamando o WS165_submeterTemperatura");

			TestarEquipamentoDAO testeEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoSubmeterTemperatura retorno = testeEquipamentoDAO.submeterTemperatura(codigoRepresentanteB, usuarioID, cpfInstalador,
					teste, tempS);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {

			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Follows the same flow as submeterTemperatura with a humidity reading added. Humidity
	 * precedes temperature in the DAO call, matching this method's own parameter order.
	 */
	public Response submeterSensorSerialUmidadeTemperatura(UsuarioRequest usuario, Long numeroCPF, Long testeId, String umidade,
			String temperatura) {
		Response response = new Response();

		try {
			BigInteger codigoRepresentanteB = null;
			String usuarioID = null;
			BigInteger cpfInstalador = null;
			BigInteger teste = null;
			String umiS = null;
			String tempS = null;

			if (numeroCPF != null) {
				cpfInstalador = new BigInteger(numeroCPF.toString());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentanteB = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (usuario.getIdUsuario() != null) {
				usuarioID = usuario.getIdUsuario().toString();
			}

			if (testeId != null) {
				teste = new BigInteger(testeId.toString());
			}

			if (umidade != null) {
				umiS = umidade.toString();
			}

			if (temperatura != null) {
				tempS = temperatura.toString();
			}

			LoggerUtil.logWarn(getClass(), "Chamando o WS228_submeterSensorSerialUmidadeTemperatura");

			TestarEquipamentoDAO testeEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoSubmeterSensorSerialUmidadeTemperatura retorno = testeEquipamentoDAO.submeterSensorSerialUmidadeTemperatura(
					codigoRepresentanteB, usuarioID, cpfInstalador, teste, umiS, tempS);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {

			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Asks the DAO to resend the configuration for the service order and plate. The DAO is built
	 * before the try, so an exception from its constructor propagates instead of becoming code 99.
	 * The plate is passed as received.
	 */
	public Response reenviarConfiguracao(UsuarioRequest usuario, Long numeroCPF, Long numeroOS, String numeroPlaca) {
		Response response = new Response();
		TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();

		try {
			BigInteger codigoRepresentante = null;
			String usuarioID = null;
			BigInteger numOS = null;
			BigInteger cpfInstalador = null;

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (numeroCPF != null) {
				cpfInstalador = new BigInteger(numeroCPF.toString());
			}

			if (usuario.getIdUsuario() != null) {
				// The id is kept as the String the request holds, with no parsing, so a
				// non-numeric id does not fail here.
				usuarioID = usuario.getIdUsuario();
			}

			if (numeroOS != null) {
				numOS = new BigInteger(numeroOS.toString());
			} 

			RetornoReenviarConfiguracao retorno = testarEquipamentoDAO.reenviarConfiguracao(codigoRepresentante, usuarioID, cpfInstalador,
					numOS, numeroPlaca);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Fetches the configuration summary for the service order. validarObrigacaoBuzzer is autoboxed
	 * into the Boolean the DAO takes. On code 0 the helper reads the XML body twice: first into a
	 * ConfiguracaoEquipamento with positioning data, then into the full configuration array that
	 * receives that object. As in reenviarConfiguracao, the DAO is built outside the try.
	 */
	public ConfiguracaoEquipamentoResponse consultarResumoConfiguracao(UsuarioRequest usuario, Long numeroCPF, Long numeroOS, boolean validarObrigacaoBuzzer) {
		TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
		ConfiguracaoEquipamentoResponse response = new ConfiguracaoEquipamentoResponse();

		try {
			BigInteger codigoRepresentante = null;
			String usuarioID = null;
			BigInteger numOS = null;
			BigInteger cpfInstalador = null;

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (numeroCPF != null) {
				cpfInstalador = new BigInteger(numeroCPF.toString());
			}

			if (usuario.getIdUsuario() != null) {
				usuarioID = usuario.getIdUsuario();				
			}

			if (numeroOS != null) {
				numOS = new BigInteger(numeroOS.toString());
			}

			Boolean obrBuzzer = validarObrigacaoBuzzer;

			RetornoXML retorno;

			retorno = testarEquipamentoDAO.consultarResumoConfiguracao(codigoRepresentante, usuarioID, cpfInstalador, numOS, obrBuzzer);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				TestarEquipamentoDAOHelper testarEquipamentoDAOHelper = new TestarEquipamentoDAOHelper();
				ConfiguracaoEquipamento retornoConfiguracaoEquipamento = testarEquipamentoDAOHelper
						.recuperaInformacoesPoisicionamentoConsultarResumoConfiguracao(retorno.getBody());
				// Copies the DAO's resend-required flag onto the object before it is passed to
				// createArrayConfiguracaoEquipamento, so the array builder sees the flag.
				retornoConfiguracaoEquipamento.setObrigaReenvio(retorno.isObrigaReenvio());
				// The same body string is parsed again here, together with the positioning object
				// built above.
				response.setConfiguracaoEquipamento(testarEquipamentoDAOHelper.createArrayConfiguracaoEquipamento(retorno.getBody(),
						retornoConfiguracaoEquipamento));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Lists the programmed test groups of the service order. The status text is checked for a
	 * pending-configuration message before the normal parse, so that case reaches the caller as
	 * code 17 rather than code 99.
	 */
	public ListaGruposTestesResponse consultarTestesProgramados(UsuarioRequest usuario, Long numeroCPF, Long numeroOS) {
		TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
		ListaGruposTestesResponse response = new ListaGruposTestesResponse();

		try {
			BigInteger codigoRepresentante = null;
			String usuarioID = null;
			BigInteger numOS = null;
			BigInteger cpfInstalador = null;
			Long errorCode = null;
			String errorDesc = null;

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (numeroCPF != null) {
				cpfInstalador = new BigInteger(numeroCPF.toString());
			}

			if (usuario.getIdUsuario() != null) {
				usuarioID = usuario.getIdUsuario();
			}

			if (numeroOS != null) {
				numOS = new BigInteger(numeroOS.toString());
			}

			RetornoXML retorno = testarEquipamentoDAO.consultarTestesProgramados(codigoRepresentante, usuarioID, cpfInstalador, numOS);

			// The status codigo text, not the description, is searched for the message below.
			String msg = new String(retorno.getHeader().getStatus().getCodigo());

			if (msg.contains("Existem comandos de configuracao pendentes de envio")) {

				// "0017" parses to 17, and the matched text becomes the description. Example: a
				// codigo of "Existem comandos de configuracao pendentes de envio" yields code 17
				// with that sentence as the description. Parsing the same text in the else branch
				// would throw and give code 99.
				errorCode = new Long("0017");
				errorDesc = msg;

			} else {
				errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
				errorDesc = retorno.getHeader().getStatus().getDescricao();
			}

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// Code 17 skips this block, so the groups and the finished-tests flag are set only on
			// code 0.
			if (errorCode.longValue() == 0) {
				TestarEquipamentoDAOHelper testarEquipamentoDAOHelper = new TestarEquipamentoDAOHelper();
				// Both helper calls read the same XML body: one derives whether the tests are
				// finished, the other builds the group list.
				response.setTestesRealizados(testarEquipamentoDAOHelper.verificaTestesFinalizados(retorno.getBody()));
				response.setGruposTestes(testarEquipamentoDAOHelper.createArrayGruposTestes(retorno.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Lists the services contracted for the service order; the OS number is the only input. On
	 * code 0 the XML body is unmarshalled directly with JAXB into ItenServicosCadastrados rather
	 * than through the helper. Its catch only sets the code 99 fields, so the failure reaches the
	 * log through the finally block's response line.
	 */
	public ServicosCadastradosResponse listarServicosCadastrados(Long numeroOs) {
		ServicosCadastradosResponse response = new ServicosCadastradosResponse();

		try {
			BigInteger numeroOSB = null;

			if (numeroOs != null) {
				numeroOSB = new BigInteger(numeroOs.toString());
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoListarServicosCadastrados retorno = testarEquipamentoDAO.listarServicosContratados(numeroOSB);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				// Removes any <?xml ... ?> declaration and trims, so the text given to the
				// unmarshaller begins at the root element. The non-greedy group stops at the first
				// ?> and needs at least one character after "xml".
				String conteudoXml = retorno.getBody().replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
				// A new JAXBContext is created on each call from the object factory class, which
				// defines the elements the unmarshaller accepts.
				JAXBContext context = JAXBContext.newInstance(ObjectFactoryListarServicosCadastrados.class);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				StreamSource streamSource = new StreamSource(new StringReader(conteudoXml));
				// The cast expects the root to map to ItenServicosCadastrados; any other root type
				// throws ClassCastException, which becomes code 99.
				ItenServicosCadastrados itens = (ItenServicosCadastrados) unmarshaller.unmarshal(streamSource);
				response.setItensServicosCadastrados(itens);
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Lists the defects for a reason id. It follows the same steps as listarServicosCadastrados,
	 * stripping the declaration and then unmarshalling with JAXB, but uses the Defeitos root and
	 * its own object factory.
	 */
	public ListaDefeitoMotivoResponse listarDefeitosMotivo(Long idMotivo) {
		ListaDefeitoMotivoResponse response = new ListaDefeitoMotivoResponse();

		try {
			BigInteger idMotivoB = null;

			if (idMotivo != null) {
				idMotivoB = new BigInteger(idMotivo.toString());
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoListarDefeitosMotivo retorno = testarEquipamentoDAO.listarDefeitosMotivo(idMotivoB);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				// A null body on status 0 throws NullPointerException at replaceAll and ends as
				// code 99.
				String conteudoXml = retorno.getBody().replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
				JAXBContext context = JAXBContext.newInstance(ObjectFactoryListarDefeitos.class);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				StreamSource streamSource = new StreamSource(new StringReader(conteudoXml));
				Defeitos defeitos = (Defeitos) unmarshaller.unmarshal(streamSource);
				response.setDefeitos(defeitos);
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Lists the causes for a defect id; on code 0 the body is unmarshalled into Causas through its
	 * own object factory.
	 */
	public ListaCausaMotivoResponse listarCausas(Long idDefeito) {
		ListaCausaMotivoResponse response = new ListaCausaMotivoResponse();

		try {
			BigInteger idDefeitoB = null;

			if (idDefeito != null) {
				idDefeitoB = new BigInteger(idDefeito.toString());
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoListarCausas retorno = testarEquipamentoDAO.listarCausas(idDefeitoB);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				String conteudoXml = retorno.getBody().replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
				JAXBContext context = JAXBContext.newInstance(ObjectFactoryListarCausas.class);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				StreamSource streamSource = new StreamSource(new StringReader(conteudoXml));
				Causas causas = (Causas) unmarshaller.unmarshal(streamSource);
				response.setCausas(causas);
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Lists the occurrences for a cause id; on code 0 the body is unmarshalled into Ocorrencias.
	 */
	public ListaOcorrenciaMotivoResponse listarOcorrencias(Long idCausa) {
		ListaOcorrenciaMotivoResponse response = new ListaOcorrenciaMotivoResponse();

		try {
			BigInteger idCausaB = null;

			if (idCausa != null) {
				idCausaB = new BigInteger(idCausa.toString());
			}

			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoListarOcorrencias retorno = testarEquipamentoDAO.listarOcorrencias(idCausaB);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				String conteudoXml = retorno.getBody().replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
				JAXBContext context = JAXBContext.newInstance(ObjectFactoryListarOcorrencias.class);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				StreamSource streamSource = new StreamSource(new StringReader(conteudoXml));
				Ocorrencias ocorrencias = (Ocorrencias) unmarshaller.unmarshal(streamSource);
				response.setOcorrencias(ocorrencias);
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Lists the solutions. It takes no arguments and unmarshals into Solucoes on code 0.
	 */
	public ListaSolucaoMotivoResponse listarSolucoes() {
		ListaSolucaoMotivoResponse response = new ListaSolucaoMotivoResponse();

		try {
			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoListarSolucoes retorno = testarEquipamentoDAO.listarSolucoes();

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				// An empty body after trimming gives the unmarshaller no root element, so it
				// throws and the response gets code 99.
				String conteudoXml = retorno.getBody().replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
				JAXBContext context = JAXBContext.newInstance(ObjectFactoryListarSolucoes.class);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				StreamSource streamSource = new StreamSource(new StringReader(conteudoXml));
				Solucoes solucoes = (Solucoes) unmarshaller.unmarshal(streamSource);
				response.setSolucoes(solucoes);
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Lists the affected components. It takes no arguments and unmarshals into Componentes on code
	 * 0.
	 */
	public ListaComponentesAfetadosResponse listarComponentes() {
		ListaComponentesAfetadosResponse response = new ListaComponentesAfetadosResponse();

		try {
			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			RetornoListarComponentesAfetados retorno = testarEquipamentoDAO.listarComponentes();

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode.longValue() == 0) {
				String conteudoXml = retorno.getBody().replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
				JAXBContext context = JAXBContext.newInstance(ObjectFactoryListarComponentes.class);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				StreamSource streamSource = new StreamSource(new StringReader(conteudoXml));
				Componentes componentes = (Componentes) unmarshaller.unmarshal(streamSource);
				response.setComponentes(componentes);
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Saves a report for the service order. CommonDAOHelper packs the ids, codes and observation
	 * into DadosPersistirLaudo, which the DAO persists; only the status fields come back.
	 */
	public LaudoResponse persistirLaudo(UsuarioRequest usuario, Integer numOs, Integer idLaudo, Integer defeitoConstatado, Integer causa,
			Integer ocorrencia, Integer solucao, Integer componente, String observacao) {
		LaudoResponse response = new LaudoResponse();
		Integer usuarioId = null;

		// This conversion runs before the try, so a null usuario or an id that is not an int-range
		// integer throws out of the method instead of producing code 99.
		if (usuario.getIdUsuario() != null) {
			usuarioId = new Integer(usuario.getIdUsuario());
		}

		try {
			TestarEquipamentoDAO testarEquipamentoDAO = new TestarEquipamentoDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			DadosPersistirLaudo dadosPersistirLaudo = commonDaoHelper.criaDadosPersistirLaudo(usuarioId, numOs, idLaudo, defeitoConstatado,
					causa, ocorrencia, solucao, componente, observacao);
			// The DAO receives one DTO here, rather than separate arguments as in the other
			// methods.
			RetornoPersistirLaudo retorno = testarEquipamentoDAO.persistirLaudo(dadosPersistirLaudo);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}
}
