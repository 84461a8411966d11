package br.com.prinevex.middleware.service.ativacao.vinculo.acessorio;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterAcessorioAtivacao implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private RetornoAcessorioInclusao retornoAcessorioInclusao;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public RetornoAcessorioInclusao getRetornoAcessorioInclusao() {
		return retornoAcessorioInclusao;
	}

	public void setRetornoAcessorioInclusao(RetornoAcessorioInclusao retornoAcessorioInclusao) {
		this.retornoAcessorioInclusao = retornoAcessorioInclusao;
	}
}
