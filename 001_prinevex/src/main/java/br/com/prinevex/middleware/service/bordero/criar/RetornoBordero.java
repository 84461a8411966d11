package br.com.prinevex.middleware.service.bordero.criar;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoBordero implements Serializable {

	private static final long serialVersionUID = 1L;

	private BorderoDTO bordero;
	private Header header;

	public BorderoDTO getBordero() {
		return bordero;
	}

	public void setBordero(BorderoDTO bordero) {
		this.bordero = bordero;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
