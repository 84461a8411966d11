package br.com.prinevex.middleware.service.ativacao.vinculo.acessorio;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarAcessorioAtivacao extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, so callers must handle a response that carries only the header.
	 */
	private AcessorioDTO acessorioDTO;

	public AcessorioDTO getAcessorioDTO() {
		return acessorioDTO;
	}

	public void setAcessorioDTO(AcessorioDTO acessorioDTO) {
		this.acessorioDTO = acessorioDTO;
	}
}
