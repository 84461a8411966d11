package br.com.prinevex.middleware.service.autorizardebito.automatico.detalhe;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoContratante implements Serializable {

	private static final long serialVersionUID = 1L;

	private DetalheContratante detalheContratante;
	private Header header;

	public DetalheContratante getDetalheContratante() {
		return detalheContratante;
	}

	public void setDetalheContratante(DetalheContratante detalheContratante) {
		this.detalheContratante = detalheContratante;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
