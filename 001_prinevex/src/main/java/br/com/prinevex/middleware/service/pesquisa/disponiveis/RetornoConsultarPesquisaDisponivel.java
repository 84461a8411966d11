package br.com.prinevex.middleware.service.pesquisa.disponiveis;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoConsultarPesquisaDisponivel implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private ResultadoConsultarPesquisaDisponivel resultadoConsultarPesquisaDisponivel;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public ResultadoConsultarPesquisaDisponivel getResultadoConsultarPesquisaDisponivel() {
		return resultadoConsultarPesquisaDisponivel;
	}

	public void setResultadoConsultarPesquisaDisponivel(ResultadoConsultarPesquisaDisponivel resultadoConsultarPesquisaDisponivel) {
		this.resultadoConsultarPesquisaDisponivel = resultadoConsultarPesquisaDisponivel;
	}
}
