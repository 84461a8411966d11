/*
 * Combines the status header from Retorno with one contract record in the portal's Contrato
 * format.
 */
package br.com.prinevex.middleware.service.declaracao.emitir.detalhe;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoContratoDeclaracao extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The setter keeps the given reference as is, so callers share the same object; the field is
	 * null until set.
	 */
	private DetalheContratoDeclaracaoDTO detalheContratoDeclaracaoDTO;

	public DetalheContratoDeclaracaoDTO getDetalheContratoDeclaracaoDTO() {
		return detalheContratoDeclaracaoDTO;
	}

	public void setDetalheContratoDeclaracaoDTO(DetalheContratoDeclaracaoDTO detalheContratoDeclaracaoDTO) {
		this.detalheContratoDeclaracaoDTO = detalheContratoDeclaracaoDTO;
	}
}
