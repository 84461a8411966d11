package br.com.prinevex.middleware.service.ativacao.teste.submeter.sensorserial_umidadetemperatura;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterSensorSerialUmidadeTemperatura implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
