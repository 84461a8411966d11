package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.AtivarEquipamentoDAO;
import br.com.prinevex.middleware.integration.dao.helper.AtivarEquipamentoDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.AtivarEquipamentoDAOImpl;
import br.com.prinevex.middleware.service.ativacao.informacoesTecnicas.RetornoRecuperarInformacoesTecnicas;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.RetornoDetalhesParaSensorPneu;
import br.com.prinevex.middleware.service.ativacao.vinculo.RetornoValidacaoCPFInstalador;
import br.com.prinevex.middleware.service.ativacao.vinculo.acessorio.RetornoExcluirAcessorio;
import br.com.prinevex.middleware.service.ativacao.vinculo.acessorio.RetornoRecuperarAcessorioAtivacao;
import br.com.prinevex.middleware.service.ativacao.vinculo.acessorio.RetornoSubmeterAcessorioAtivacao;
import br.com.prinevex.middleware.service.ativacao.vinculo.detalhe.RetornoAtivarEquipamentoDetalharOrdemServico;
import br.com.prinevex.middleware.service.ativacao.vinculo.detalhe.resumido.RetornoAtivarEquipamentoDetalharOrdemServicoResumido;
import br.com.prinevex.middleware.service.ativacao.vinculo.equipamento.RetornoSubmeterEquipamentoAtivacao;
import br.com.prinevex.middleware.service.ativacao.vinculo.equipamento.detalhe.RetornoDetalheEquipamentoAtivacao;
import br.com.prinevex.middleware.service.ativacao.vinculo.materiais.RetornoSubmeterMateriaisAtivacao;
import br.com.prinevex.middleware.service.dto.Header;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.dto.Status;
import br.com.prinevex.middleware.service.ordemservico.reinstalacao.gerar.RetornoOrdemServicoRetiradaReinstalacao;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.AcessorioRestrito;
import br.com.prinevex.portal.integration.dto.Conteudo;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.ObjectFactoryConteudoListaOs;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.AcessorioResponse;
import br.com.prinevex.portal.integration.response.dto.EquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessorioRestritoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessoriosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.OpcaoComboPosicaoInstalacaoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.ResponseSubmeterMateriaisAtivacao;
import br.com.prinevex.portal.integration.response.dto.RetornoValidaPosicaoInstalacaoSensorPneu;
import br.com.prinevex.portal.integration.response.dto.TrocaEquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.VeiculoComSensorDePneuResponse;

import java.io.StringReader;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.lang.StringUtils;

/**
 * Adapter between the portal request types and the activation DAO. Every method follows the same
 * contract. Nullable inputs are converted to the DAO's types, with null staying null. A new DAO is
 * created per call. The DAO status code and description are copied to the response. The payload is
 * filled only when the code is 0. Any exception becomes code 99 with "Erro [message]". In all
 * cases the finally block logs the whole response at warn level before it is returned.
 */
public class AtivarEquipamentoDelegate {
	
	/*DETALHAR OS*/
	public OrdemServicoResponse detalharOrdemServicoAtivacao(UsuarioRequest usuario, Long numeroOS) {
		// The response is created before the try, so the catch can still fill it and return it.
		OrdemServicoResponse response = new OrdemServicoResponse();
		try {
			
			// declaração de variaveis
			BigInteger numeroOSB = null;
			
			if(numeroOS != null){
				// Long to BigInteger through its decimal string keeps the value and sign exactly.
				// Null stays null and is passed to the DAO as is.
				numeroOSB = new BigInteger(numeroOS.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe as informacoes da ordem de servico
			RetornoAtivarEquipamentoDetalharOrdemServico retorno = ativarEquipamentoDAO.detalhaOrdemServicoAtivacao(numeroOSB);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);			
			// The Long is unboxed and compared by value with 0. A null or non-numeric status code
			// has already thrown in new Long and ends as 99.
			if(errorCode == 0){
				// instanciando o helper para criar o objeto da ordem de servico
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				response.setOrdemServico(ativarEquipamentoDAOHelper.createOrdemServico(
						retorno.getDetalheOrdemServicoDTO()));
			}
		}catch (Exception e) {
			// Code 99 marks a failure inside this method, such as a null header, an unparsable
			// code, a parse error or a null argument. Every other code is passed through from the
			// DAO unchanged.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			// The finally block still runs after this return, so failures are logged twice: the
			// stack trace here, then the response.
			return response;
		}finally {
			// This runs on both the normal and the exception path, so every response is logged
			// exactly once at warn level.
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	public ListaOrdensServicoResponse listarOrdensServicoAtivacao(UsuarioRequest usuario, PaginacaoRequest paginacao, Date dataInicial, Date dataFinal, 
			String tipoDataPesquisa, Long numeroOS, String numeroPlaca, String numeroChassi, String nomeCliente) {
		ListaOrdensServicoResponse response = new ListaOrdensServicoResponse();
		try {
			
			// declaração de variaveis
			BigInteger paginacaoB = null;
			BigInteger resultadosB = null;
			BigInteger codigoRepresentante = null;
			String dataInicialS = null;
			String dataFinalS = null;	
			String numeroOSS = null;
			
			// A new formatter per call, because SimpleDateFormat keeps mutable state and must not
			// be shared across threads. The pattern gives a two-digit day and month and a
			// four-digit year, separated by slashes.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			

			// paginacao itself must not be null. A null request throws here and ends as code 99
			// with no list.
			if (paginacao.getNumeroPagina() != null){
				paginacaoB = new BigInteger(paginacao.getNumeroPagina().toString());
			}
			
			if (paginacao.getTotalRegistros() != null){
				resultadosB = new BigInteger(paginacao.getTotalRegistros().toString());
			}
			
			// The client code of the logged-in user is sent to the DAO as the representative code.
			if(usuario.getCodigoCliente() != null){
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if(dataInicial != null){
				dataInicialS = sdf.format(dataInicial);
			}
			
			if(dataFinal != null){
				dataFinalS = sdf.format(dataFinal);
			}
			
			// The OS number travels as a string in this call, unlike the BigInteger used by the
			// other methods.
			if(numeroOS != null){
				numeroOSS = numeroOS.toString();
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe a lista de ordens de servico
			RetornoXML retornoXML = ativarEquipamentoDAO.listarOrdensServicoAtivacao(paginacaoB, resultadosB, paginacao.getTipoOrdenacao(), codigoRepresentante, 
					dataInicialS, dataFinalS, tipoDataPesquisa, numeroOSS, numeroPlaca, numeroChassi, nomeCliente);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);			
			if(errorCode == 0){
				// Manipulando o XML recebido via JAXB				
				JAXBContext context = JAXBContext.newInstance(ObjectFactoryConteudoListaOs.class);
				Unmarshaller unmarshaller = context.createUnmarshaller();	
				
				// fazendo o replace da tag de cabecalho do XML
				String conteudoXml = retornoXML.getBody().replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
				retornoXML.setBody(conteudoXml);
				
				StreamSource streamSource = new StreamSource(new StringReader(retornoXML.getBody()));
				// The cast assumes the root element maps to Conteudo. Any other root throws
				// ClassCastException and ends as code 99.
				Conteudo conteudo  = (Conteudo)unmarshaller.unmarshal(streamSource);
				
				CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
				
				// preenchendo o response com os dados da ordem de servico
				response.setOrdensServicos(commonDaoHelper.criaArrayOrdemServico(conteudo.getOrdensServicos(), conteudo.getMotivosRepresentante()));
				response.setMotivosRepresentante(conteudo.getMotivosRepresentante());
				
				PaginacaoResponse paginacaoResp = new PaginacaoResponse();		
				// BigInteger.intValue keeps only the low 32 bits, so a page value above
				// Integer.MAX_VALUE would come back wrong rather than fail. A missing pagination
				// block throws and ends as 99.
				paginacaoResp.setPaginaAtual(retornoXML.getBottom().getPaginacao().getPagina().intValue());
				paginacaoResp.setRegistroPagina(retornoXML.getBottom().getPaginacao().getResultados().intValue());
				paginacaoResp.setTotalPaginas(retornoXML.getBottom().getPaginacao().getPaginas().intValue());
				paginacaoResp.setTotalRegistros(retornoXML.getBottom().getPaginacao().getResultadosTotal().intValue());			
				response.setPaginacao(paginacaoResp);
			}
			
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		
		return response;
	}
	
	/**
	 * Only the DAO status is returned. Success or refusal of the CPF is carried entirely by
	 * errorCode and errorDescription.
	 */
	public Response validarCpfInstalador(UsuarioRequest usuario, Long numeroOS, Long numeroCPF, String origem) {
		Response response = new Response();
		try{

			//declaração de variaveis
			BigInteger codigoRepresentante = null;
			BigInteger numeroOSS = null;
			String numeroCPFS = null; 

			if(usuario.getCodigoCliente() != null){
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}
			
			if(numeroOS != null){
				numeroOSS = new BigInteger(numeroOS.toString());
			}

			if(numeroCPF != null){
				// The CPF goes through Long, so leading zeros are lost. For example, 01234567890
				// is sent as "1234567890".
				numeroCPFS = numeroCPF.toString();
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();

			//chamada para o metodo que valida o cpf do instalador
			RetornoValidacaoCPFInstalador retorno = ativarEquipamentoDAO.validaCpfInstaladorRp(codigoRepresentante, numeroOSS, numeroCPFS, origem);

			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	
			
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	/**
	 * Same flow as detalharOrdemServicoAtivacao, but with the DAO's summarised detail and helper.
	 */
	public OrdemServicoResponse detalharOrdemServicoResumidaAtivacao(UsuarioRequest usuario, Long numeroOS) {
		OrdemServicoResponse response = new OrdemServicoResponse();
		try {
			
			// declaração de variaveis
			BigInteger numeroOSB = null;
			
			if(numeroOS != null){
				numeroOSB = new BigInteger(numeroOS.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe as informacoes da ordem de servico
			RetornoAtivarEquipamentoDetalharOrdemServicoResumido retorno = ativarEquipamentoDAO.detalhaOrdemServicoResumidaAtivacao(numeroOSB);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);			
			if(errorCode == 0){
				// instanciando o helper para criar o objeto da ordem de servico
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				response.setOrdemServico(ativarEquipamentoDAOHelper.createOrdemServicoResumida(retorno.getDetalheOrdemServicoResumidoDTO()));
			}
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	public AcessorioResponse recuperarAcessorio(UsuarioRequest usuario, Long numeroOS, String tipoSubmeter, Long idServico) {
		AcessorioResponse response = new AcessorioResponse();
		try {
			
			// declaração de variaveis
			BigInteger idUsuario = null;
			
			// The user id is turned into a BigInteger through toString. A non-numeric id throws
			// NumberFormatException and ends as 99.
			if(usuario.getIdUsuario() != null){
				idUsuario = new BigInteger(usuario.getIdUsuario().toString());
			}
			
			BigInteger numeroOSB = null;
			
			if(numeroOS != null){
				numeroOSB = new BigInteger(numeroOS.toString());
			}
			
			BigInteger idServicoB = null;
			
			if(idServico != null){
				idServicoB = new BigInteger(idServico.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recupera o acessorio da ativacao
			RetornoRecuperarAcessorioAtivacao retorno = ativarEquipamentoDAO.recuperarAcessorioAtivacao(numeroOSB, tipoSubmeter, idUsuario, idServicoB);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);			
			if(errorCode == 0){
				// instanciando o helper para criar o objeto do acessorio
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// Both quantities must be present on a successful return. A null here throws and
				// makes the whole call report 99, even though the DAO succeeded.
				response.setQuantidadeTotal(retorno.getAcessorioDTO().getQuantidadeTotal().intValue());
				response.setQuantidadeRestante(retorno.getAcessorioDTO().getQuantidadeRestante().intValue());
				response.setAcessorio(ativarEquipamentoDAOHelper.createAcessorio(retorno.getAcessorioDTO()));
			}
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	/**
	 * usuario and paginacao are accepted but not used. Only the place type and the accessory code
	 * reach the DAO.
	 */
	public ListaCombosResponse listarLocaisInstalacao(UsuarioRequest usuario, PaginacaoRequest paginacao, Integer tipoLocal, Long codigoAcessorio) {
		ListaCombosResponse response = new ListaCombosResponse();
		try {
			
			// declaração de variaveis
			BigInteger tipoLocalB = null;
			BigInteger codigoAcessorioB = null;
			
			if(tipoLocal != null){
				tipoLocalB = new BigInteger(tipoLocal.toString());
			}
			
			if(codigoAcessorio != null){
				codigoAcessorioB = new BigInteger(codigoAcessorio.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe a lista de locais de instalacao
			RetornoXML retorno = ativarEquipamentoDAO.listarLocaisInstalcao(tipoLocalB, codigoAcessorioB);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);			
			if (errorCode == 0){
				// instanciando o helper para criar a lista de locais de instalacao
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com os dados da lista de locais de instalacao
				response.setValues(ativarEquipamentoDAOHelper.createArrayLocalInstalacao(retorno.getBody()));
			}
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * usuario and paginacao are not used. Only the accessory code and the OS number reach the DAO,
	 * in that order.
	 */
	public ListaCombosResponse listarPortasInstalacao(UsuarioRequest usuario, PaginacaoRequest paginacao, Long numeroOS, Long codigoAcessorio) {
		ListaCombosResponse response = new ListaCombosResponse();
		try {
			
			// declaração de variaveis
			BigInteger codigoAcessorioB = null;
			BigInteger numeroOsB = null;
			
			if(numeroOS != null){
				numeroOsB = new BigInteger(numeroOS.toString());
			}
			
			if(codigoAcessorio != null){
				codigoAcessorioB = new BigInteger(codigoAcessorio.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe a lista de portas de instalacao
			RetornoXML retorno = ativarEquipamentoDAO.listarPortasAtivacao(codigoAcessorioB, numeroOsB);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);			
			if (errorCode == 0) {
				// instanciando o helper para criar a lista de portas
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com os dados da lista de portas de instalacao
				response.setValues(ativarEquipamentoDAOHelper.createArrayPortasInstalacao(retorno.getBody()));
			}
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	public ListaProdutosResponse listarProdutosEstoque(UsuarioRequest usuario, Long numeroOS) {
		ListaProdutosResponse response = new ListaProdutosResponse();
		try {
			
			// declaração de variaveis
			BigInteger codigoRepresentanteB = null;
			BigInteger numeroOsB = null;
			
			if(numeroOS != null){
				numeroOsB = new BigInteger(numeroOS.toString());
			}
			
			// The client code is sent to the DAO as the representative code, and may be null.
			if(usuario.getCodigoCliente() != null){
				codigoRepresentanteB = new BigInteger(usuario.getCodigoCliente().toString());
			}

			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe a lista de produtos em estoque
			RetornoXML retorno = ativarEquipamentoDAO.listarProdutosEstoqueAtivacao(codigoRepresentanteB, numeroOsB);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);			
			if (errorCode == 0) {
				// instanciando o helper para criar a lista de produtos
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com os dados da lista de produtos
				response.setProdutos(ativarEquipamentoDAOHelper.createArrayProduto(retorno.getBody()));
			}
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	/**
	 * The products array is turned into an XML document by the helper before the DAO call. If that
	 * helper throws, nothing is submitted and the result is 99.
	 */
	public ResponseSubmeterMateriaisAtivacao submeterMateriaisUtilizados(UsuarioRequest usuario, Long numeroOS, Long numeroCPF, Produto[] produtos) {
		ResponseSubmeterMateriaisAtivacao response = new ResponseSubmeterMateriaisAtivacao();
		try {
			
			// declaração de variaveis
			BigInteger codigoRepresentanteB = null;
			BigInteger numeroOsB = null;
			BigInteger cpfInstaladorB = null;
			BigInteger usuarioIDB = null;

			if(numeroOS != null){
				numeroOsB = new BigInteger(numeroOS.toString());
			}
			
			if(numeroCPF != null){
				cpfInstaladorB = new BigInteger(numeroCPF.toString());
			}
			
			if(usuario.getCodigoCliente() != null){
				codigoRepresentanteB = new BigInteger(usuario.getCodigoCliente().toString());
			}
			
			if(usuario.getIdUsuario() != null){
				usuarioIDB = new BigInteger(usuario.getIdUsuario().toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
			
			//chamada para o metodo que submete os materiais utilizados
			RetornoSubmeterMateriaisAtivacao retorno = ativarEquipamentoDAO.submeterMateriaisUtilizadosAtivacao(codigoRepresentanteB, usuarioIDB, numeroOsB, 
					cpfInstaladorB, ativarEquipamentoDAOHelper.createXmlMateriaisUtilizados(produtos));
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	
			// The DAO body is copied back on every status, not only on success, so the caller can
			// read details of a refusal.
			response.setBody(retorno.getBody());
			if (errorCode == 0) {
			}
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	/**
	 * equipamento must not be null, because its installation places are read without a check. The
	 * user id and CPF are sent as strings here, and the other codes as BigInteger.
	 */
	public Response submeterEquipamento(UsuarioRequest usuario, Long numeroOS, Long cpfInstalador, Long codigoMotivo, Equipamento equipamento, String tipoOperacao, Long rf) {
		Response response = new Response();
		try {
			
			// declaração de variaveis
			BigInteger codigoRepresentanteB = null;
			BigInteger numeroOsB = null;
			BigInteger localEquipamento = null;
			BigInteger localAntenaGps = null;
			BigInteger localAntenaGsm = null;
			String cpfInstaladorS = null;
			String usuarioIDS = null;
			BigInteger codigoMotivoB = null;
			String tipoOperacaoB = null;
			BigInteger rfB = null;
			
			// rf is optional. When absent, the DAO receives null.
			if(rf != null){
				rfB = new BigInteger(rf.toString());
			}

			if(numeroOS != null){
				numeroOsB = new BigInteger(numeroOS.toString());
			}
			
			if(cpfInstalador != null){
				// The CPF goes through Long, so leading zeros are lost. For example, 01234567890
				// is sent as "1234567890".
				cpfInstaladorS = cpfInstalador.toString();
			}
			
			if(usuario.getCodigoCliente() != null){
				codigoRepresentanteB = new BigInteger(usuario.getCodigoCliente().toString());
			}
			
			if(usuario.getIdUsuario() != null){
				usuarioIDS = usuario.getIdUsuario().toString();
			}
			
			if(equipamento.getCodigoLocalInstalacaoEquipamento() != null){
				localEquipamento = new BigInteger(equipamento.getCodigoLocalInstalacaoEquipamento().toString());
			}
			
			if(equipamento.getCodigoLocalInstalacaoAntenaGPS() != null){
				localAntenaGps = new BigInteger(equipamento.getCodigoLocalInstalacaoAntenaGPS().toString());
			}
			
			if(equipamento.getCodigoLocalInstalacaoAntenaGSM() != null){
				localAntenaGsm = new BigInteger(equipamento.getCodigoLocalInstalacaoAntenaGSM().toString());
			}
			
			if(codigoMotivo != null){
				codigoMotivoB = new BigInteger(codigoMotivo.toString());
			}
			
			// Both null and "" are sent to the DAO as null, so an empty operation type is never
			// passed through.
			if(StringUtils.isNotEmpty(tipoOperacao)){
				tipoOperacaoB = tipoOperacao;
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que submete os dados do equipamento
			RetornoSubmeterEquipamentoAtivacao retorno = ativarEquipamentoDAO.submeterDadosEquipamento(codigoRepresentanteB, usuarioIDS, numeroOsB, 
					cpfInstaladorS, equipamento.getNumeroSerial(), localEquipamento, localAntenaGps, localAntenaGsm, tipoOperacaoB, codigoMotivoB, rfB );
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	
			
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	public EquipamentoResponse recuperarEquipamento(UsuarioRequest usuario, Long numeroOS) {
		EquipamentoResponse response = new EquipamentoResponse();
		try {
			
			// declaração de variaveis
			BigInteger numeroOsB = null;
			
			if(numeroOS != null){
				numeroOsB = new BigInteger(numeroOS.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recupera os dados do equipamento
			RetornoDetalheEquipamentoAtivacao retorno = ativarEquipamentoDAO.recuperarDadosEquipamento(numeroOsB);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	
			if(errorCode == 0){
				// instanciando o helper para criar o objeto do equipamento
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com os dados do equipamento
				response.setEquipamento(ativarEquipamentoDAOHelper.createEquipamento(retorno.getDetalheEquipamentoDTO().getEquipamentoDTO()));
			}
			
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	public ListaAcessoriosResponse listarAcessorios(UsuarioRequest usuario, Long numeroOS, String tipo) {
		ListaAcessoriosResponse response = new ListaAcessoriosResponse();
		try {
			
			// declaração de variaveis
			BigInteger numeroOsB = null;
			
			if(numeroOS != null){
				numeroOsB = new BigInteger(numeroOS.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe a lista de acessorios
			RetornoXML retorno = ativarEquipamentoDAO.listarAcessoriosAtivacao(numeroOsB, tipo);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	
			if (errorCode == 0) {
				// instanciando o helper para criar a lista de acessorios
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com os dados da lista de acessorios
				response.setAcessorios(ativarEquipamentoDAOHelper.createArrayAcessorio(retorno.getBody()));
			}
			
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	/**
	 * The body is read twice, once for the reinstallation flag and once for the list. Both values
	 * come from the same successful response.
	 */
	public ListaAcessoriosResponse listarAcessoriosRetirada(UsuarioRequest usuario, Long numeroOS, String tipo, String tipoConsultaRetirada) {
		ListaAcessoriosResponse response = new ListaAcessoriosResponse();
		try {
			
			// declaração de variaveis
			BigInteger numeroOsB = null;
			
			if(numeroOS != null){
				numeroOsB = new BigInteger(numeroOS.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe a lista de acessorios de retirada
			RetornoXML retorno = ativarEquipamentoDAO.listarAcessoriosRetirada(numeroOsB, tipo, tipoConsultaRetirada);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	
			if (errorCode == 0) {
				
				// instanciando o helper para criar a lista de acessorios
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// verifica se eh um servico de reinstalacao
				response.setPermiteReinstalacao(ativarEquipamentoDAOHelper.verificaReistalacaoAcessorio(retorno.getBody()));
				
				// preenchendo o response com os dados da lista de acessorios
				response.setAcessorios(ativarEquipamentoDAOHelper.createArrayAcessorioRetirada(retorno.getBody()));
			}

			
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	
	/**
	 * acessorio must not be null, because all its fields are read without a check. Every optional
	 * field that is absent is sent to the DAO as null.
	 */
	public AcessorioResponse submeterAcessorio(UsuarioRequest usuario, Long numeroOS, Long numeroCPF, Acessorio acessorio, String tipoOperacao) {
		AcessorioResponse response = new AcessorioResponse();
		try {
			
			// declaração de variaveis
			BigInteger codigoRepresentanteB = null;
			BigInteger numeroOsB = null;
			BigInteger codigoItem = null;
			String numeroSerial = null;
			String cpfInstalador = null;
			String usuarioID = null;
			BigInteger acessorioQtde = null;
			BigInteger localInstalacao = null;
			BigInteger porta = null;
			String codigoAcessorioS = null;
			BigInteger numRF = null;
			BigInteger posSensorPneu = null;			
			
			if(numeroOS != null){
				numeroOsB = new BigInteger(numeroOS.toString());
			}
			
			if(numeroCPF != null){
				// The CPF goes through Long, so leading zeros are lost. For example, 01234567890
				// is sent as "1234567890".
				cpfInstalador = numeroCPF.toString();
			}
			
			if(usuario.getCodigoCliente() != null){
				codigoRepresentanteB = new BigInteger(usuario.getCodigoCliente().toString());
			}
			
			if(usuario.getIdUsuario() != null){
				usuarioID = usuario.getIdUsuario().toString();
			}
			
			if(acessorio.getCodigoItem() != null){
				codigoItem = new BigInteger(acessorio.getCodigoItem().toString());
			}
			
			if(acessorio.getNumeroSerial() != null){
				numeroSerial = acessorio.getNumeroSerial().toString();
			}
			
			if(acessorio.getQuantidade() != null){
				acessorioQtde = new BigInteger(acessorio.getQuantidade().toString());
			}
			
			if(acessorio.getCodigoLocalInstalacao() != null){
				localInstalacao = new BigInteger(acessorio.getCodigoLocalInstalacao().toString());
			}
			
			if(acessorio.getCodigoPorta() != null){
				porta = new BigInteger(acessorio.getCodigoPorta().toString());
			}
			
			if(acessorio.getCodigo() != null){
				codigoAcessorioS = acessorio.getCodigo().toString();
			}
			
			// The RF number and the tyre-sensor position are optional. They are only filled for
			// accessories that carry them.
			if(acessorio.getNumeroRF() != null){				
				numRF = new BigInteger(acessorio.getNumeroRF().toString());
			}
			
			if(acessorio.getPosicaoSensorPneu() != null) {
				posSensorPneu = new BigInteger(acessorio.getPosicaoSensorPneu().toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que submete os dados do acessorio
			RetornoSubmeterAcessorioAtivacao retorno = ativarEquipamentoDAO.submeterDadosAcessorio(codigoRepresentanteB, usuarioID, numeroOsB,  
					cpfInstalador, codigoItem, numeroSerial, acessorioQtde, localInstalacao, porta, codigoAcessorioS, tipoOperacao, numRF, posSensorPneu);
			
			//validacao da resposta da consulta
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			// Unlike the other methods, the status code and description are copied only after the
			// accessory is built. If createAcessorioInclusao throws, the DAO's code is never set
			// and the caller sees 99 with the exception message.
			if (errorCode == 0) {
				// instanciando o helper para criar o objeto do acessorio
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com os dados do acessorio incluido
				response.setAcessorio(ativarEquipamentoDAOHelper.createAcessorioInclusao(retorno.getRetornoAcessorioInclusao()));
			}
			// This must stay after the success branch, or the DAO code would be overwritten by
			// nothing; both paths set the code here.
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	

		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	public EquipamentoResponse recuperarInformacoesTecnicas(UsuarioRequest usuario, Long numeroOS) {
		EquipamentoResponse response = new EquipamentoResponse();
		try {
			
			// declaração de variaveis
			BigInteger numOS = null;
			if ( numeroOS != null ) {
				numOS = new BigInteger(numeroOS.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recupera as informacoes tecnicas
			RetornoRecuperarInformacoesTecnicas retorno = ativarEquipamentoDAO.recuperarInformacoesTecnicasRp(numOS);
			
			//validacao da resposta da consulta
			Header header = retorno.getHeader();
			Status status = header.getStatus();
			// Long.valueOf gives the same value as new Long. A null or non-numeric code throws and
			// the response ends as 99.
			Long errorCode = Long.valueOf(status.getCodigo());
			String errorDesc = status.getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	
			if ( errorCode == 0 ) {
				// instanciando o helper para criar o objeto do equipamento
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com as informacoes tecnicas do equipamento
				response.setEquipamento(ativarEquipamentoDAOHelper.createInformacoesTecnicas(retorno.getInformacoesTecnicasDTO()));
			}
		}
		catch (Exception e) {
			// 99L is the same failure code written as a literal.
			response.setErrorCode(99L);
			response.setErrorDescription( "Erro [" + e.getMessage() + "]" );
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	public ListaCombosResponse listarMotivoRetirada(UsuarioRequest usuario, Long numeroOS) {
		ListaCombosResponse response = new ListaCombosResponse();
		try {
			
			// declaração de variaveis
			BigInteger numOS = null;
			if ( numeroOS != null ) {
				numOS = new BigInteger(numeroOS.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe a lista de motivos de retirada
			RetornoXML retorno = ativarEquipamentoDAO.listaMotivoRetiradaRp(numOS);
			
			//validacao da resposta da consulta
			Header header = retorno.getHeader();
			Status status = header.getStatus();
			Long errorCode = Long.valueOf(status.getCodigo());
			String errorDesc = status.getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	
			if (errorCode == 0) {
				// instanciando o helper para criar a lista de motivos
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com os dados da lista de motivos de retirada
				response.setValues(ativarEquipamentoDAOHelper.createArrayMotivoRetirada(retorno.getBody()));
			}	
			
		}
		catch (Exception e) {
			response.setErrorCode(99L);
			response.setErrorDescription( "Erro [" + e.getMessage() + "]" );
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Only the client code is sent, so the list depends solely on the logged-in representative.
	 */
	public ListaCombosResponse listarAcessoriosInclusao(UsuarioRequest usuario) {
		ListaCombosResponse response = new ListaCombosResponse();
		try {
			
			// declaração de variaveis
			BigInteger codigoRepresentanteB = null;
			
			if ( usuario.getCodigoCliente() != null ) {
				codigoRepresentanteB = new BigInteger(usuario.getCodigoCliente().toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe a lista de acessorios para inclusao
			RetornoXML retorno = ativarEquipamentoDAO.listaAcessorioInclusaoRp(codigoRepresentanteB);
			
			//validacao da resposta da consulta
			Header header = retorno.getHeader();
			Status status = header.getStatus();
			Long errorCode = Long.valueOf(status.getCodigo());
			String errorDesc = status.getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	
			if (errorCode == 0) {
				// instanciando o helper para criar a lista de acessorios
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com os dados da lista de acessorios para inclusao
				response.setValues(ativarEquipamentoDAOHelper.createArrayAcessoriosInclusao(retorno.getBody()));
			}	
			
		}
		catch (Exception e) {
			response.setErrorCode(99L);
			response.setErrorDescription( "Erro [" + e.getMessage() + "]" );
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	public Response excluirAcessorio(UsuarioRequest usuario, Long numeroOS, Long codigoAcessorio, String motivo) {
		Response response = new Response();
		try {
			
			// declaração de variaveis
			BigInteger codigoUsuario = null;
			BigInteger numeroOsB = null;
			BigInteger codigoAcessorioB = null;
			
			if ( usuario.getIdUsuario() != null ) {
				// The user id is passed straight to the BigInteger constructor, without toString,
				// so it must hold a decimal number. Anything else throws and ends as 99.
				codigoUsuario = new BigInteger(usuario.getIdUsuario());
			}
			
			if ( numeroOS != null ) {
				 numeroOsB = new BigInteger(numeroOS.toString());
			}
			
			if ( codigoAcessorio != null ) {
				 codigoAcessorioB = new BigInteger(codigoAcessorio.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que exclui o acessorio
			RetornoExcluirAcessorio retorno = ativarEquipamentoDAO.excluiAcessorioRp(codigoUsuario, numeroOsB, codigoAcessorioB, motivo);
			
			//validacao da resposta da consulta
			Header header = retorno.getHeader();
			Status status = header.getStatus();
			Long errorCode = Long.valueOf(status.getCodigo());
			String errorDesc = status.getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);	
			
		}
		catch (Exception e) {
			response.setErrorCode(99L);
			response.setErrorDescription( "Erro [" + e.getMessage() + "]" );
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * The accessory code is passed to the DAO as a string, unconverted.
	 */
	public ListaAcessoriosResponse listarAcessoriosAlteracao(UsuarioRequest usuario, Long numeroOS, String codigoAcessorio) {
		ListaAcessoriosResponse response = new ListaAcessoriosResponse();
		try {
			
			// declaração de variaveis
			BigInteger numOS = null;
			
			if (numeroOS != null ) {
				numOS = new BigInteger(numeroOS.toString());
			}
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que recebe as opcoes de acessorios para alteracao
			RetornoXML retorno = ativarEquipamentoDAO.listarOpcoesAcessoriosRp(numOS, codigoAcessorio);
			
			//validacao da resposta da consulta
			Header header = retorno.getHeader();
			Status status = header.getStatus();
			Long errorCode = Long.valueOf(status.getCodigo());
			String errorDesc = status.getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			if (errorCode == 0 ) {
				// instanciando o helper para criar a lista de acessorios
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com os dados da lista de acessorios
				response.setAcessorios(ativarEquipamentoDAOHelper.createArrayAcessoriosAlteracao(retorno.getBody()));
			}
			
		}
		catch (Exception e) {
			response.setErrorCode(99L);
			response.setErrorDescription( "Erro [" + e.getMessage() + "]" );
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		
		return response;
	}

	public OrdemServicoResponse gerarOrdemServicoReinstalacao(UsuarioRequest usuario, Long numeroCPF, Long numeroOS, Veiculo veiculo) {
		OrdemServicoResponse response = new OrdemServicoResponse();
		try {
			
			// declaração de variaveis
			BigInteger codigoRepresentante = null;
			BigInteger numOS = null;
			BigInteger usuarioID = null;
			BigInteger codigoVeiculo = null;
			String cpfInstalador = null;
			
			// Each optional value is converted only when present. Otherwise the DAO receives null
			// for it.
			if ( usuario.getCodigoCliente() != null )
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			if ( numeroOS != null )
				numOS = new BigInteger(numeroOS.toString());
			if ( usuario.getIdUsuario() != null )
				usuarioID = new BigInteger(usuario.getIdUsuario());
			if ( numeroCPF != null )
				cpfInstalador = numeroCPF.toString();
			
			
			// veiculo must not be null, because its code is read without a check.
			if (veiculo.getCodigo() != null) 
				codigoVeiculo =  new BigInteger(veiculo.getCodigo().toString());
			
			// instanciando a classe de acesso a base de dados (DAO)
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			
			//chamada para o metodo que gera a ordem de servico de retirada/reinstalacao
			RetornoOrdemServicoRetiradaReinstalacao retorno = ativarEquipamentoDAO.gerarOrdemServicoRetiradaReinstalacao(codigoRepresentante, usuarioID, cpfInstalador, numOS, codigoVeiculo);
			
			//validacao da resposta da consulta
			Header header = retorno.getHeader();
			Status status = header.getStatus();
			Long errorCode = Long.valueOf(status.getCodigo());
			String errorDesc = status.getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			if (errorCode == 0 ) {
				// instanciando o helper para criar o objeto da ordem de servico
				AtivarEquipamentoDAOHelper ativarEquipamentoDAOHelper = new AtivarEquipamentoDAOHelper();
				
				// preenchendo o response com os dados da ordem de servico de reinstalacao
				response.setOrdemServico(ativarEquipamentoDAOHelper.createOrdemServicoRetiradaReinstalacao(retorno));
			}
			
		}
		catch (Exception e) {
			response.setErrorCode(99L);
			response.setErrorDescription( "Erro [" + e.getMessage() + "]" );
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	/**
	 * Both ids are passed to the DAO as Long, with no conversion, and may be null.
	 */
	public ListaAcessorioRestritoResponse listarAcessoriosRestritos(Long numCt, Long numOf) {
		ListaAcessorioRestritoResponse response = new ListaAcessorioRestritoResponse();
		
		try {
			AtivarEquipamentoDAO ativarEquipamentoDAO = new AtivarEquipamentoDAOImpl();
			RetornoXML retorno = ativarEquipamentoDAO.listarAcessoriosRestritos(numCt, numOf);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);			
			
			if(errorCode == 0){
				AtivarEquipamentoDAOHelper helper = new AtivarEquipamentoDAOHelper();

				List<AcessorioRestrito> ars = helper.createListAcessorioRestrito(retorno.getBody());
								
				// The list is only reachable through its getter. Clearing it first means the
				// response holds exactly the helper's result, with nothing left from construction.
				response.getAcessoriosRestritos().clear();
				response.getAcessoriosRestritos().addAll(ars);
			}
		} catch(Exception e){
			response.setErrorCode(99L);
			response.setErrorDescription( "Erro [" + e.getMessage() + "]" );
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}finally{
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	/**
	 * The OS number is passed to the DAO unconverted.
	 */
	public TrocaEquipamentoResponse verificarTrocaEquipamento(Long numOS) {
		TrocaEquipamentoResponse response = new TrocaEquipamentoResponse();
		// Default to false, so the response still says "no swap" when the DAO call or parsing
		// throws and the catch returns early.
		response.setTroca(Boolean.FALSE);
		try {
			AtivarEquipamentoDAO dao = new AtivarEquipamentoDAOImpl();
			RetornoXML retorno = dao.verificarTrocaEquipamento(numOS);
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			if ( errorCode == 0 ) {
				AtivarEquipamentoDAOHelper helper = new AtivarEquipamentoDAOHelper();
				response.setTroca(helper.createTroca(retorno.getBody()));
			} else {
				// Any non-zero status also reports "no swap", matching the default above.
				response.setTroca(Boolean.FALSE);
			}
		} catch(Exception e) {
			response.setErrorCode(99L);
			response.setErrorDescription( "Erro [" + e.getMessage() + "]" );
			LoggerUtil.logError(this.getClass(), e);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
	
	public VeiculoComSensorDePneuResponse obterDetalhesSensorPneu(Long numOS) {
		VeiculoComSensorDePneuResponse response = new VeiculoComSensorDePneuResponse();
		
		try {
			AtivarEquipamentoDAO dao = new AtivarEquipamentoDAOImpl();
			RetornoDetalhesParaSensorPneu retorno = dao.obterDetalhesSensorPneu(numOS);
			response.setErrorCode(Long.valueOf(retorno.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retorno.getHeader().getStatus().getDescricao());
			// A non-numeric code would have thrown on the line above, so getErrorCode is non-null
			// here.
			if ( 0 == response.getErrorCode().intValue() ) {
				// The data sits two levels down in the return. Missing axle count or vehicle id
				// throws and ends as 99.
				response.setNumeroDeEixos(retorno.getDto().getDto().getNumeroDeEixos().intValue());
				response.setPneusGeminados(retorno.getDto().getDto().getPneusGeminados());
				response.setVeioid(retorno.getDto().getDto().getVeioid().intValue());
			}
		} catch(Exception e) {
			response.setErrorCode(99L);
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		
		return response;
	}
	
	public OpcaoComboPosicaoInstalacaoResponse obterOpcoesComboPosicao(Long numOS) {
		OpcaoComboPosicaoInstalacaoResponse response = new OpcaoComboPosicaoInstalacaoResponse();
		
		try {
			AtivarEquipamentoDAO dao = new AtivarEquipamentoDAOImpl();
			RetornoXML retorno = dao.obterOpcoesComboPosicao(numOS);
			response.setErrorCode(Long.valueOf(retorno.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retorno.getHeader().getStatus().getDescricao());
			// The options are parsed only on success. Otherwise they keep whatever the response
			// was created with.
			if ( response.getErrorCode().longValue() == 0 ) {
				AtivarEquipamentoDAOHelper helper = new AtivarEquipamentoDAOHelper();
				// The raw body is wrapped in a CDATA section inside a <body> element, so the
				// helper gets one well-formed document whose body text is taken literally. A body
				// that itself contains "]]>" would close the section early.
				String body = "<body><![CDATA[" + retorno.getBody() + "]]></body>";
				response.setOpcoes(helper.createOpcoesComboPosicaoInstalacao(body));
			}
		} catch(Exception e) {
			response.setErrorCode(99L);
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		
		return response;
	}
	
	/**
	 * The OS and the position are passed to the DAO as Long. Availability is set only when the
	 * status is 0.
	 */
	public RetornoValidaPosicaoInstalacaoSensorPneu validaPosicaoSensorPneu(Long os, Long position) {
		RetornoValidaPosicaoInstalacaoSensorPneu response = new RetornoValidaPosicaoInstalacaoSensorPneu();
		
		try {
			AtivarEquipamentoDAO dao = new AtivarEquipamentoDAOImpl();
			RetornoXML retorno = dao.validaPosicaoSensorPneu(os, position);
			response.setErrorCode(Long.valueOf(retorno.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retorno.getHeader().getStatus().getDescricao());
			if ( response.getErrorCode().longValue() == 0 ) {
				AtivarEquipamentoDAOHelper helper = new AtivarEquipamentoDAOHelper();
				
				response.setPosicaoDisponivel(helper.createPosicaoDisponivel(retorno.getBody()));
			}
		} catch(Exception e) {
			response.setErrorCode(99L);
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		
		return response;
	}
}
