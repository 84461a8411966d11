package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dao.impl.EfetuarAtualizacaoCadastralDAOImpl;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.Response;

/**
 * A atualizacao cadastral do portal, que recusa as submissoes de contato que casam com o filtro (um
 * campo nulo casa com tudo): da numa mesma requisicao submissoes recusadas e aceitas. O middleware de
 * teste nao o faz: responde ao servico submeterPessoa pelo primeiro parametro, o codigo do cliente,
 * que e o mesmo em todas as submissoes da requisicao.
 */
final class CadastroComRecusa extends EfetuarAtualizacaoCadastralDAOImpl {

	/**
	 * A null field matches any value, so a filter with every field null refuses every contact
	 * submission.
	 */
	private final Long contrato;
	private final String nome;
	private final String tipoContato;
	private final String tipoAcao;

	CadastroComRecusa(Long contrato, String nome, String tipoContato, String tipoAcao) {
		this.contrato = contrato;
		this.nome = nome;
		this.tipoContato = tipoContato;
		this.tipoAcao = tipoAcao;
	}

	/**
	 * Poe esta atualizacao cadastral no servlet que atende a URL.
	 */
	void instalar(AplicacaoWeb aplicacao, String url) throws Exception {
		aplicacao.trocarDAO(url, "efetuarAtualizacaoCadastralDAO", this);
	}

	@Override
	public Response submeterContato(UsuarioRequest usuario, Long numeroContrato, Pessoa contato, String tipoContato,
			String tipoAcao) throws Exception {
		if (casa(this.contrato, numeroContrato) && casa(nome, contato.getNome()) && casa(this.tipoContato, tipoContato)
				&& casa(this.tipoAcao, tipoAcao)) {
			Response recusa = new Response();
			// Code 3, with a description naming the contract and contact, shows which submission
			// was refused.
			recusa.setErrorCode(Long.valueOf(3));
			recusa.setErrorDescription("Contrato " + numeroContrato + " recusou " + contato.getNome() + ".");
			return recusa;
		}
		// Submissions that do not match go to the real implementation, so one request can mix
		// refusals and accepted contacts.
		return super.submeterContato(usuario, numeroContrato, contato, tipoContato, tipoAcao);
	}

	private static boolean casa(Object filtro, Object valor) {
		// Uses equals on the filter, so a non-null filter never matches a null value.
		return filtro == null || filtro.equals(valor);
	}
}
