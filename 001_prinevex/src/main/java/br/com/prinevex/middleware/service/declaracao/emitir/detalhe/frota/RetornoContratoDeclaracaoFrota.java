/*
 * Combines the status header from Retorno with one contract record in the portal's Contrato shape.
 */
package br.com.prinevex.middleware.service.declaracao.emitir.detalhe.frota;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoContratoDeclaracaoFrota extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept by reference, not copied, so changes a caller makes to the object after setting it show
	 * through the getter; null until set.
	 */
	private DetalheContratoDeclaracaoFrotaDTO detalheContratoDeclaracaoFrotaDTO;

	public DetalheContratoDeclaracaoFrotaDTO getDetalheContratoDeclaracaoFrotaDTO() {
		return detalheContratoDeclaracaoFrotaDTO;
	}

	public void setDetalheContratoDeclaracaoFrotaDTO(DetalheContratoDeclaracaoFrotaDTO detalheContratoDeclaracaoFrotaDTO) {
		this.detalheContratoDeclaracaoFrotaDTO = detalheContratoDeclaracaoFrotaDTO;
	}
}
