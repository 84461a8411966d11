package br.com.prinevex.middleware.service.pesquisa.opiniao;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoVerificadorPesquisa extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Wraps the verifier in its own object, so a null wrapper and a null inner string are distinct
	 * cases.
	 */
	private VerificadorPesquisa verificadorPesquisa;

	public VerificadorPesquisa getVerificadorPesquisa() {
		return verificadorPesquisa;
	}

	public void setVerificadorPesquisa(VerificadorPesquisa verificadorPesquisa) {
		this.verificadorPesquisa = verificadorPesquisa;
	}
}
