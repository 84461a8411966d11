package br.com.prinevex.middleware.service.bordero.criar;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoBordero extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The property is named bordero but typed BorderoDTO. Renaming the accessors changes the bean
	 * property name.
	 */
	private BorderoDTO bordero;

	public BorderoDTO getBordero() {
		return bordero;
	}

	public void setBordero(BorderoDTO bordero) {
		this.bordero = bordero;
	}
}
