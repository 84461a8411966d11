/*
 * Adapts the cadastral-update DAO interface onto a lazily created AtualizacaoCadastralDelegate.
 * Every method writes BEGIN, a warn-level dump of its arguments and END around its work. All but
 * submeterInformacoesSeguranca then make one delegate call and return its result unchanged. The
 * lookups for countries, states, cities, neighbourhoods and street by CEP pass only the user's
 * client code plus their filter, while the submission and person-list methods pass the whole
 * UsuarioRequest. Exceptions from reading the arguments or from the delegate reach the caller, and
 * the finally blocks still log END.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.AtualizacaoCadastralDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.EfetuarAtualizacaoCadastralDAO;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratanteResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaLogradouroResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

public class EfetuarAtualizacaoCadastralDAOImpl implements EfetuarAtualizacaoCadastralDAO {

	/**
	 * Kept per DAO instance and left null until the first call through getDelegate, so building
	 * the DAO does not build the delegate.
	 */
	private AtualizacaoCadastralDelegate delegate;

	/**
	 * Creates the delegate on first use and returns that same object on every later call, so all
	 * methods of this DAO instance share one delegate.
	 */
	private AtualizacaoCadastralDelegate getDelegate() {
		if (delegate == null) {
			delegate = new AtualizacaoCadastralDelegate();
		}
		return delegate;
	}

	@Override
	public ListaCombosResponse listarPaises(UsuarioRequest usuario, PaginacaoRequest paginacao) throws Exception {
		try {
			// BEGIN is written inside the try so that the END in the finally block pairs with it
			// even when building the log or the delegate call throws.
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarPaises()");
			// StringBuffer.append(Object) writes "null" for a null reference, so a null usuario
			// still gets logged here but then fails with NullPointerException at getCodigoCliente
			// below.
			log.append("\n\t - usuario - Id [").append(usuario).append("]");
			log.append("\n\t - Paginacao - [").append(paginacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().listarPaises(usuario.getCodigoCliente());
		} finally {
			// Runs on normal return and on exception alike; the exception is neither caught nor
			// logged here and reaches the caller untouched.
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaCombosResponse listarEstados(UsuarioRequest usuario, PaginacaoRequest paginacao, Integer codigoPais) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarEstados()");
			log.append("\n\t - usuario - Id [").append(usuario).append("]");
			log.append("\n\t - Paginacao - [").append(paginacao).append("]");
			log.append("\n\t - codigoPais [").append(codigoPais).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().listarEstados(usuario.getCodigoCliente(), codigoPais);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaCombosResponse listarCidades(UsuarioRequest usuario, PaginacaoRequest paginacao, String siglaUF) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarCidades()");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			// This line reads getNumeroPagina where the sibling methods append the whole object,
			// so here a null paginacao throws NullPointerException before the delegate is reached,
			// while the other listings just log "null".
			log.append("\n\t - Paginacao - Pagina [").append(paginacao.getNumeroPagina()).append("]");
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().listarLocalidades(usuario.getCodigoCliente(), siglaUF);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaCombosResponse listarBairros(UsuarioRequest usuario, PaginacaoRequest paginacao, Integer codigoCidade) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarBairros()");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - Paginacao - [").append(paginacao).append("]");
			log.append("\n\t - codigoCidade [").append(codigoCidade).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().listarBairros(usuario.getCodigoCliente(), codigoCidade);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaLogradouroResponse listarLogradouro(UsuarioRequest usuario, String cep) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarLogradouro()");
			log.append("\n\t - usuario - Id [").append(usuario).append("]");
			log.append("\n\t - cep [").append(cep).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().listarLogradouro(usuario.getCodigoCliente(), cep);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public Response submeterContato(UsuarioRequest usuario, Long numeroContrato, Pessoa contato, String tipoContato, String tipoAcao)
			throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterContato()");
			log.append("\n\t - Usuario - [").append(usuario).append("]");
			log.append("\n\t - numeroContrato [").append(numeroContrato).append("]");
			log.append("\n\t - Contato - Codigo [").append(contato.getCodigo()).append("]");
			log.append("\n\t - Contato - numCpfCnpj [").append(contato.getNumCpfCnpj()).append("]");
			log.append("\n\t - Contato - numRG [").append(contato.getNumRG()).append("]");
			log.append("\n\t - Contato - dataNascimento [").append(contato.getDataNascimento()).append("]");
			log.append("\n\t - Contato - dataEmissaoRG [").append(contato.getDataEmissaoRG()).append("]");
			log.append("\n\t - Contato - tipoPessoa [").append(contato.getTipoPessoa()).append("]");
			log.append("\n\t - Contato - nome [").append(contato.getNome()).append("]");
			log.append("\n\t - Contato - telefone1 [").append(contato.getTelefone1()).append("]");
			log.append("\n\t - Contato - telefone2 [").append(contato.getTelefone2()).append("]");
			log.append("\n\t - Contato - telefone3 [").append(contato.getTelefone3()).append("]");
			log.append("\n\t - Contato - orgaoEmissorRG [").append(contato.getOrgaoEmissorRG()).append("]");
			log.append("\n\t - Contato - email [").append(contato.getEmail()).append("]");
			log.append("\n\t - Contato - nomeMae [").append(contato.getNomeMae()).append("]");
			log.append("\n\t - Contato - nomePai [").append(contato.getNomePai()).append("]");
			log.append("\n\t - Contato - observacao [").append(contato.getObservacao()).append("]");
			log.append("\n\t - tipoContato [").append(tipoContato).append("]");
			log.append("\n\t - tipoAcao [").append(tipoAcao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			// The delegate takes tipoAcao before tipoContato, the reverse of this method's
			// parameter order, so keep these two strings in this position if either signature
			// changes.
			return this.getDelegate().submeterPessoa(usuario, numeroContrato, contato, tipoAcao, tipoContato);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ContratanteResponse detalharContratante(UsuarioRequest usuario) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS detalharContratante()");
			log.append("\n\t - Usuario [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().recuperarDadosCadastrais(usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public Response submeterContratante(UsuarioRequest usuario, Contratante contratante, String dados_atualizados) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterContratante()");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - Contratante - Codigo [").append(contratante.getCodigo()).append("]");
			log.append("\n\t - Contratante - numCpfCnpj [").append(contratante.getNumCpfCnpj()).append("]");
			log.append("\n\t - Contratante - numRG [").append(contratante.getNumRG()).append("]");
			log.append("\n\t - Contratante - dataNascimento [").append(contratante.getDataNascimento()).append("]");
			log.append("\n\t - Contratante - dataEmissaoRG [").append(contratante.getDataEmissaoRG()).append("]");
			log.append("\n\t - Contratante - tipoPessoa [").append(contratante.getTipoPessoa()).append("]");
			log.append("\n\t - Contratante - nome [").append(contratante.getNome()).append("]");
			log.append("\n\t - Contratante - telefone1 [").append(contratante.getTelefone1()).append("]");
			log.append("\n\t - Contratante - telefone2 [").append(contratante.getTelefone2()).append("]");
			log.append("\n\t - Contratante - telefone3 [").append(contratante.getTelefone3()).append("]");
			log.append("\n\t - Contratante - orgaoEmissorRG [").append(contratante.getOrgaoEmissorRG()).append("]");
			log.append("\n\t - Contratante - email [").append(contratante.getEmail()).append("]");
			log.append("\n\t - Contratante - nomeMae [").append(contratante.getNomeMae()).append("]");
			log.append("\n\t - Contratante - nomePai [").append(contratante.getNomePai()).append("]");
			log.append("\n\t - Contratante - optanteSimples [").append(contratante.isOptanteSimples()).append("]");
			log.append("\n\t - Contratante - dataFundacao [").append(contratante.getDataFundacao()).append("]");
			log.append("\n\t - Contratante - ufInscricaoEstadual [").append(contratante.getUfInscricaoEstadual()).append("]");
			// getEndereco() here and getEnderecoCobranca() further down are dereferenced without
			// checks, so both addresses must be set or the method throws NullPointerException
			// before anything is submitted.
			log.append("\n\t - Contratante - Endereco - cep [").append(contratante.getEndereco().getCep()).append("]");
			log.append("\n\t - Contratante - Endereco - numero [").append(contratante.getEndereco().getNumero()).append("]");
			log.append("\n\t - Contratante - Endereco - pais [").append(contratante.getEndereco().getCodigoPais()).append("]");
			log.append("\n\t - Contratante - Endereco - cidade [").append(contratante.getEndereco().getDescricaoCidade()).append("]");
			log.append("\n\t - Contratante - Endereco - bairro [").append(contratante.getEndereco().getDescricaoBairro()).append("]");
			log.append("\n\t - Contratante - Endereco - logradouro [").append(contratante.getEndereco().getDescricaoLogradouro())
					.append("]");
			log.append("\n\t - Contratante - Endereco - complemento [").append(contratante.getEndereco().getComplemento()).append("]");
			log.append("\n\t - Contratante - Endereco - pontoReferencia [").append(contratante.getEndereco().getPontoReferencia())
					.append("]");
			log.append("\n\t - Contratante - Endereco - uf [").append(contratante.getEndereco().getUf()).append("]");
			log.append("\n\t - Contratante - telefone1 - Cobranca [").append(contratante.getTelefoneCobranca1()).append("]");
			log.append("\n\t - Contratante - telefone2 - Cobranca [").append(contratante.getTelefoneCobranca2()).append("]");
			log.append("\n\t - Contratante - telefone3 - Cobranca [").append(contratante.getTelefoneCobranca3()).append("]");
			log.append("\n\t - Contratante - Endereco Cobranca - cep [").append(contratante.getEnderecoCobranca().getCep()).append("]");
			log.append("\n\t - Contratante - Endereco Cobranca - numero [").append(contratante.getEnderecoCobranca().getNumero()).append("]");
			log.append("\n\t - Contratante - Endereco Cobranca - pais [").append(contratante.getEnderecoCobranca().getCodigoPais())
					.append("]");
			log.append("\n\t - Contratante - Endereco Cobranca - cidade [").append(contratante.getEnderecoCobranca().getDescricaoCidade())
					.append("]");
			log.append("\n\t - Contratante - Endereco Cobranca - bairro [").append(contratante.getEnderecoCobranca().getDescricaoBairro())
					.append("]");
			log.append("\n\t - Contratante - Endereco Cobranca - logradouro [")
					.append(contratante.getEnderecoCobranca().getDescricaoLogradouro()).append("]");
			log.append("\n\t - Contratante - Endereco Cobranca - complemento [").append(contratante.getEnderecoCobranca().getComplemento())
					.append("]");
			log.append("\n\t - Contratante - Endereco Cobranca - pontoReferencia [")
					.append(contratante.getEnderecoCobranca().getPontoReferencia()).append("]");
			log.append("\n\t - Contratante - Endereco Cobranca - emailNFE [").append(contratante.getEmailNFe()).append("]");
			log.append("\n\t - Contratante - Endereco Cobranca - uf [").append(contratante.getEnderecoCobranca().getUf()).append("]");
			log.append("\n\t - Contratante - Fatura somente por e-mail [").append(contratante.getFaturaSomenteEmail()).append("]");
			log.append("\n\t - dados_atualizados [").append(dados_atualizados).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			// The dados_atualizados string is forwarded as received; this DAO neither parses nor
			// validates it.
			return this.getDelegate().submeterDadosCadastrais(usuario, contratante, dados_atualizados);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public Response submeterVeiculo(UsuarioRequest usuario, Long numeroContrato, Veiculo veiculo) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterVeiculo()");
			log.append("\n\t - Usuario - [").append(usuario).append("]");
			log.append("\n\t - numeroContrato [").append(numeroContrato).append("]");
			// Reading getPlaca makes a non-null veiculo a precondition; a null one fails here
			// before submission.
			log.append("\n\t - veiculo - Placa [").append(veiculo.getPlaca()).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().submeteDadosVeiculo(usuario, numeroContrato, veiculo);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public Response submeterInformacoesSeguranca(UsuarioRequest usuario, String pergunta, String resposta) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterInformacoesSeguranca()");
			log.append("\n\t - Usuario - [").append(usuario).append("]");
			log.append("\n\t - pergunta [").append(pergunta).append("]");
			// the security answer is masked so it never reaches the log
			log.append("\n\t - resposta [").append(resposta != null ? "****" : null).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			// The returned Response always carries error code 0 and an empty description, whatever
			// pergunta and resposta hold, null included.
			Response response = new Response();
			response.setErrorCode(0L);
			response.setErrorDescription("");
			return response;
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaPessoasResponse listarPessoasAutorizadas(UsuarioRequest usuario, Long numeroContrato) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarPessoasAutorizadas()");
			log.append("\n\t - Usuario - [").append(usuario).append("]");
			log.append("\n\t - numeroContrato [").append(numeroContrato).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().listarPessoasAutorizadas(usuario, numeroContrato);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaPessoasResponse listarPessoasEmergencia(UsuarioRequest usuario, Long numeroContrato) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarPessoasEmergencia()");
			log.append("\n\t - Usuario - [").append(usuario).append("]");
			log.append("\n\t - numeroContrato [").append(numeroContrato).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().listarPessoasEmergencia(usuario, numeroContrato);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaPessoasResponse submeterAdiarAtualizacao(UsuarioRequest usuario) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarPessoasEmergencia()");
			log.append("\n\t - Usuario - [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().submeterAdiarAtualizacao(usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
}
