/*
 * Routes a servlet request, chosen by the numeric "acao" parameter, to one of four operations:
 * listing insurers, submitting an installation request, listing marital statuses, or removing a
 * vehicle from a request. Each operation builds a UsuarioRequest from the logged-in user obtained
 * through the superclass, logs its inputs, calls the lazily created DAO and writes the outcome
 * into request attributes, with "mensagem" carrying any error text. The two listing operations
 * only set attributes and do not forward. Submission and vehicle removal forward to the JSON
 * message page themselves. Exceptions reaching executeHttp are logged there and not rethrown.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarSolicitacaoInstalacaoDAO;
import br.com.prinevex.portal.integration.dao.impl.ConsultarSolicitacaoInstalacaoDAOImpl;
import br.com.prinevex.portal.integration.dto.Apolice;
import br.com.prinevex.portal.integration.dto.Endereco;
import br.com.prinevex.portal.integration.dto.Segurado;
import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;
import br.com.prinevex.portal.integration.dto.Solicitante;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.SolicitacaoResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * Implementacao dos metodos da classe que aciona o navegador servlet.
 *
 */
public class CadastrarSolicitacaoInstalacaoServletHelper extends AbstractServletHelper{
	
	private static final long serialVersionUID = -119287928420712797L;

	/**
	 * Starts null and is filled on first use by getConsultarSolicitacaoInstalacaoDAO; the
	 * operations below reach the DAO only through that getter, so they never see the null value.
	 */
	private ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = null;
	
	/**
	 * Atualiza a variavel consultarSolicitacaoInstalacaoDAO
	 * @return ConsultarSolicitacaoInstalacaoDAO
	 */
	private ConsultarSolicitacaoInstalacaoDAO getConsultarSolicitacaoInstalacaoDAO(){
		// The default implementation is created only on the first call; later calls on the same
		// helper instance reuse that object.
		if(this.consultarSolicitacaoInstalacaoDAO == null){
			this.consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
		}
		return this.consultarSolicitacaoInstalacaoDAO;
	}
	
	
	/**
	 * Reads "acao", dispatches to the matching operation and logs BEGIN/END around the whole call.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException, Exception {
		
		// Any Exception from parsing "acao" or from an operation, including forward failures, is
		// caught and logged here, so the caller sees a normal return with no forward done for that
		// failure.
		try{
			LoggerUtil.logWarn(super.getClass(), "BEGIN");
			
			String acaoExecutada = req.getParameter("acao");
			
			LoggerUtil.logWarn(super.getClass(), "Ação a ser executada: " + acaoExecutada);
			
			// Integer.parseInt throws NumberFormatException for a missing or non-numeric "acao",
			// which lands in the catch below; a valid number outside 1..4, for example 5, matches
			// no case and the method does nothing.
			switch (Integer.parseInt(acaoExecutada)){
				case 1: this.consultarListaSegurados(req);
					break;
				case 2: this.submeterSolicitacaoServico(req, resp);
					break;
				case 3: this.consultarEstadoCivil(req);
					break;
				case 4: this.excluirVeiculoCadastrado(req, resp);
					break;
				
			}
			
		}catch (Exception e) {
			LoggerUtil.logError(super.getClass(), e);
		}finally{
			LoggerUtil.logWarn(super.getClass(), "END");
		}
	}

	/**
	 * Fetches the insurer combo list through listarSeguradoras and stores it as "listaSeguradora",
	 * or stores an error text in "mensagem"; it never forwards.
	 */
	private void consultarListaSegurados(HttpServletRequest req) {
		try{
			LoggerUtil.logWarn(super.getClass(), "BEGIN");
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(super.getUser(req));
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(super.getClass(), log.toString());
			
			
			try{
				// A response flagged with hasError puts its description in "mensagem" and leaves
				// "listaSeguradora" unset, so a page can tell the two outcomes apart by which
				// attribute exists.
				ListaCombosResponse responseSeguradoras = this.getConsultarSolicitacaoInstalacaoDAO().listarSeguradoras(usuarioRequest);
				if(responseSeguradoras.hasError()){
					req.setAttribute("mensagem", responseSeguradoras.getErrorDescription());
				}else{
					req.setAttribute("listaSeguradora", Arrays.asList(responseSeguradoras.getValues()));
				}
			}catch (Exception e) {
				LoggerUtil.logError(super.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar lista de segurados");
			}
			
		}finally{
			LoggerUtil.logWarn(super.getClass(), "END");
		}
	}
	
	/**
	 * Reads every form field, logs them raw, converts numbers and dates field by field, builds the
	 * SolicitacaoInstalacao object graph, submits it with a transaction type and forwards to the
	 * message page. A field that fails conversion is logged and left at its default instead of
	 * stopping the submission.
	 */
	private void submeterSolicitacaoServico(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(super.getClass(), "BEGIN submeterSolicitacaoServico");

			
			UsuarioRequest usuarioRequest = new UsuarioRequest(super.getUser(req));
			String seguradoraS = req.getParameter("seguradora");
			String numeroSolicitacaoS = req.getParameter("numeroSolicitacao");
			
			String nomeSolicitanteS = req.getParameter("nomeSolicitante"); 
			String foneSolicitanteS = req.getParameter("foneSolicitante");
			String emailSolicitanteS = req.getParameter("emailSolicitante");
			String nomeSeguradoS = req.getParameter("nomeSegurado");
			String responsavelSeguradoS = req.getParameter("responsavelSegurado");
			String tipoSeguradoS = req.getParameter("tipoSegurado");
			String ieS = req.getParameter("ie");
			String simplesS = req.getParameter("simples");
			String cpfS = req.getParameter("cpf");
			String cnpjS = req.getParameter("cnpj");
			String nascSeguradoS = req.getParameter("nascSegurado");
			String estadoCivilS = req.getParameter("estadoCivil");
			String ruaSeguradoS = req.getParameter("ruaSegurado");
			String numSeguradoS = req.getParameter("numSegurado");
			String complemSeguradoS = req.getParameter("complemSegurado");
			String estadoSeguradoS = req.getParameter("estadoSegurado");
			String cidadeSeguradoS = req.getParameter("cidadeSegurado");
			String bairroSeguradoS = req.getParameter("bairroSegurado");
			String cepSeguradoS = req.getParameter("cepSegurado");
			String foneResidencialS = req.getParameter("foneResidencial");
			String foneComercialS = req.getParameter("foneComercial");
			String foneCelularS = req.getParameter("foneCelular");
			
			String propostaS = req.getParameter("proposta");
			String apoliceS = req.getParameter("apolice");
			String numeroItemS = req.getParameter("numeroItem");
			String numeroSurcusalS = req.getParameter("numeroSurcusal");
			String codigoCiaS = req.getParameter("codigoCia");
			String inicioVigenciaS = req.getParameter("inicioVigencia");
			String fimVigenciaS = req.getParameter("fimVigencia");
			
			String localInstalacaoS = req.getParameter("localInstalacao");
			String dataInstalacaoS = req.getParameter("dataInstalacao");
			String nomeInstalacaoS = req.getParameter("nomeInstalacao");
			String ruaInstalacaoS = req.getParameter("ruaInstalacao");
			String numInstalacaoS = req.getParameter("numInstalacao");
			String complemInstalacaoS = req.getParameter("complemInstalacao");
			String bairroInstalacaoS = req.getParameter("bairroInstalacao");
			String estadoInstalacaoS = req.getParameter("estadoInstalacao");
			String cidadeInstalacaoS = req.getParameter("cidadeInstalacao");
			String cepInstalacaoS = req.getParameter("cepInstalacao");
			String foneInstalacaoS = req.getParameter("foneInstalacao");
			String responsavelInstalacaoS = req.getParameter("responsavelInstalacao");
			String foneresponsavelS = req.getParameter("foneResponsavel");
			
			String numeroPlacaIS = req.getParameter("numeroPlacaI");
			String numeroChassiIS = req.getParameter("numeroChassiI");
			String anoFabricacaoIS = req.getParameter("anoFabricacaoI");
			String codigoMarcaIS = req.getParameter("codigoMarcaI");
			String codigoModeloIS = req.getParameter("codigoModeloI");
			String corIS = req.getParameter("corI");
			String renavamIS = req.getParameter("renavamI");
			
			String observacoesS = req.getParameter("observacoes");
			
			// The log records the raw strings before any digit stripping or parsing, so it shows
			// values exactly as the form sent them.
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterSolicitacaoServico");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\t - numeroSolicitacao [").append(numeroSolicitacaoS).append("]");
			
			
			log.append("\n\t - seguradora [").append(seguradoraS).append("]");
			
			log.append("\n\n\n Dados do Solicitante / Corretor");
			log.append("\n\t - nomeSolicitante [").append(nomeSolicitanteS).append("]");
			log.append("\n\t - foneSolicitante [").append(foneSolicitanteS).append("]");
			log.append("\n\t - emailSolicitante [").append(emailSolicitanteS).append("]");
			
			log.append("\n\n\n Dados do Segurado");
			log.append("\n\t - nomeSegurado [").append(nomeSeguradoS).append("]");
			log.append("\n\t - responsavelSegurado [").append(responsavelSeguradoS).append("]");
			log.append("\n\t - tipoSegurado [").append(tipoSeguradoS).append("]");
			log.append("\n\t - ie [").append(ieS).append("]");
			log.append("\n\t - simples [").append(simplesS).append("]");
			log.append("\n\t - cpf [").append(cpfS).append("]");
			log.append("\n\t - cnpj [").append(cnpjS).append("]");
			log.append("\n\t - nascimentoSegurado [").append(nascSeguradoS).append("]");
			log.append("\n\t - estadoCivil [").append(estadoCivilS).append("]");
			log.append("\n\t - ruaSegurado [").append(ruaSeguradoS).append("]");
			log.append("\n\t - numSegurado [").append(numSeguradoS).append("]");
			log.append("\n\t - complemSegurado [").append(complemSeguradoS).append("]");
			log.append("\n\t - estadoSegurado [").append(estadoSeguradoS).append("]");
			log.append("\n\t - cidadeSegurado [").append(cidadeSeguradoS).append("]");
			log.append("\n\t - cepSegurado [").append(cepSeguradoS).append("]");
			log.append("\n\t - foneResidencial [").append(foneResidencialS).append("]");
			log.append("\n\t - foneComercial [").append(foneComercialS).append("]");
			log.append("\n\t - foneCelular [").append(foneCelularS).append("]");
			
			log.append("\n\n\n Dados da Apólice");
			log.append("\n\t - proposta [").append(propostaS).append("]");
			log.append("\n\t - apolice [").append(apoliceS).append("]");
			log.append("\n\t - numeroItem [").append(numeroItemS).append("]");
			log.append("\n\t - numeroSurcusal [").append(numeroSurcusalS).append("]");
			log.append("\n\t - codigoCia [").append(codigoCiaS).append("]");
			log.append("\n\t - inicioVigencia [").append(inicioVigenciaS).append("]");
			log.append("\n\t - fimVigencia [").append(fimVigenciaS).append("]");
			
			log.append("\n\n\n Dados da Instalação");
			log.append("\n\t - localInstalacao [").append(localInstalacaoS).append("]");
			log.append("\n\t - dataInstalacao [").append(dataInstalacaoS).append("]");
			log.append("\n\t - nomeInstalacao [").append(nomeInstalacaoS).append("]");
			log.append("\n\t - ruaInstalacao [").append(ruaInstalacaoS).append("]");
			log.append("\n\t - numInstalacao [").append(numInstalacaoS).append("]");
			log.append("\n\t - complemInstalacao [").append(complemInstalacaoS).append("]");
			log.append("\n\t - bairroInstalacao [").append(bairroInstalacaoS).append("]");
			log.append("\n\t - estadoInstalacao [").append(estadoInstalacaoS).append("]");
			log.append("\n\t - cidadeInstalacao [").append(cidadeInstalacaoS).append("]");
			log.append("\n\t - cepInstalacao [").append(cepInstalacaoS).append("]");
			log.append("\n\t - foneInstalacao [").append(foneInstalacaoS).append("]");
			log.append("\n\t - responsavelInstalacao [").append(responsavelInstalacaoS).append("]");
			log.append("\n\t - foneresponsavel [").append(foneresponsavelS).append("]");
			
			log.append("\n\n\n Dados do Veículo");
			log.append("\n\t - numeroPlacaI [").append(numeroPlacaIS).append("]");
			log.append("\n\t - numeroChassiI [").append(numeroChassiIS).append("]");
			log.append("\n\t - anoFabricacaoI [").append(anoFabricacaoIS).append("]");
			log.append("\n\t - codigoMarcaI [").append(codigoMarcaIS).append("]");
			log.append("\n\t - codigoModeloI [").append(codigoModeloIS).append("]");
			log.append("\n\t - corI [").append(corIS).append("]");
			log.append("\n\t - renavamI [").append(renavamIS).append("]");
			
			log.append("\n\n\n Observações Gerais");
			log.append("\n\t - observacoes [").append(observacoesS).append("]");
			
			log.append("\n\n");
			LoggerUtil.logWarn(super.getClass(), log.toString());
			
			
			// Every converted value starts as null except ano, which starts at 0, so a missing or
			// invalid manufacturing year is sent as 0 rather than null.
			Integer tipoTransacao = null;
			Long codSolicitacao = null;
			Date inicioVigencia = null;
			Date fimVigencia = null;
			Date dataNascSegurado = null;
			Integer optanteSimples = null;
			Long estadoCivil = null;
			Long numSegurado = null;
			Long cpfCnpj = null;
			Long codSeguradora = null;
			Date dataInstalacao = null;
			Integer ano = new Integer(0);
			Long numeroItem = null;
			Long numeroSucursal = null;
			Long codigoCia = null;
			
			// A new formatter per call keeps no state shared between requests. SimpleDateFormat is
			// lenient by default, so a day past the month's end rolls into the next month instead
			// of failing, and text after a valid date is ignored.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			// The presence of the parameter decides the transaction type. If it is absent the type
			// is 1. If it is present, even empty, the type is 2. For example "" gives type 2 with
			// a null code, "123" gives type 2 with code 123, and "abc" gives type 2 with a null
			// code and a logged error.
			if(numeroSolicitacaoS == null){
				try{
					tipoTransacao = new Integer("1");
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}else{
				try{
					if(StringUtils.isNotEmpty(numeroSolicitacaoS)){
						try{
							codSolicitacao = new Long(numeroSolicitacaoS);
						}catch (NumberFormatException nfe) {
							LoggerUtil.logError(super.getClass(), nfe);
						}
					}
					tipoTransacao = new Integer("2");
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			// Each date is optional: an empty value skips parsing, and an unparsable one is logged
			// and stays null.
			if(StringUtils.isNotEmpty(inicioVigenciaS)){
				try{
					inicioVigencia = sdf.parse(inicioVigenciaS);
				}catch (ParseException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			if(StringUtils.isNotEmpty(fimVigenciaS)){
				try{
					fimVigencia = sdf.parse(fimVigenciaS);
				}catch (ParseException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			if(StringUtils.isNotEmpty(nascSeguradoS)){
				try{
					dataNascSegurado = sdf.parse(nascSeguradoS);
				}catch (ParseException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			// The value is parsed only to be compared later with 1, so "0", "2", an empty value or
			// a non-number all end up as not optante.
			if(StringUtils.isNotEmpty(simplesS)){
				try{
					optanteSimples = new Integer(simplesS);
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			if(StringUtils.isNotEmpty(estadoCivilS)){
				try{
					estadoCivil = new Long(estadoCivilS);
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			if(StringUtils.isNotEmpty(numSeguradoS)){
				try{
					numSegurado = new Long(numSeguradoS);
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			// CPF and CNPJ both have every non-digit stripped and share cpfCnpj. CNPJ is handled
			// second, so it wins when both are filled. For example "012.345.678-90" becomes
			// 1234567890, because the Long loses the leading zero. A value with no digits becomes
			// "" and fails parsing, leaving null.
			if(StringUtils.isNotEmpty(cpfS)){
				cpfS = cpfS.replaceAll("[^0-9]", "");
				try{
					cpfCnpj = new Long(cpfS);
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			if(StringUtils.isNotEmpty(cnpjS)){
				cnpjS = cnpjS.replaceAll("[^0-9]", "");
				try{
					cpfCnpj = new Long(cnpjS);
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			// Only digits are kept before parsing, so a value such as "Seg 12" becomes 12.
			if(StringUtils.isNotEmpty(seguradoraS)){
				seguradoraS = seguradoraS.replaceAll("[^0-9]", "");
				try{
					codSeguradora = new Long(seguradoraS);
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			if(StringUtils.isNotEmpty(dataInstalacaoS)){
				try{
					dataInstalacao = sdf.parse(dataInstalacaoS);
				}catch (ParseException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			// On a parse failure ano keeps its initial 0.
			if(StringUtils.isNotEmpty(anoFabricacaoIS)){
				try{
					ano = new Integer(anoFabricacaoIS);
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			// These three are parsed without digit stripping, so a value with separators such as
			// "1.234" fails, is logged and stays null.
			if(StringUtils.isNotEmpty(numeroItemS)){
				try{
					numeroItem = new Long(numeroItemS);				
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			if(StringUtils.isNotEmpty(numeroSurcusalS)){
				try{
					numeroSucursal = new Long(numeroSurcusalS);
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			if(StringUtils.isNotEmpty(codigoCiaS)){
				try{
					codigoCia = new Long(codigoCiaS);			
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			
			// From here the parsed values and raw strings are copied into the DTOs; unconverted
			// text fields such as phones, CEP and UF pass through exactly as received.
			Solicitante solicitante = new Solicitante();
			solicitante.setNome(nomeSolicitanteS);
			solicitante.setTelefone1(foneSolicitanteS);
			solicitante.setEmail(emailSolicitanteS);
			
			Apolice apolice = new Apolice();
			apolice.setCodigoSeguradora(codSeguradora);
			apolice.setNumeroProposta(propostaS);
			apolice.setDataInicialVigencia(inicioVigencia);
			apolice.setDataFinalVigencia(fimVigencia);
			apolice.setObservacao(observacoesS);
			apolice.setNumeroApolice(apoliceS);
			apolice.setNumeroItem(numeroItem);
			apolice.setNumeroSucursal(numeroSucursal);
			apolice.setCodigoCia(codigoCia);
			
			// The installation address number is parsed inline with the same log-and-skip rule,
			// and nomeInstalacao is stored as the address contact.
			Endereco enderecoInstalacao = new Endereco();
			enderecoInstalacao.setDescricaoLogradouro(ruaInstalacaoS);
			if(StringUtils.isNotEmpty(numInstalacaoS)){
				try{
					enderecoInstalacao.setNumero(new Long(numInstalacaoS));
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			enderecoInstalacao.setComplemento(complemInstalacaoS);
			enderecoInstalacao.setDescricaoBairro(bairroInstalacaoS);
			enderecoInstalacao.setDescricaoCidade(cidadeInstalacaoS);
			enderecoInstalacao.setUf(estadoInstalacaoS);
			enderecoInstalacao.setCep(cepInstalacaoS);
			enderecoInstalacao.setContato(nomeInstalacaoS); 
			
			// The insured's address uses numSegurado parsed above, with responsavelSegurado as the
			// contact.
			Endereco enderecoSegurado = new Endereco();
			enderecoSegurado.setDescricaoLogradouro(ruaSeguradoS);
			enderecoSegurado.setNumero(numSegurado);
			enderecoSegurado.setComplemento(complemSeguradoS);
			enderecoSegurado.setDescricaoBairro(bairroSeguradoS);
			enderecoSegurado.setDescricaoCidade(cidadeSeguradoS);
			enderecoSegurado.setUf(estadoSeguradoS);
			enderecoSegurado.setCep(cepSeguradoS);
			enderecoSegurado.setContato(responsavelSeguradoS);
			
			Segurado segurado = new Segurado();
			segurado.setNome(nomeSeguradoS);
			
			segurado.setEndereco(enderecoSegurado);
			segurado.setTelefone1(foneResidencialS);
			segurado.setTelefone2(foneComercialS);
			segurado.setTelefone3(foneCelularS);
			segurado.setInscricaoEstadual(ieS);
			// Calling equals on the constant handles a null optanteSimples and yields false, so
			// only a parsed value of exactly 1 sets the flag.
			segurado.setOptanteSimples(Integer.valueOf(1).equals(optanteSimples));
			segurado.setDataNascimento(dataNascSegurado);
			segurado.setEstadoCivil(estadoCivil);
			segurado.setTipoPessoa(tipoSeguradoS);
			segurado.setNumCpfCnpj(cpfCnpj);
			
			Veiculo veiculo = new Veiculo();
			veiculo.setPlaca(numeroPlacaIS);
			veiculo.setChassi(numeroChassiIS);
			veiculo.setAnoFabricacao(ano);
			// Only the literal "0" is treated as no selection and leaves brand or model unset;
			// null or any other value, including blank, is passed on as received.
			if(!"0".equals(codigoMarcaIS)){
				veiculo.setCodigoMarca(codigoMarcaIS);
			}
			if(!"0".equals(codigoModeloIS)){
				veiculo.setCodigoModelo(codigoModeloIS);
			}
			// Colour and RENAVAM are set trimmed only when they contain non-whitespace; otherwise
			// their setters are never called.
			if(StringUtils.isNotBlank(corIS)){
				veiculo.setCor(corIS.trim());
			}
			if(StringUtils.isNotBlank(renavamIS)){
				veiculo.setRenavan(renavamIS.trim());
			}
			
			// Both addresses, the insured, the requester, the policy and the vehicle are attached
			// here. In type 2 the request number can still be null when the parameter was empty or
			// invalid.
			SolicitacaoInstalacao solicitacao = new SolicitacaoInstalacao();
			solicitacao.setApolice(apolice);
			solicitacao.setLocalInstalacao(enderecoInstalacao);
			solicitacao.setLocalInstalacaoEquipamento(localInstalacaoS);
			solicitacao.setNumeroSolicitacao(codSolicitacao);
			solicitacao.setVeiculoPlanta(veiculo);
			solicitacao.setResponsavelInstalacao(responsavelInstalacaoS);
			solicitacao.setSegurado(segurado);
			solicitacao.setSolicitante(solicitante);
			solicitacao.setTelefoneInstalacao(foneInstalacaoS);
			solicitacao.setTelefoneResponsavelInstalacao(foneresponsavelS);
			solicitacao.setDataInstalacao(dataInstalacao);
			
			// A successful submission sets no attribute, so the message page gets no "mensagem".
			// On a reported error the description becomes the message. If that description were
			// null, replaceAll would throw and the catch below would substitute the generic text.
			try{		
				SolicitacaoResponse responseSolicitacao = 
					this.getConsultarSolicitacaoInstalacaoDAO().submeterSolicitacaoServico(usuarioRequest, tipoTransacao, solicitacao);
				if(responseSolicitacao.hasError()){
					String mensagem = responseSolicitacao.getErrorDescription();
					// The pattern "\\t" matches tab characters, which are removed from the error
					// text before it reaches the JSON page.
					mensagem = mensagem.replaceAll("\\t", "");
					req.setAttribute("mensagem", mensagem);
				}
			}catch (Exception e) {				
				e.printStackTrace();
				LoggerUtil.logError(super.getClass(), e);
				req.setAttribute("mensagem", "Erro ao cadastrar solicitação");
			}
			// The forward runs after both success and failure; an exception thrown by it leaves
			// through this method's throws clause to executeHttp.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
			
		}finally{
			LoggerUtil.logWarn(super.getClass(), "END submeterSolicitacaoServico");
		}
		
	}
	
	/**
	 * Same flow as consultarListaSegurados, but it calls listarEstadoCivil and stores the values
	 * as "listaEstadoCivil"; it does not forward.
	 */
	private void consultarEstadoCivil(HttpServletRequest req){
		try{
			LoggerUtil.logWarn(super.getClass(), "BEGIN");
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(super.getUser(req));
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(super.getClass(), log.toString());
			
			try{
				ListaCombosResponse responseListaEstadoCivil = this.getConsultarSolicitacaoInstalacaoDAO().listarEstadoCivil(usuarioRequest);
				if(responseListaEstadoCivil.hasError()){
					req.setAttribute("mensagem", responseListaEstadoCivil.getErrorDescription());
				}else{
					req.setAttribute("listaEstadoCivil", Arrays.asList(responseListaEstadoCivil.getValues()));
				}
			}catch (Exception e) {
				LoggerUtil.logError(super.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar lista de estado civil");
			}
			
		}finally{
			LoggerUtil.logWarn(super.getClass(), "END");
		}
		
	}

    /**
     *  Metodo responsavel por excluir un veiculo cadastrado.
     *
     *  @param req
     *  @param resp
     * @throws Exception 
     *
     */
    private void excluirVeiculoCadastrado(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		// Parses the request and vehicle codes and, when the request code is usable, asks the DAO
		// to remove that vehicle from that request. It always forwards to the message page with a
		// result text.
		try{
			LoggerUtil.logWarn(super.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(super.getUser(req));
			String codigoSolicitacaoS = req.getParameter("codigoSolicitacao");
			String codigoVeiculoS = req.getParameter("codigoVeiculo");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - codigoSolicitacaoS [").append(codigoSolicitacaoS).append("]");
			log.append("\n\t - codigoVeiculoS [").append(codigoVeiculoS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(super.getClass(), log.toString());
			
			// Both codes stay null when their parameter is empty or not a valid number; the
			// failure is only logged.
			Long codigoSolicitacao = null;
			Long codigoVeiculo = null;
			
			if(StringUtils.isNotEmpty(codigoSolicitacaoS)){
				try{
					codigoSolicitacao = new Long(codigoSolicitacaoS);
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			
			if(StringUtils.isNotEmpty(codigoVeiculoS)){
				try{
					codigoVeiculo = new Long(codigoVeiculoS);
				}catch (NumberFormatException nfe) {
					LoggerUtil.logError(super.getClass(), nfe);
				}
			}
			
			Veiculo veiculo = new Veiculo();
			
			if(codigoSolicitacao!= null && !codigoSolicitacao.equals(new Long(0))){
				veiculo.setCodigo(codigoVeiculo);
			}
			
			// Only the request code is checked: null or 0 gives "Veículo inválido" without calling
			// the DAO. For example "0" or "x" lands in the else branch, while codigoVeiculo is
			// passed to the DAO as parsed, possibly null.
			if(codigoSolicitacao!= null && !codigoSolicitacao.equals(new Long(0))){
				SolicitacaoInstalacao solicitacao  = new SolicitacaoInstalacao();
				solicitacao.setNumeroSolicitacao(codigoSolicitacao);
				solicitacao.setVeiculoPlanta(veiculo);
				try{
					// The DAO receives the two codes directly. A reported error forwards its
					// description, no error gives a fixed success text, and an exception gives a
					// fixed failure text.
					Response response = this.getConsultarSolicitacaoInstalacaoDAO().excluirVeiculoSolicitacao(usuario, codigoVeiculo, codigoSolicitacao);
					if(response.hasError()){
						req.setAttribute("mensagem", response.getErrorDescription());
					}else{
						req.setAttribute("mensagem", "Sucesso ao excluir o veículo.");
					}
					
				}catch (Exception e) {
					req.setAttribute("mensagem", "Erro ao excluir o veículo.");
					LoggerUtil.logError(super.getClass(), e);
				}
			}else{
				req.setAttribute("mensagem", "Veículo inválido");
			}
			// The forward runs on every path that reaches this line, so the message page always
			// receives some "mensagem" from this operation.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
			
		}finally{
			LoggerUtil.logWarn(super.getClass(), "END");
		}
		
	}
}
