package br.com.prinevex.middleware.service.ordemservico.agenda.consultar;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoConsultaValorImprodutivo extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal keeps decimal amounts exact, so 0.10 plus 0.20 gives 0.30; null means the value
	 * was not filled.
	 */
	private BigDecimal valorVisitaImprodutiva;

	public BigDecimal getValorVisitaImprodutiva() {
		return valorVisitaImprodutiva;
	}

	public void setValorVisitaImprodutiva(BigDecimal valorVisitaImprodutiva) {
		this.valorVisitaImprodutiva = valorVisitaImprodutiva;
	}
}
