package br.com.prinevex.middleware.service.ativacao.teste.consultar.km.odometro;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoConsultarKmOdometro implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private OdometroDTO odometroDTO;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public OdometroDTO getOdometroDTO() {
		return odometroDTO;
	}

	public void setOdometroDTO(OdometroDTO odometroDTO) {
		this.odometroDTO = odometroDTO;
	}
}
