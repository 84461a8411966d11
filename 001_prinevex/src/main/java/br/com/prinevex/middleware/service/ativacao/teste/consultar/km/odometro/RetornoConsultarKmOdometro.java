package br.com.prinevex.middleware.service.ativacao.teste.consultar.km.odometro;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoConsultarKmOdometro extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set. Callers must check for null before reading the odometer data.
	 */
	private OdometroDTO odometroDTO;

	public OdometroDTO getOdometroDTO() {
		return odometroDTO;
	}

	public void setOdometroDTO(OdometroDTO odometroDTO) {
		this.odometroDTO = odometroDTO;
	}
}
