package br.com.prinevex.middleware.service.ativacao.teste.submeter.sensorserial_umidadetemperatura;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterSensorSerialUmidadeTemperatura extends Retorno implements Serializable {

	/**
	 * Adds no fields, so only the inherited Retorno content comes back.
	 */
	private static final long serialVersionUID = 1L;
}
