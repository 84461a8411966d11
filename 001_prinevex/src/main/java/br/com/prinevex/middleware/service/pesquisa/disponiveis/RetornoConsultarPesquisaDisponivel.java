/*
 * Pairs the inherited Retorno header with one ResultadoConsultarPesquisaDisponivel. That type
 * extends the portal's RespostaConsultarPesquisaDisponivel, so the getter's result can go straight
 * to portal code expecting the parent type.
 */
package br.com.prinevex.middleware.service.pesquisa.disponiveis;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoConsultarPesquisaDisponivel extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setResultadoConsultarPesquisaDisponivel is called.
	 */
	private ResultadoConsultarPesquisaDisponivel resultadoConsultarPesquisaDisponivel;

	public ResultadoConsultarPesquisaDisponivel getResultadoConsultarPesquisaDisponivel() {
		return resultadoConsultarPesquisaDisponivel;
	}

	public void setResultadoConsultarPesquisaDisponivel(ResultadoConsultarPesquisaDisponivel resultadoConsultarPesquisaDisponivel) {
		this.resultadoConsultarPesquisaDisponivel = resultadoConsultarPesquisaDisponivel;
	}
}
