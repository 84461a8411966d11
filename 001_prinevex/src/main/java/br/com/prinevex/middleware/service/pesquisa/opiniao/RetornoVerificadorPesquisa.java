package br.com.prinevex.middleware.service.pesquisa.opiniao;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoVerificadorPesquisa implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private VerificadorPesquisa verificadorPesquisa;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public VerificadorPesquisa getVerificadorPesquisa() {
		return verificadorPesquisa;
	}

	public void setVerificadorPesquisa(VerificadorPesquisa verificadorPesquisa) {
		this.verificadorPesquisa = verificadorPesquisa;
	}
}
