package br.com.prinevex.middleware.service.ordemservico.agenda.consultar;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoConsultaValorImprodutivo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private BigDecimal valorVisitaImprodutiva;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public BigDecimal getValorVisitaImprodutiva() {
		return valorVisitaImprodutiva;
	}

	public void setValorVisitaImprodutiva(BigDecimal valorVisitaImprodutiva) {
		this.valorVisitaImprodutiva = valorVisitaImprodutiva;
	}
}
