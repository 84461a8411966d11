/*
 * Adds to the header inherited from Retorno one summarized service-order payload, so callers read
 * both the call status and the order data from a single object.
 */
package br.com.prinevex.middleware.service.ativacao.vinculo.detalhe.resumido;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoAtivarEquipamentoDetalharOrdemServicoResumido extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until the setter runs; the setter stores the given reference without copying it, and
	 * the getter returns that same object.
	 */
	private DetalheOrdemServicoResumidoDTO detalheOrdemServicoResumidoDTO;

	public DetalheOrdemServicoResumidoDTO getDetalheOrdemServicoResumidoDTO() {
		return detalheOrdemServicoResumidoDTO;
	}

	public void setDetalheOrdemServicoResumidoDTO(DetalheOrdemServicoResumidoDTO detalheOrdemServicoResumidoDTO) {
		this.detalheOrdemServicoResumidoDTO = detalheOrdemServicoResumidoDTO;
	}
}
